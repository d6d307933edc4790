package com.fennerix.fruitmarket.ui;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds an order-list row's views, including the detail button, so OrderListAdapter looks them up
 * once per row.
 */
class OrderItemHolder {
	public TextView titleText;
	public TextView deliverCodeText;
	public TextView telText;
	public TextView timeText;
	public Button detailButton;
	public TextView priceText;
}
