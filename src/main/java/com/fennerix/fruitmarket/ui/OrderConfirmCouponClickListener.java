/*
 * Opens CouponActivity for result with request code 292 when the isLogin preference is yes,
 * passing the source screen's name and the cart's final_sum as couponLimit. When not logged in,
 * the click does nothing.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;

class OrderConfirmCouponClickListener implements android.view.View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmCouponClickListener(OrderConfirmActivity orderconfirmactivity) {
        activity = orderconfirmactivity;
    }

    public void onClick(View v) {
        String isLogin = PrefsHelper.getString(activity.getApplicationContext(), "isLogin");
        if (!StringUtils.isEmpty(isLogin) && "yes".equalsIgnoreCase(isLogin)) {
            Intent intent = new Intent(activity, CouponActivity.class);
            intent.putExtra("source", "OrderConfirmActivity");
            // final_sum is sent as the string form of the float, so 25.5 becomes "25.5".
            intent.putExtra("couponLimit", String.valueOf(activity.cart.data.final_sum));
            activity.startActivityForResult(intent, 292);
        }
    }
}
