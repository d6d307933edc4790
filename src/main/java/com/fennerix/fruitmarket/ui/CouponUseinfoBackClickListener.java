package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

class CouponUseinfoBackClickListener implements View.OnClickListener {
    final CouponUseinfoActivity activity;

    CouponUseinfoBackClickListener(CouponUseinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reopens the coupon list and tags the source so that it knows where it came from.
        Intent intent = new Intent(activity, CouponActivity.class);
        intent.putExtra("source", "CouponUseinfoActivity");
        intent.putExtra("couponLimit", "0.0");
        activity.startActivity(intent);
    }
}
