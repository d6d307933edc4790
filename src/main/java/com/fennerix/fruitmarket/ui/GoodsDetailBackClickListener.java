/*
 * Returns the user from the goods detail screen to the page named in the activity's fromPage,
 * matched without regard to case; the two tab sources reopen NavigationActivity with an "Index"
 * extra naming the tab.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.config.Constants;

/**
 * 商品详情 - 后退按钮点击事件处理
 *
 */
class GoodsDetailBackClickListener implements View.OnClickListener {
	final GoodsDetailActivity activity;

	GoodsDetailBackClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// fromPage must be non-null here or equalsIgnoreCase throws NullPointerException; a value
		// matching none of the three names makes the click do nothing.
		if (activity.fromPage.equalsIgnoreCase("HomeFirstFragment")) {
			Intent intent = new Intent(activity, NavigationActivity.class);
			intent.putExtra("Index", Constants.TAB_HOME);
			activity.startActivity(intent);
		} else if (activity.fromPage.equalsIgnoreCase("GoodsListActivity")) {
			Intent intent = new Intent(activity, GoodsListActivity.class);
			activity.startActivity(intent);
		} else if (activity.fromPage.equalsIgnoreCase("HomeCartFragment")) {
			Intent intent = new Intent(activity, NavigationActivity.class);
			intent.putExtra("Index", Constants.TAB_CART);
			activity.startActivity(intent);
		}
	}
}
