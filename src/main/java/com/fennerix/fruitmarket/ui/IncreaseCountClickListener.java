/*
 * Raises the chosen quantity on the goods detail screen by one, shows it, and updates whether the
 * minus button can be used.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

/**
 * 增加商品数量点击事件
 */
class IncreaseCountClickListener implements View.OnClickListener {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    IncreaseCountClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.quantity = activity.quantity + 1;
        activity.quantityText.setText("" + activity.quantity);
        // After an increment the quantity is 1 only if it was 0 before; from 1 or more it is at
        // least 2, so minus is enabled again.
        if (activity.quantity == 1) {
            activity.minusButton.setEnabled(false);
        } else {
            activity.minusButton.setEnabled(true);
        }
    }
}
