/*
 * Debounces position updates for HomeFragment's floating header. setTargetY records the latest y
 * and restarts a 100 ms timer, so only the last value in a burst is applied. When the timer fires,
 * the header is moved only if the handler is enabled and the host's scrollState is 2; the pending
 * value is cleared either way.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.os.Handler;
import android.os.Message;

class TranslationHandler extends Handler {
    final HomeFragment host;

    // 位于屏幕顶部的悬浮Header,待处理的Y轴位置
    private int pendingY = Integer.MIN_VALUE;

    /* 标志是否处理Header位置变化 */
    private boolean enabled;

    TranslationHandler(HomeFragment host) {
        this.host = host;
    }

    /**
     * 设置Header目标Y轴位置
     * @param y
     */
    public void setTargetY(int y) {
        // Repeating the same y does not restart the timer.
        if (pendingY != y) {
            removeMessages(0);
            //取消待处理的消息，100ms后处理新的位置
            sendEmptyMessageDelayed(0, 100);
            pendingY = y;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void handleMessage(Message msg) {
        // In any other state the pending y is dropped without moving the header.
        if (host.scrollState == 2 && enabled) {
            int y = pendingY;
            // 将要改变状态
            if (y - host.stickyHeader.getTranslationY() > host.stickyHeight / 2) {
                host.scrollState = 1;
                // 计算top位置
                y = Math.max(y - host.stickyHeight, host.placeholder.getTop());
            }
            //计算偏移量
            host.stickyOffset =  host.placeholder.getTop() -  host.stickyHeight - y;
            // The stickyOffset above is the placeholder top minus the header height minus y; with
            // the example numbers, 20 - 100 - 20 = -100. The header then animates to y.
            host.stickyHeader.animate().translationY(y);
        }
        // Reset so that the next setTargetY call with any real y differs and schedules a new
        // message.
        pendingY = Integer.MIN_VALUE;
    }
}
