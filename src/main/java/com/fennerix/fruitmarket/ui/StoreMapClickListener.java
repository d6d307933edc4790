package com.fennerix.fruitmarket.ui;

import android.view.View;

/**
 * Forwards the click to the activity and keeps no state of its own.
 */
class StoreMapClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreMapClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store map; both the map text and the map icon use it.
     */
    @Override
    public void onClick(View v) {
        // The activity decides how the map opens, so the map text and the map icon always behave
        // the same way.
        activity.openStoreMap();
    }
}
