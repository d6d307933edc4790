/*
 * On the thread this handler is bound to, each message with code 291 applies the loading view's
 * current level to its clip drawable; other message codes are ignored.
 */
package com.fennerix.fruitmarket.view;

import android.os.Handler;
import android.os.Message;

/**
 * 完成切换提示图片的handler
 * 
 */
class ClipLoadingHandler extends Handler {

	final CustomClipLoading loading;

	ClipLoadingHandler(CustomClipLoading loading) {
		super();
		this.loading = loading;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 291) {
			loading.clipDrawable.setLevel(loading.level);
		}
	}
}
