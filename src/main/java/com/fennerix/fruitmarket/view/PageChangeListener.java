/*
 * Keeps a SlideShowView in step with its ViewPager. Each page selection updates the shared
 * currentItem used by the auto-scroll task and moves the highlighted dot. It also tracks whether
 * the last scroll settled, so that when the pager goes idle after a drag that stopped on the first
 * or last page, it jumps to the other end.
 */
package com.fennerix.fruitmarket.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.fennerix.fruitmarket.R;

/**
 * 滑动监听器
 * 
 * 
 */
class PageChangeListener implements OnPageChangeListener {

	final SlideShowView slideShow;
	/**
	 * Becomes true when the pager starts settling and goes back to false when a new drag begins.
	 */
	boolean settling;

	PageChangeListener(SlideShowView slideShow) {
		this.slideShow = slideShow;
		this.settling = false;
	}

	// 滑动状态改变
	@Override
	public void onPageScrollStateChanged(int arg0) {
		switch (arg0) {
		case ViewPager.SCROLL_STATE_IDLE:
			// When a drag on an end page ends without the pager settling, it jumps to the
			// opposite end so scrolling wraps around.
			if (this.slideShow.viewPager.getCurrentItem() == (this.slideShow.viewPager.getAdapter().getCount() - 1) && !this.settling) {
				// With 5 pages, an unsettled drag that leaves the pager idle on page 4 jumps to 0,
				// and one idle on page 0 jumps to 4.
				this.slideShow.viewPager.setCurrentItem(0);
			} else if (this.slideShow.viewPager.getCurrentItem() == 0 && !this.settling) {
				this.slideShow.viewPager.setCurrentItem(this.slideShow.viewPager.getAdapter().getCount() - 1);
			}
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			this.settling = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			this.settling = true;
			break;
		}
	}

	// 页面滚动中
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	// 页面被选中，更新指示点
	@Override
	public void onPageSelected(int arg0) {
		// Writing currentItem here makes the next auto-scroll step continue from the page the user
		// swiped to.
		this.slideShow.currentItem = arg0;
		for (int i = 0; i < this.slideShow.dotViews.size(); i++) {
			if (i == arg0) {
				this.slideShow.dotViews.get(arg0).setBackgroundResource(R.mipmap.home_slide_dot_focus);
			} else {
				this.slideShow.dotViews.get(i).setBackgroundResource(R.mipmap.home_slide_dot_blur);
			}
		}
	}
}
