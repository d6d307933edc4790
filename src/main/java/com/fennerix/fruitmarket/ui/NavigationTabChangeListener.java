/*
 * Records the selected tab index on NavigationActivity each time the tab changes.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.TabHost;

import com.fennerix.fruitmarket.config.Constants;

class NavigationTabChangeListener implements android.widget.TabHost.OnTabChangeListener {

    final NavigationActivity activity;

    NavigationTabChangeListener(NavigationActivity navigationactivity) {
        activity = navigationactivity;
    }

    public void onTabChanged(String s) {
        // The index is read from the TabHost rather than derived from the tab tag passed in.
        activity.currentIndex = activity.tabHost.getCurrentTab();
        // Leaving the TAB_CART tab clears the cart badge.
        if (activity.tabHost.getCurrentTab() != Constants.TAB_CART)
            activity.resetCartBadge();
    }
}
