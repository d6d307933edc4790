/*
 * Shows its android:src, or a plain colored bar, through a ClipDrawable that reveals it from the
 * left edge. Attaching the view starts a daemon thread running ClipLoadingRunnable with this view,
 * and detaching clears the running flag.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * 加载动画：ClipDrawable从左到右循环展开，显示时由ClipLoadingRunnable驱动
 */
public class CustomClipLoading extends ImageView {

    ClipDrawable clipDrawable;
    int level;
    /**
     * Volatile so that a write from the UI thread is seen by the thread started in
     * onAttachedToWindow.
     */
    volatile boolean running;
    Handler handler;

    public CustomClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // android:src if given, else a plain bar
        Drawable drawable = getDrawable() != null ? getDrawable() : new ColorDrawable(0xFF6DB33F);
        clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        setImageDrawable(clipDrawable);
        handler = new ClipLoadingHandler(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        Thread thread = new Thread(new ClipLoadingRunnable(this), "CustomClipLoading");
        // Daemon, so this thread cannot keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The thread is not interrupted; this flag is the only stop signal sent from here.
        running = false;
        super.onDetachedFromWindow();
    }
}
