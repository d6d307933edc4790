/*
 * Draws a six-sector wheel rotated by angle and animates it on the main-thread Handler. start sets
 * full speed and posts tick, and step moves the wheel every 16 ms. stop works out a distance and a
 * constant deceleration that bring the chosen sector's center under the top. When that distance is
 * used up the wheel snaps to the exact target and ticking stops; detaching cancels the pending
 * tick.
 */
package com.fennerix.fruitmarket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抽奖转盘：start开始旋转，stop后减速停在指定的扇区（指针朝上）
 */
public class LuckyPanView extends View {

    private static final int SECTORS = 6;
    private static final float SWEEP = 360f / SECTORS;
    private static final float MAX_SPEED = 20f;
    private static final int[] COLORS = { 0xFFFFC300, 0xFFF17E01 };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Handler handler = new Handler();
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the tick that was posted.
     */
    private final Runnable tick = this::step;

    private float angle;
    private float speed;
    private float decel;
    private float remaining;
    private int index;
    private boolean running;
    private boolean stopping;

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts spinning; a later stop() lands on sector index.
     */
    public void start(int index) {
        this.index = index;
        speed = MAX_SPEED;
        running = true;
        stopping = false;
        // Clears a tick already queued so repeated start calls do not run two tick chains at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        if (!running) {
            return;
        }
        // 扇区中心转到顶部(270度)，再多转两圈
        float rest = ((270f - (index % SECTORS + 0.5f) * SWEEP - angle) % 360f + 360f) % 360f;
        remaining = rest + 720f;
        // From v² = 2·a·d: at speed 20 and remaining 960, decel is 400 / 1920 ≈ 0.208 degrees per
        // tick, about 96 ticks to stop.
        decel = speed * speed / (2 * remaining);
        stopping = true;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStopping() {
        return stopping;
    }

    private void step() {
        if (stopping) {
            speed -= decel;
            // When the speed is spent or the next step would pass the target, the leftover
            // distance is added at once so the wheel lands exactly on the sector, and no new tick
            // is posted.
            if (speed <= 0 || speed >= remaining) {
                angle = (angle + remaining) % 360f;
                running = false;
                stopping = false;
                invalidate();
                return;
            }
            remaining -= speed;
        }
        angle = (angle + speed) % 360f;
        invalidate();
        handler.postDelayed(tick, 16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        paint.setTextSize(size / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < SECTORS; i++) {
            // Sector i spans angle + i·60 to angle + (i + 1)·60, the same layout stop aims at; its
            // label sits a third of the side from the center.
            float start = angle + i * SWEEP;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, start, SWEEP, true, paint);
            // 扇区编号
            double mid = Math.toRadians(start + SWEEP / 2);
            paint.setColor(0xFF663300);
            canvas.drawText(String.valueOf(i), rect.centerX() + (float) Math.cos(mid) * size / 3f,
                    rect.centerY() + (float) Math.sin(mid) * size / 3f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
