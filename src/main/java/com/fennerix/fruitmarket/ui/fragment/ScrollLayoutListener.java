/*
 * Runs after layouts of the home scroll view. It replays the current scroll position through
 * onItemSelected before refreshing maxScroll and stickyHeight, so that call still uses the
 * previous values.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.view.ViewTreeObserver;

class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final HomeFragment fragment;

    ScrollLayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.onItemSelected(this.fragment.scrollView.getScrollY());
        fragment.maxScroll = fragment.scrollView.computeVerticalScrollRange() - fragment.scrollView.getHeight();
        fragment.stickyHeight = fragment.stickyHeader.getHeight();
    }
}
