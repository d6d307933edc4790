/*
 * Click handler whose onClick is empty, so the views it is attached to take taps with no effect.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

class StoreDetailNoopClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailNoopClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
