package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.config.Constants;

class CouponBackClickListener implements View.OnClickListener {
    final CouponActivity activity;

    CouponBackClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // source must be non-null, or this comparison throws.
        if (activity.source.equalsIgnoreCase("OrderConfirmActivity")) {

            // Back to the order confirmation that asked for a coupon.
            activity.finish();

        } else if (activity.source.equalsIgnoreCase("HomePersonalCenterFragment")) {

            // Both the personal-centre branch and the fallback branch open navigation at TAB_PERSON.
            Intent intent = new Intent(activity, NavigationActivity.class);
            intent.putExtra("Index", Constants.TAB_PERSON);
            activity.startActivity(intent);

        } else {

            Intent intent = new Intent(activity, NavigationActivity.class);
            intent.putExtra("Index", Constants.TAB_PERSON);
            activity.startActivity(intent);
        }
    }


}
