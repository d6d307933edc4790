/*
 * List adapter for the goods lines of an order in OrderDetailActivity. It keeps the list given at
 * construction. Each row shows the title, the price with its unit, the amount and an image loaded
 * by Picasso. Rows are recycled through an OrderDetailItemHolder kept in the view tag.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.UrlBuilder;
import com.fennerix.fruitmarket.model.response.OrderDetailResult;

import java.util.List;

//----------------------------
//-------- 订单详情 -----------
//----------------------------

class OrderDetailItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor assigns this from a raw List, so element types are not checked until getView
	 * reads each element as a CartDataItem.
	 */
	private List<OrderDetailResult.CartDataItem> items;
	final OrderDetailActivity activity;

	public OrderDetailItemAdapter(OrderDetailActivity activity, Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The constructor's list is used as given, so a null list fails here; later changes to it
		// appear only after the list is redrawn.
		return items.size();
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
		// Only a new row is inflated and has its child views looked up; a recycled row reuses the
		// holder in its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.order_detail_item, null);
			OrderDetailItemHolder holder = new OrderDetailItemHolder();
			holder.titleText = (TextView) view.findViewById(R.id.text_orderdetail_title);
			holder.priceText = (TextView) view.findViewById(R.id.text_orderdetail_price);
			holder.numText = (TextView) view.findViewById(R.id.text_orderdetail_num);
			holder.goodsImage = (ImageView) view.findViewById(R.id.img_orderdetail_goods);
			view.setTag(holder);
		}
		OrderDetailItemHolder holder = (OrderDetailItemHolder) view
				.getTag();
		holder.titleText.setText(items.get(position).title);
		// Price and unit are joined with a slash, so price 12.5 with unit kg displays as 12.5/kg.
		holder.priceText.setText(items.get(position).price + "/"
				+ items.get(position).unit);
		holder.numText.setText(items.get(position).amount);
		// The image URL is built by UrlBuilder.pageUrl, and load_bg is shown while the image loads
		// and if it fails.
		Picasso.with(activity)
				.load(UrlBuilder.pageUrl(items.get(position).img))
				.placeholder(R.mipmap.load_bg)
				.error(R.mipmap.load_bg).into(holder.goodsImage);
		return view;
	}
}
