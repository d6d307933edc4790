/*
 * Handles a tap on a home-screen fruit. A 100 ms animator runs the value 1 → 0.95 → 1,
 * ScaleUpdateListener applies each value as the view's scale, and DetailOpenListener opens the
 * detail screen when the animation ends.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import com.fennerix.fruitmarket.model.response.GoodsResult;

/**
 * 首页点击伸缩效果监听
 */
class FruitClickListener implements View.OnClickListener {
    final HomeFragment host;
    final GoodsResult.FruitData fruit;

    FruitClickListener(HomeFragment parent, GoodsResult.FruitData fruit) {
        this.host = parent;
        this.fruit = fruit;
    }

    @Override
    public void onClick(View view) {

        //点击伸缩效果
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "YYY", 1f, 0.95f, 1f).setDuration(100);
        // The listeners are added right after start(). On the UI thread the first update and the
        // end callback arrive later, so neither is missed.
        animator.start();
        animator.addUpdateListener(new ScaleUpdateListener(this,view));
        animator.addListener(new DetailOpenListener(this));
    }
}
