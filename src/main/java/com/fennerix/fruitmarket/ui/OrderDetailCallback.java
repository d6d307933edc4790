/*
 * Volley listener for the order-detail request. It parses the reply into OrderDetailResult with
 * the activity's Gson. On success it hands the data to showOrderDetail; otherwise it toasts a
 * failure message.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.fennerix.fruitmarket.model.response.OrderDetailResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

class OrderDetailCallback implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // A null reply is logged and toasted; string concatenation turns the null into the text
        // "null" at the end of the message.
        if (jsonObject == null) {
            Log.e("order", "订单详情失败");
            ToastUtil.showToast("订单详情失败：" + jsonObject);
        } else {
            OrderDetailResult jsonResult = activity.gson.fromJson(String.valueOf(jsonObject), OrderDetailResult.class);
            // A success value other than 1 shows the server's errMsg after the failure prefix and
            // leaves the screen unchanged.
            if (jsonResult.getSuccess() != 1) {
                ToastUtil.showToast("订单详情失败：" + jsonResult.getErrMsg());
            } else {
                activity.showOrderDetail(jsonResult.data);
            }
        }
    }
}
