/*
 * Runs when the goods list press animation ends and opens that row's goods detail screen. The
 * goods id comes from the row data stored in GoodsItemClickListener.
 */
package com.fennerix.fruitmarket.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

/**
 * 打开商品详情动画事件
 */
class OpenDetailAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 所属外访问商品列表项点击事件
     */
    final GoodsItemClickListener clickListener;

    OpenDetailAnimatorListener(GoodsItemClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 打开商品页面
        Intent intent = new Intent(clickListener.activity, GoodsDetailActivity.class);
        // GoodsDetailActivity receives the goods id as "gid" and a "from" marker naming the list
        // screen.
        intent.putExtra("gid", clickListener.fruitData.gid);
        intent.putExtra("from", "GoodsListActivity");
        clickListener.activity.startActivity(intent);
    }
}
