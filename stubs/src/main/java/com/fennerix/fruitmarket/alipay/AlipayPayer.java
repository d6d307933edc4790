// Stand-in for the Alipay payment (the Alipay SDK is not available): pays nothing and tells the user so.
package com.fennerix.fruitmarket.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.fennerix.fruitmarket.model.response.OrderPayResult;

public class AlipayPayer {
    private final Activity activity;

    public AlipayPayer(Activity activity, OrderPayResult payResult, String orderNo) {
        this.activity = activity;
    }

    public void pay(double money) {
        Toast.makeText(activity, "支付宝支付不可用", Toast.LENGTH_LONG).show();
    }
}
