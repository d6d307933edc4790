/*
 * Moves SlideShowView's currentItem forward one step modulo the image count (with 4 images, index
 * 3 becomes 0), then sends an empty message so its handler switches the pager.
 */
package com.fennerix.fruitmarket.view;

/**
 * 自动播放的任务
 * 
 * 
 */
class AutoScrollRunnable implements Runnable {

	final SlideShowView slideShow;

	AutoScrollRunnable(SlideShowView slideShow) {
		this.slideShow = slideShow;
	}

	public void run() {
		synchronized (this.slideShow.viewPager) {
			//轮询处理
			this.slideShow.currentItem = (this.slideShow.currentItem + 1) % this.slideShow.imageViews.size();
			this.slideShow.handler.obtainMessage().sendToTarget();
		}
	}
}
