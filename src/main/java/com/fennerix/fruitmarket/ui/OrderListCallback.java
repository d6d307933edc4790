/*
 * Volley listener for the order-list request. A successful reply is parsed and its data handed to
 * OrderListActivity.showOrderList. A failed reply toasts the server message, and a null reply
 * sends the user to LoginActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.fennerix.fruitmarket.model.response.OrderListResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

class OrderListCallback implements com.android.volley.Response.Listener<JSONObject> {
    final OrderListActivity activity;

    OrderListCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // A null reply is logged and toasted, then opens LoginActivity with the from extra set to
        // OrderListActivity.
        if (jsonObject == null) {
            Log.e("order", "订单详情失败");
            ToastUtil.showToast("订单详情失败：" + jsonObject);
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            intent.putExtra("from", "OrderListActivity");
            activity.startActivity(intent);
        } else {
            OrderListResult jsonResult = activity.gson.fromJson(String.valueOf(jsonObject), OrderListResult.class);
            // A success value other than 1 only toasts errMsg and leaves the list as it was.
            if (jsonResult.getSuccess() != 1) {
                ToastUtil.showToast("订单详情失败：" + jsonResult.getErrMsg());
            } else {
                activity.showOrderList(jsonResult.data);
            }
        }
    }
}
