/*
 * Click handler on the promotion screen that returns to the navigation activity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fennerix.fruitmarket.config.Constants;

/**
 * Opens the main screen on the page given by Constants.TAB_PERSON.
 */
class PromotNavigateClickListener implements OnClickListener{

	PromotNavigateClickListener(PromotActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NavigationActivity.class);
		// The extra key is Index, and whatever receives the intent must read that same key to get
		// Constants.TAB_PERSON.
		intent.putExtra("Index", Constants.TAB_PERSON);
		activity.startActivity(intent);
	}
	
	final PromotActivity activity;
}
