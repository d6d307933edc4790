/*
 * Turns the cart JSON reply into a CartResult with the fragment's Gson and shows it. A null reply
 * is logged, and when success is not 1 the server's errMsg is shown in a toast.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CartResult;

import org.json.JSONObject;

/**
 * Shows the cart reply in the cart tab.
 */
class CartListCallback implements com.android.volley.Response.Listener<JSONObject> {
    final CartFragment fragment;

    CartListCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            Log.e("cart", "获取购物车列表失败");
        } else {
            // The JSONObject is turned back into text so that Gson can map it onto CartResult.
            CartResult cartResult = fragment.gson.fromJson(String.valueOf(jsonResult), CartResult.class);
            if (cartResult.getSuccess() != 1) {
                ToastUtil.showToast("获取购物车列表失败：" + cartResult.getErrMsg());
            } else {
                fragment.showCart(cartResult.data);
            }
        }
    }
}
