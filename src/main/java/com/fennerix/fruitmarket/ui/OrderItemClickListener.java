/*
 * Opens OrderDetailActivity for one row of OrderListAdapter, passing the order id and a source
 * tag.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    OrderItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                OrderDetailActivity.class);
        // The position is fixed when the row is bound; the order is looked up in the adapter's
        // list only when the button is clicked.
        String orderId = adapter.orders.get(position).orderid;
        intent.putExtra("orderId", orderId);
        // PromotQueryCallback compares the activity's source with this same string to decide
        // whether to open the share screen.
        intent.putExtra("source", "OrderListActivity");
        adapter.activity.startActivity(intent);
    }
}
