/*
 * Opens the payment type chooser, or the login screen first. A missing or non-yes isLogin
 * preference shows a toast and opens LoginActivity with from set to OrderConfirmActivity, the same
 * name LoginResponseCallback matches in fromPage. Otherwise PaymentActivity starts for result with
 * request code 291 and receives the stored PayType, which may be empty.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;

class OrderConfirmPaymentClickListener implements android.view.View.OnClickListener {
    final OrderConfirmActivity activity;

    OrderConfirmPaymentClickListener(OrderConfirmActivity orderconfirmactivity) {
        activity = orderconfirmactivity;
    }

    public void onClick(View v) {
        String isLogin = PrefsHelper.getString(activity.getApplicationContext(), "isLogin");
        if (StringUtils.isEmpty(isLogin) || !"yes".equalsIgnoreCase(isLogin)) {
            ToastUtil.showToast("\u8BF7\u5148\u767B\u5F55\uFF01");
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("from", "OrderConfirmActivity");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("payType", PrefsHelper.getString(activity.getApplicationContext(), "PayType"));
            activity.startActivityForResult(intent, 291);
        }
    }
}
