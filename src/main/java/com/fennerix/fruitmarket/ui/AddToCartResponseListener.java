/*
 * Handles the server reply to an add-to-cart post. The body is parsed with the activity's Gson
 * into a ResponseResult. One error message opens a dialog that asks the user to register and log
 * in, and any other error is shown as a toast. On success the returned cookie is stored, the
 * navigation screen is opened and the detail screen is closed.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

/**
 * 添加购物车返回
 */
class AddToCartResponseListener implements Listener<JSONObject> {
    /**
     * 所属对象
     */
    final AddToCartClickListener owner;

    AddToCartResponseListener(AddToCartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("detail", "添加购物车失败");
            ToastUtil.showToast("添加购物车失败：" + jsonObject);
            return;
        }

        // The JSONObject is turned back into text so Gson can map it onto ResponseResult.
        ResponseResult responseResult = owner.activity.gson.fromJson(String.valueOf(jsonObject), ResponseResult.class);
        if (responseResult.getSuccess() != 1) {
            // The dialog is chosen only when the error text contains this phrase; any other
            // failure falls through to a plain toast.
            if (responseResult.getErrMsg().contains("参加活动，请先注册")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                builder.setMessage("参加活动，请先注册并登录");
                builder.setTitle("系统提示");
                builder.setPositiveButton("确认",
                        new LoginDialogPositiveListener(this));
                builder.setNegativeButton("取消",
                        new LoginDialogNegativeListener(this));
                builder.create().show();
            } else {
                ToastUtil.showToast(responseResult.getErrMsg());
            }
        } else {
            try {
                // The cookie string is read from the "Cookie" key of the body. If it is absent,
                // the error is logged and navigation still goes ahead.
                CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonObject.getString("Cookie"));
            } catch (Exception e) {
                Log.e("Cookie", "设置本地 Cookie", e);
            }
            Intent intent = new Intent(owner.activity, NavigationActivity.class);
            owner.activity.startActivity(intent);
            // The detail screen is finished, so Back from the navigation screen does not return to
            // it.
            owner.activity.finish();
        }
    }
}
