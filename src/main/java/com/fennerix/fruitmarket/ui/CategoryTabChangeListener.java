/*
 * Handles a tab switch on the category screen: it selects the tab, restyles the tabs and sets the
 * empty-state image. The nut tab shows emptyView with an image loaded from a relative path, and
 * the fruit tab hides it. Any other tab id leaves emptyView unchanged.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.widget.TabHost;

import com.squareup.picasso.Picasso;
import com.fennerix.fruitmarket.R;

class CategoryTabChangeListener implements TabHost.OnTabChangeListener {
    final CategoryActivity activity;

    CategoryTabChangeListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {

        activity.tabHost.setCurrentTabByTag(tabId);

        System.out.println("TabId "+ tabId);

        // Restyling on every change keeps the look of each tab in step with the current tab.
        activity.styleTabs(activity.tabHost);
        // 干果
        if ("nut".equalsIgnoreCase(tabId)) {
            activity.emptyView.setVisibility(View.VISIBLE);
            Picasso.with(activity).load("wap/img/nut.png").placeholder(R.mipmap.category_none).error(R.mipmap.category_none).into(activity.emptyView);
        }
        // 水果
        if ("fruit".equalsIgnoreCase(tabId)) {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
