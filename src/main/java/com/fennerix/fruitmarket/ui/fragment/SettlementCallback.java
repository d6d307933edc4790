/*
 * Handles the server's checkout reply for the fragment reached through SettlementHost. A null
 * reply, or a success value other than 1, only shows a toast. On success the reply's Cookie string
 * is saved with CookieStore before OrderConfirmActivity is opened.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.ui.OrderConfirmActivity;

import org.json.JSONObject;

class SettlementCallback implements Listener<JSONObject> {
    private final SettlementHost owner;

    SettlementCallback(SettlementHost owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            Log.e("confirm", "去结算失败");
            ToastUtil.showToast("去结算失败：" + response);
        } else {
            ResponseResult result = this.owner.fragment.gson.fromJson(String.valueOf(response), ResponseResult.class);
            if (result.getSuccess() != 1) {
                ToastUtil.showToast("去结算失败：" + result.getErrMsg());
                return;
            }

            // A missing Cookie key or a failed save is only logged, so the confirmation screen
            // still opens.
            try {
                CookieStore.saveCookies(this.owner.fragment.getActivity().getApplicationContext(), response.getString("Cookie"));
            } catch (Exception e) {
                Log.e("Cookie", "设置本地 Cookie", e);
            }

            this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), OrderConfirmActivity.class));
        }

    }
}
