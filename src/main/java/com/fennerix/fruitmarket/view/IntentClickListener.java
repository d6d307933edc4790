/*
 * Click handler that starts the given Intent from the given Context. When the Intent is null, it
 * acts as a back button by calling onBackPressed on the Context cast to FragmentActivity.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class IntentClickListener implements View.OnClickListener {

	final Intent intent;
	final Context context;

	IntentClickListener(Intent intent, Context context) {
		this.intent = intent;
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		// Any exception, including a failed cast or an activity that cannot be started, is
		// swallowed, and the click then does nothing.
		try {
			// 返回事件
			if (this.intent == null) {
				((android.support.v4.app.FragmentActivity) context).onBackPressed();
			}
			// 页面跳转
			else {
				context.startActivity(this.intent);
			}
		} catch (Exception e) {
		}

	}
}
