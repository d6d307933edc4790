package com.fennerix.fruitmarket.ui;

import android.view.View;

class StoreDetailReloadClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailReloadClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reload reopens the store map, the same action as refresh.
     */
    @Override
    public void onClick(View v) {

        activity.openStoreMap();
    }

}
