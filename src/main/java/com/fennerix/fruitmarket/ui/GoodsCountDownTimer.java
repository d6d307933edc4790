/*
 * Drives the countdown shown on the goods detail screen. Android's CountDownTimer calls onTick at
 * each interval, and each call formats the remaining time as days, hours, minutes and seconds into
 * the given TextView. When the time runs out, that view is hidden.
 */
package com.fennerix.fruitmarket.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fennerix.fruitmarket.R;

/**
 * 商品倒计时处理
 */
class GoodsCountDownTimer extends CountDownTimer {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;
    /**
     * 显示商品倒计时的TextView
     */
    final TextView timerView;

    /**
     * 构造函数
     *
     * @param activity          外访问商品详情Activity
     * @param millisInFuture    从开始调用start()到倒计时完成并且调用onFinish()时的毫秒
     * @param countDownInterval 接到onTick(长)函数通知的间隔
     * @param timerView         显示商品倒计时的TextView
     */
    GoodsCountDownTimer(GoodsDetailActivity activity, long millisInFuture, long countDownInterval,
                        TextView timerView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timerView = timerView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops leftover milliseconds. For example, 90,061,500 ms gives diff
        // 90061 s, which is 1 day, 1 hour, 1 minute and 1 second.
        long diff = millisUntilFinished / 1000;
        long days = diff / (60 * 60 * 24);
        // Taking the remainder modulo 24 leaves only the hours past whole days; for 90061 s, 25
        // total hours become 1.
        long hours = (diff / (60 * 60)) % 24;
        long minutes = (diff / 60) % 60;
        long seconds = diff % 60;

        // The string resource receives four numbers in the order days, hours, minutes, seconds.
        timerView.setText(String.format(activity.getString(R.string.count_down_timer),
                days, hours, minutes, seconds));
    }

    @Override
    public void onFinish() {
        // The view is hidden rather than set to zero, so no final "0" value stays on screen.
        timerView.setVisibility(View.GONE);
    }

}
