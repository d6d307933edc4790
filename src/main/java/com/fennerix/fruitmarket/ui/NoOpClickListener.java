/*
 * Click listener for OrderDetailActivity whose onClick is empty, so clicks do nothing.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    NoOpClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
