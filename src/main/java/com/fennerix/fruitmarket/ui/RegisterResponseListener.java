/*
 * Handles the registration reply. On success it stores the returned cookie, shows a success toast
 * and at once posts a login with the same user name and password. It then records the user name
 * and phone number on the app's account and opens the home tab. On failure, a toast shows the
 * server message.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册返回
 */
class RegisterResponseListener implements Listener<JSONObject> {
    /**
     * 所属注册按钮点击事件
     */
    final RegisterClickListener owner;

    RegisterResponseListener(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            System.out.println("get jsonResult is null");
        } else {
            System.out.println("get jsonResult=" + jsonResult.toString());
            ResponseResult result = owner.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
            if (result.getSuccess() != 1) {
                Toast.makeText(owner.activity, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // If the "Cookie" key is missing, the JSONException skips the toast and the
                    // automatic login but not the steps after this block.
                    CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonResult.getString("Cookie"));
                    ToastUtil.showToast("注册成功");
                    // 注册成功后立即登录
                    try {
                        // The login reuses the credentials held by RegisterClickListener;
                        // LoginResponseListener reaches them through this listener.
                        Map<String, String> params = new LinkedHashMap<String, String>();
                        params.put("userName", owner.userName);
                        params.put("password", owner.password);
                        owner.activity.requestWithParams(Request.Method.POST, ApiUrl.LOGIN.getUrl(),
                                params, new LoginResponseListener(this));
                    } catch (Exception e) {
                        Log.e("code", "json 出错", e);
                    }
                } catch (JSONException e) {
                    Log.e("Cookie", "设置本地 Cookie", e);
                }

                // The account is updated whether or not the cookie step or the login succeeded.
                owner.activity.app.getAccount().setUserName(owner.userName);
                owner.activity.app.getAccount().setTel(owner.tel);

                // Navigation starts right away, without waiting for the login reply;
                // LoginResponseListener opens NavigationActivity again if the login succeeds.
                Intent intent = new Intent(owner.activity, NavigationActivity.class);
                intent.putExtra("Index", Constants.TAB_HOME);
                owner.activity.startActivity(intent);
            }
        }
    }
}
