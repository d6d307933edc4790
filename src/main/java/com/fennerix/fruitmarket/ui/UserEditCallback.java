/*
 * Handles the server reply to a phone-number edit. A null reply, or a success value other than 1,
 * shows an error toast. On success, the saved cookie is replaced with the reply's "Cookie" string.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class UserEditCallback implements Listener<JSONObject> {
    EditTelClickListener parent;

    UserEditCallback(EditTelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            ToastUtil.showToast("编辑用户信息出错");
        } else {
            // The reply is re-read as text by the activity's Gson instance, only to get the
            // success flag and the error message.
            ResponseResult result = parent.outer.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
            if (result.getSuccess() != 1) {
                ToastUtil.showToast("编辑用户信息出错：" + result.errMsg);
            } else {
                // 重新设置 Cookie
                try {
                    // getString throws if the key is absent. The catch then logs the error, and
                    // the stored cookie is left unchanged.
                    String cookie = jsonResult.getString("Cookie");
                    CookieStore.saveCookies(parent.outer.activity.getApplicationContext(), cookie);
                } catch (JSONException e) {
                    Log.e("Cookie", "设置本地 Cookie", e);
                }
            }
        }
    }
}
