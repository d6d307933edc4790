/*
 * Loops until the loading view's running flag is cleared. Each pass posts message 291 so
 * ClipLoadingHandler redraws, raises level by 100 and sleeps 18 ms.
 */
package com.fennerix.fruitmarket.view;

/**
 * 循环刷新加载动画的进度
 */
class ClipLoadingRunnable implements Runnable {

	final CustomClipLoading loading;

	ClipLoadingRunnable(CustomClipLoading loading) {
		this.loading = loading;
	}

	public void run() {
		this.loading.running = true;
		while (this.loading.running) {

			this.loading.handler.sendEmptyMessage(291);

			// The check runs before the increment, so level climbs through 9900, 10000 and 10100,
			// then resets to 0 and continues at 100.
			if (this.loading.level > 10000) {

				this.loading.level = 0;
			}

			this.loading.level = this.loading.level + 100;

			try {
				Thread.sleep(18);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}

	}
}
