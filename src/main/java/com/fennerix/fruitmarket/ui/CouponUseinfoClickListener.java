/*
 * Opens CouponUseinfoActivity on top of the coupon screen without finishing it, so going back
 * returns to the coupon list.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

// 查看优惠券使用规则
class CouponUseinfoClickListener implements View.OnClickListener {
    final CouponActivity activity;

    CouponUseinfoClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CouponUseinfoActivity.class);
        activity.startActivity(intent);
    }
}
