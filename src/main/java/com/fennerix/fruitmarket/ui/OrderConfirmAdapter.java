/*
 * List adapter for the order-confirmation screen; it reads its rows directly from
 * OrderConfirmActivity's cart. Each row shows the goods name, sell price, count and a Picasso
 * thumbnail. It also shows up to two promotion badges, chosen by the item's promotion type. Row
 * views are recycled through a CartItemHolder stored in the view tag.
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
import com.fennerix.fruitmarket.model.response.CartResult.CartData;

class OrderConfirmAdapter extends BaseAdapter {
	private Context context;
	final OrderConfirmActivity activity;

	public OrderConfirmAdapter(OrderConfirmActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is read live from activity.cart.data.goods on every call, so the cart and its
		// nested data must be non-null whenever the list lays out.
		return activity.cart.data.goods.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values (null and 0); getView reads each row by
		// position from the cart instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflation and view lookups happen only for a new row; a recycled row already carries its
		// holder in the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.layout_orderconfirm_item, null);
			CartItemHolder holder = new CartItemHolder();
			holder.nameText = (TextView) view
					.findViewById(R.id.text_orderdetail_title);
			holder.priceText = (TextView) view
					.findViewById(R.id.text_orderdetail_price);
			holder.countText = (TextView) view
					.findViewById(R.id.text_orderdetail_num);
			holder.thumbImage = (ImageView) view
					.findViewById(R.id.img_orderdetail_goods);
			holder.promotionImage1 = (ImageView) view
					.findViewById(R.id.conf_activity_img1);
			holder.promotionImage2 = (ImageView) view
					.findViewById(R.id.conf_activity_img2);
			view.setTag(holder);
		}
		CartItemHolder holder = (CartItemHolder) view.getTag();
		CartData cartData = activity.cart.data.goods.get(position);
		holder.nameText.setText(cartData.name);
		holder.priceText.setText(cartData.sell_price);
		holder.countText.setText(String.valueOf(cartData.count));
		// The list image URL comes from UrlBuilder.pageUrl, and home_cart_like_goods_test is shown
		// while the image loads and if it fails.
		Picasso.with(activity)
				.load(UrlBuilder.pageUrl(cartData.list_img))
				.placeholder(R.mipmap.home_cart_like_goods_test)
				.error(R.mipmap.home_cart_like_goods_test).into(holder.thumbImage);
		if(cartData.promotion!=null){
			// Type "2" fills only the first badge view, with acticity_small_1 as both the
			// placeholder and the error image.
			if(cartData.promotion.type.equalsIgnoreCase("2")){
				Picasso.with(activity)
				.load(UrlBuilder.imageUrl(""))
				.placeholder(R.mipmap.acticity_small_1)
				.error(R.mipmap.acticity_small_1).into(holder.promotionImage1);
			}
			else if(cartData.promotion.type.equalsIgnoreCase("5")){
				// Type "5" fills both badge views, the first with acticity_small_1 and the second
				// with acticity_small_2. Other type values set neither badge.
				Picasso.with(activity)
				.load(UrlBuilder.imageUrl(""))
				.placeholder(R.mipmap.acticity_small_1)
				.error(R.mipmap.acticity_small_1).into(holder.promotionImage1);
				Picasso.with(activity)
				.load(UrlBuilder.imageUrl(""))
				.placeholder(R.mipmap.acticity_small_2)
				.error(R.mipmap.acticity_small_2).into(holder.promotionImage2);
			}
		}
		return view;
	}

}
