/*
 * For each message, moves the slideshow's pager to currentItem on this handler's thread;
 * AutoScrollRunnable sends a message after advancing that index.
 */
package com.fennerix.fruitmarket.view;

import android.os.Handler;
import android.os.Message;

/**
 * 页面自动切换的handler
 * 
 */
class SlideShowHandler extends Handler {

	final SlideShowView slideShow;

	SlideShowHandler(SlideShowView slideShow) {
		super();
		this.slideShow = slideShow;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.slideShow.viewPager.setCurrentItem(this.slideShow.currentItem);
	}
}
