/*
 * Applies each value of the goods list press animation to the row view, setting both X and Y scale
 * to it so the row shrinks and grows evenly.
 */
package com.fennerix.fruitmarket.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 缩放动画更新事件
 */
class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 所属外访问商品列表项点击事件
     */
    final GoodsItemClickListener clickListener;
    /**
     * 动画所属控件
     */
    final View view;

    ScaleAnimatorUpdateListener(GoodsItemClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator comes from ObjectAnimator.ofFloat, so each animated value is a Float and
        // the cast holds.
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
