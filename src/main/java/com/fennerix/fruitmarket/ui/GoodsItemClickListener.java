/*
 * Handles a tap on a goods list row. It runs a short press animation, then opens that goods'
 * detail page. Two helper listeners are attached to the animation: one applies each value as the
 * row's scale, and one opens the detail screen when the animation ends.
 */
package com.fennerix.fruitmarket.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import com.fennerix.fruitmarket.model.response.GoodsListResult;

/**
 * 商品列表项点击事件
 */
class GoodsItemClickListener implements View.OnClickListener {
    /**
     * 外访问商品列表Activity
     */
    final GoodsListActivity activity;
    /**
     * 商品数据
     */
    final GoodsListResult.FruitData fruitData;

    GoodsItemClickListener(GoodsListActivity activity, GoodsListResult.FruitData fruitData) {
        this.activity = activity;
        this.fruitData = fruitData;
    }

    @Override
    public void onClick(View view) {
        // The values go from 1 to 0.95 and back to 1 over 100 ms, so the row briefly shrinks to
        // 95% and returns to full size.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "YYY", 1F, 0.95F, 1.0F);
        animator.setDuration(100L);
        animator.start();

        animator.addUpdateListener(new ScaleAnimatorUpdateListener(this, view));
        // The detail screen opens only at the animation's end, so the press effect finishes before
        // navigation.
        animator.addListener(new OpenDetailAnimatorListener(this));
    }

}
