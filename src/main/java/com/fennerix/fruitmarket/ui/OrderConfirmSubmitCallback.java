/*
 * Handles the reply to the order submission sent by OrderConfirmSubmitClickListener, keeping the
 * parsed result on the activity as payResult. On failure the error text picks the route: a message
 * containing one fixed phrase sends the user to PickSiteActivity, any other to LoginActivity. On
 * success it stores the cookie, saves the new order id, empties the CouponListResult preference
 * and opens OrderDetailActivity for that order. The confirmation screen is then finished.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.OrderPayResult;

import org.json.JSONObject;

class OrderConfirmSubmitCallback implements com.android.volley.Response.Listener<JSONObject> {

    final OrderConfirmSubmitClickListener owner;

    OrderConfirmSubmitCallback(OrderConfirmSubmitClickListener orderconfirmsubmitclicklistener) {
        owner = orderconfirmsubmitclicklistener;
    }

    public void onResponse(JSONObject jsonresult) {
        if (jsonresult == null) {
            Log.e("order", "\u63D0\u4EA4\u8BA2\u5355\u5931\u8D25");
            // jsonresult is null in this branch, so the toast text ends with the word null.
            ToastUtil.showToast((new StringBuilder()).append("\u63D0\u4EA4\u8BA2\u5355\u5931\u8D25\uFF1A").append(jsonresult).toString());
        } else {
            owner.activity.payResult = owner.activity.gson.fromJson(String.valueOf(jsonresult), OrderPayResult.class);
            if (owner.activity.payResult.getSuccess() != 1) {
                // Every failure whose message lacks this phrase is routed to login, whatever its
                // cause.
                if (owner.activity.payResult.getErrMsg().contains("\u53D1\u751F\u9519\u8BEF")) {
                    ToastUtil.showToast("\u8BF7\u518D\u6B21\u9009\u62E9\u63D0\u8D27\u70B9");
                    Intent intent = new Intent(owner.activity, PickSiteActivity.class);
                    owner.activity.startActivity(intent);
                } else {
                    ToastUtil.showToast("\u8BF7\u5148\u767B\u5F55");
                    Intent intent = new Intent(owner.activity, LoginActivity.class);
                    intent.putExtra("from", "OrderConfirmActivity");
                    owner.activity.startActivity(intent);
                }
            } else {
                try {
                    // A missing cookie is only logged here; the steps that follow sit outside the
                    // try and still run.
                    CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonresult.getString("Cookie"));
                }
                catch (Exception exception) {
                    Log.e("Cookie", "\u8BBE\u7F6E\u672C\u5730 Cookie", exception);
                }
                PrefsHelper.saveString(owner.activity.getApplicationContext(), "OrderId", owner.activity.payResult.data.id);
                // Overwrites the CouponListResult preference with an empty string once an order
                // has been placed.
                PrefsHelper.saveString(owner.activity.getApplicationContext(), "CouponListResult", "");
                Intent intent = new Intent(owner.activity, OrderDetailActivity.class);
                intent.putExtra("orderId", owner.activity.payResult.data.id);
                intent.putExtra("source", "OrderConfirmActivity");
                owner.activity.startActivity(intent);
                // Finishing removes the confirmation screen so going back from the order details
                // doesn't return to it.
                owner.activity.finish();
            }
        }
    }
}
