/*
 * Volley listener for OrderDetailActivity requests whose reply is only shown to the user. The JSON
 * is parsed with the activity's Gson into ResponseDataResult, then either the error message or the
 * data is toasted.
 */
package com.fennerix.fruitmarket.ui;

import com.fennerix.fruitmarket.model.response.ResponseDataResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

class CommonResultCallback implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;

    CommonResultCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            System.out.println("get jsonResult is null");
        } else {
            ResponseDataResult apiResult = activity.gson.fromJson(String.valueOf(jsonObject), ResponseDataResult.class);
            // Any success value other than 1 counts as failure, so the server's errMsg is toasted
            // instead of the data.
            if (apiResult.getSuccess() != 1) {
                ToastUtil.showToast(apiResult.getErrMsg());
            } else {
                ToastUtil.showToast(apiResult.data);
            }
        }
    }
}
