/*
 * Runs when the click-shrink animation ends and opens the goods detail screen for the clicked
 * fruit. It passes the fruit's gid and the home screen as the origin, so the press effect finishes
 * before the new screen appears.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.fennerix.fruitmarket.ui.GoodsDetailActivity;

class DetailOpenListener extends AnimatorListenerAdapter{
    final FruitClickListener parent;

    DetailOpenListener(FruitClickListener fruitClickListener) {
        this.parent = fruitClickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intent intent = new Intent(parent.host.getActivity(), GoodsDetailActivity.class);
        intent.putExtra("gid", parent.fruit.gid);
        intent.putExtra("from", "HomeFirstFragment");
        parent.host.startActivity(intent);
    }

}
