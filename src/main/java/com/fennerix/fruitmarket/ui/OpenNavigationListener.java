/*
 * On click, starts NavigationActivity from OrderDetailActivity with a bare intent that carries no
 * extras.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

class OpenNavigationListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OpenNavigationListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NavigationActivity.class);
        activity.startActivity(intent);
    }
}
