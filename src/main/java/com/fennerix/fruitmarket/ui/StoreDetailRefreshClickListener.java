package com.fennerix.fruitmarket.ui;

import android.view.View;

class StoreDetailRefreshClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailRefreshClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh reopens the store map, the same action as reload.
     */
    @Override
    public void onClick(View v) {
        activity.openStoreMap();
    }
}
