package com.fennerix.fruitmarket.ui;

import android.view.View;

class CouponUseinfoBackClickListener implements View.OnClickListener {
    final CouponUseinfoActivity activity;

    CouponUseinfoBackClickListener(CouponUseinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns to the coupon list that opened the rules.
        activity.finish();
    }
}
