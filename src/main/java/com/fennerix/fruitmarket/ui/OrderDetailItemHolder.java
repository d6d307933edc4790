/*
 * Caches an order-detail row's views so the adapter skips repeated findViewById calls.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.ImageView;
import android.widget.TextView;

class OrderDetailItemHolder {
	public TextView titleText;
	public TextView priceText;
    public TextView numText;
	public ImageView goodsImage;
}
