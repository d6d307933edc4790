/*
 * A ViewPager with a row of dots over its bottom edge. setImages rebuilds one ImageView and one
 * dot per url and hands this view to SlideShowAdapter, PageChangeListener, SlideShowHandler and
 * AutoScrollRunnable, which work on its package-private lists, currentItem and handler. Auto
 * scrolling runs on a daemon scheduler only for two or more images. A new setImages call or
 * detaching stops it, and reattaching does not restart it.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennerix.fruitmarket.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页轮播图：ViewPager加指示点，自动轮播
 */
public class SlideShowView extends FrameLayout {

    Context context;
    ViewPager viewPager;
    LinearLayout dotsContainer;
    List<ImageView> imageViews = new ArrayList<ImageView>();
    List<View> dotViews = new ArrayList<View>();
    int currentItem;
    int placeholder;
    int errorImage;
    Handler handler;
    /**
     * Null while nothing is auto scrolling.
     */
    private ScheduledExecutorService scheduler;

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsContainer = new LinearLayout(context);
        dotsContainer.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dotsParams.bottomMargin = dp(6);
        addView(dotsContainer, dotsParams);
    }

    /**
     * One page and one dot per url; each ImageView's tag is its url, which SlideShowAdapter loads.
     */
    public void setImages(List<String> urls, int placeholderRes, int errorRes) {
        // Stops the old timer first so it cannot run while the lists below are rebuilt.
        stopAutoScroll();
        // the old adapter destroys its pages while the old lists are still there
        viewPager.setAdapter(null);
        placeholder = placeholderRes;
        errorImage = errorRes;
        imageViews.clear();
        dotViews.clear();
        dotsContainer.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setTag(urls.get(i));
            imageViews.add(image);

            View dot = new View(context);
            // The first dot starts focused to match currentItem 0.
            dot.setBackgroundResource(i == 0 ? R.mipmap.home_slide_dot_focus : R.mipmap.home_slide_dot_blur);
            // 8dp dots with 4dp on each side take 16dp per dot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = params.rightMargin = dp(4);
            dotsContainer.addView(dot, params);
            dotViews.add(dot);
        }
        currentItem = 0;
        viewPager.setAdapter(new SlideShowAdapter(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        handler = new SlideShowHandler(this);
        // With zero or one image there is nothing to rotate, and scheduler stays null.
        if (imageViews.size() > 1) {
            // daemon, so a view that never detaches does not keep the process alive
            scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "SlideShowView");
                t.setDaemon(true);
                return t;
            });
            // The first tick comes after 4 seconds and then every 4 seconds, on the scheduler's
            // thread rather than the UI thread.
            scheduler.scheduleAtFixedRate(new AutoScrollRunnable(this), 4, 4, TimeUnit.SECONDS);
        }
    }

    private void stopAutoScroll() {
        if (scheduler != null) {
            // shutdownNow drops pending ticks and interrupts a running one; setting null makes
            // later calls no-ops.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6dp at density 1.75 is 10.5 + 0.5 = 11px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
