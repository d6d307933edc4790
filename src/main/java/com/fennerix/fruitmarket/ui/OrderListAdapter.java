/*
 * List adapter for the orders in OrderListActivity. Each row shows the order number, either a
 * delivery code or an unpaid label, the phone, the time and the price. The row's detail button
 * opens that order through OrderItemClickListener. Rows are recycled with an OrderItemHolder in
 * the view tag; the orders list is package-visible so the click listener can read it.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.model.response.OrderListResult;

import java.util.List;

class OrderListAdapter extends BaseAdapter {
	private Context context;
	List<OrderListResult.OrderDetail> orders;
	final OrderListActivity activity;

	public OrderListAdapter(OrderListActivity activity, Context context, List orders) {
		this.activity = activity;
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a new row is inflated and has its views looked up; a recycled row reuses its tagged
		// holder.
		if (view == null) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.order_item, null);
			OrderItemHolder holder = new OrderItemHolder();
			holder.titleText = (TextView) view
					.findViewById(R.id.text_order_title);
			holder.deliverCodeText = (TextView) view
					.findViewById(R.id.text_order_delivercode);
			holder.telText = (TextView) view.findViewById(R.id.text_order_tel);
			holder.timeText = (TextView) view
					.findViewById(R.id.text_order_time);
			holder.priceText = (TextView) view
					.findViewById(R.id.text_order_price);
			holder.detailButton = (Button) view
					.findViewById(R.id.btn_order_detail);
			view.setTag(holder);
		}
		OrderItemHolder holder = (OrderItemHolder) view
				.getTag();
		holder.titleText.setText(orders.get(position).order_no);
		// A pay_status of "0" shows the unpaid label 未支付 instead of the delivery code; any other
		// value shows order_code, so status "1" shows the code.
		if (orders.get(position).pay_status.equalsIgnoreCase("0")) {
			holder.deliverCodeText.setText("未支付");
		} else {
			holder.deliverCodeText.setText(orders.get(position).order_code);
		}
		holder.telText.setText(orders.get(position).tel);
		holder.timeText.setText(orders.get(position).time);
		// The amount is prefixed with the full-width yen sign, so amount 25.00 displays as ￥25.00.
		holder.priceText.setText("￥" + orders.get(position).amount);
		holder.detailButton.setTag(position);
		// A new listener is attached on every bind, so a recycled button opens the order now at
		// this position, not the one the row showed before.
		holder.detailButton.setOnClickListener(new OrderItemClickListener(this, position));
		return view;
	}
}
