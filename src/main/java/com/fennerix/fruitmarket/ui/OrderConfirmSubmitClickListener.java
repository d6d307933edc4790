/*
 * Checks preconditions and submits the order. In order it requires the isLogin preference to be
 * yes, the cart's final_sum to be above zero and a stored PayType; each failure shows a toast, and
 * the first two also open another screen. When all pass it posts the address as a JSON string, the
 * area shop id, the pay type and the chosen coupon id to the order add endpoint, with
 * OrderConfirmSubmitCallback handling the reply.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class OrderConfirmSubmitClickListener implements android.view.View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmSubmitClickListener(OrderConfirmActivity orderconfirmactivity) {
        activity = orderconfirmactivity;
    }

    public void onClick(View v) {
        Context context = activity.getApplicationContext();
        String isLogin = PrefsHelper.getString(context, "isLogin");
        String payType = PrefsHelper.getString(context, "PayType");
        if (StringUtils.isEmpty(isLogin) || !"yes".equalsIgnoreCase(isLogin)) {
            ToastUtil.showToast("\u8BF7\u60A8\u5148\u767B\u5F55\uFF01");
            // No from extra is passed here, unlike the login route in the payment click listener
            // and the submit callback.
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            // Example: a final_sum of 0.0 compares equal to 0.0F and is treated as an empty cart,
            // sending the user back to NavigationActivity.
            if (Float.compare(activity.cart.data.final_sum, 0.0F) <= 0) {
                ToastUtil.showToast("\u8BF7\u60A8\u5148\u8D2D\u7269\uFF01");
                activity.startActivity(new Intent(activity, NavigationActivity.class));
            } else if (StringUtils.isEmpty(payType)) {
                ToastUtil.showToast("\u8BF7\u5148\u9009\u62E9\u652F\u4ED8\u65B9\u5F0F\uFF01");
            } else {
                Map<String, String> hashmap = new HashMap<>();
                try {
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("accept_name", "");
                    jsonobject.put("mobile", "");
                    // Only address carries data, taken from the static schoolName on
                    // OrderConfirmActivity; the other fields go as empty strings.
                    jsonobject.put("address", OrderConfirmActivity.schoolName);
                    jsonobject.put("message", "");
                    hashmap.put("address", jsonobject.toString());
                }
                catch (JSONException jsonexception) {
                    // If building the JSON fails, the toast shows but the order is still posted,
                    // with no address parameter.
                    ToastUtil.showToast((new StringBuilder()).append("Json \u8F6C\u6362\u5F02\u5E38\uFF1A").append(jsonexception.getMessage()).toString());
                }
                hashmap.put("area_shop", OrderConfirmActivity.areashopId);
                hashmap.put("paytype", payType);
                // couponId is 0 when OrderConfirmCartCallback found no qualifying coupon, and that
                // 0 is sent as-is.
                hashmap.put("coupon_id", String.valueOf(activity.couponId));
                activity.requestWithParams(Request.Method.POST, ApiUrl.ORDER_ADD.getUrl(), hashmap, new OrderConfirmSubmitCallback(this));
            }
        }
    }
}
