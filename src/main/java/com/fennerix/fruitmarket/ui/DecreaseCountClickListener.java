/*
 * Lowers the chosen quantity on the goods detail screen by one and shows it. The button disables
 * itself when the quantity reaches 1.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

/**
 * 减少商品数量点击事件
 */
class DecreaseCountClickListener implements View.OnClickListener {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    DecreaseCountClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.quantity = activity.quantity - 1;
        activity.quantityText.setText("" + activity.quantity);
        // Stopping at 1 keeps the quantity from dropping below 1 through this button;
        // IncreaseCountClickListener enables it again.
        if (activity.quantity == 1) {
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
        }
    }
}
