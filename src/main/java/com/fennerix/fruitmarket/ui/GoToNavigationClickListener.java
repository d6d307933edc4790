/*
 * Opens the navigation screen on its cart tab from the goods detail screen. The detail screen is
 * not finished, so Back returns to it.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.config.Constants;

/**
 * 商品详情界面中返回首页按钮点击事件
 */
class GoToNavigationClickListener implements View.OnClickListener {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    GoToNavigationClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NavigationActivity.class);
        // The "Index" extra tells NavigationActivity which tab to show.
        intent.putExtra("Index", Constants.TAB_CART);
        activity.startActivity(intent);
    }
}
