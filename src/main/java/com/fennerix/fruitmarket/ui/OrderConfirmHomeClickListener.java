/*
 * Returns to NavigationActivity from the order confirmation screen without an Index extra and
 * without finishing the confirmation screen.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

class OrderConfirmHomeClickListener implements android.view.View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmHomeClickListener(OrderConfirmActivity orderconfirmactivity) {
        activity = orderconfirmactivity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NavigationActivity.class));
    }
}
