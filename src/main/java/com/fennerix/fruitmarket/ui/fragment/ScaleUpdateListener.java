/*
 * Copies each animated value of the press animation onto both scale axes of the target view, so
 * 0.95 shrinks the view uniformly to 95%. The animator must produce Float values, as the cast
 * requires.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FruitClickListener parent;
    final View target;

    ScaleUpdateListener(FruitClickListener fruitClickListener,View target) {
        this.parent = fruitClickListener;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        target.setScaleX(scale);
        target.setScaleY(scale);
    }
}
