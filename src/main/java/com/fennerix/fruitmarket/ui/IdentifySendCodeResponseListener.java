/*
 * Handles the reply to the SMS code request. Each reply is printed to standard output. When
 * success is not 1, a toast tells the user to request a new code. On success, the "Cookie" value
 * from the body is stored in CookieStore.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信验证码返回
 */
class IdentifySendCodeResponseListener implements Listener<JSONObject> {
    /**
     * 所属对象
     */
    final IdentifySendCodeClickListener owner;

    IdentifySendCodeResponseListener(IdentifySendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        // A null body is only printed, and the user sees nothing.
        if (jsonResult == null) {
            System.out.println("get jsonResult is null");
        } else {
            System.out.println("get jsonResult=" + jsonResult.toString());
            ResponseResult result = owner.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
            System.out.println("REGISTER_CODE:" + result.toString());
            // Only a success value of exactly 1 counts as success.
            if (result.getSuccess() != 1) {
                Toast.makeText(owner.activity, "短信验证码发送出错，请重新获取", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // If the body has no "Cookie" key, the JSONException is printed and nothing is
                    // stored.
                    CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonResult.getString("Cookie"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
