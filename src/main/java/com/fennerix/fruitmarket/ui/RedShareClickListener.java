/*
 * Opens a share dialog for a red packet, with a fixed title and text, an empty third string
 * argument, and a link built from the given red packet id.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennerix.fruitmarket.view.ShareDialog;

/**
 * 赠送好友 按钮
 * 
 */
class RedShareClickListener implements OnClickListener {

	RedShareClickListener(RedShareActivity activity, String redPackId) {
		this.activity = activity;
		this.redPackId = redPackId;
	}

	@Override
	public void onClick(View v) {
		// redPackId is appended as the last path segment of the share link; a null id would be
		// concatenated as the text null.
		new ShareDialog(activity, "橙果园100000张优惠券派发中，快来领", "橙果园水果超新鲜、超实惠，天天买一送二、买一送一！快戳！", "",
				"http://www.fruitshop.example/index.html#/wxredpack/" + redPackId).show();
	}

	final RedShareActivity activity;
	final String redPackId;
}
