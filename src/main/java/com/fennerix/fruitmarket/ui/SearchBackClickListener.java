/*
 * Back button on the search screen that hands the click to the activity's own back handling.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 后退键直接退出当前 Activity
 * 
 */
class SearchBackClickListener implements OnClickListener {

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Calls onBackPressed rather than finish, so any override of it in SearchActivity still
		// runs.
		activity.onBackPressed();
	}

	final SearchActivity activity;
}
