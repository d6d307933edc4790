/*
 * Forwards the scroll position and the start and end of touches to one SlideShowListener; with no
 * listener set, both overrides only do the default work.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView: 滚动时回调onItemSelected(scrollY)，按下回调onShow，抬起或取消回调onHide
 */
public class ObservableScrollView extends ScrollView {

    private SlideShowListener callbacks;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(SlideShowListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // Only the new vertical offset is passed on; the horizontal and old values are
            // dropped.
            callbacks.onItemSelected(t);
        }
    }

    // dispatchTouchEvent also sees the touches that a child consumes
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            // Uses the masked action, so a second finger's pointer down or up does not fire onShow
            // or onHide.
            switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callbacks.onShow();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callbacks.onHide();
                break;
            }
        }
        // Default dispatch always runs after the callbacks, so scrolling and children behave as
        // usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
}
