/*
 * Click handler on the red packet share screen that starts the navigation activity without an
 * Index extra.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RedShareHomeClickListener implements OnClickListener {

	RedShareHomeClickListener(RedShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NavigationActivity.class);
		// The red packet screen is not finished here, so it stays on the back stack.
		activity.startActivity(intent);
	}

	final RedShareActivity activity;
}
