/*
 * Handles the login reply that follows a successful registration. The activity and user name are
 * reached through the chain of RegisterResponseListener and RegisterClickListener. On success, the
 * cookie is stored, the login flag and user name are saved in preferences, and the home tab opens.
 * On failure, a toast shows the server message.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录返回
 */
class LoginResponseListener implements Listener<JSONObject> {
    /**
     * 所属注册按钮点击返回事件
     */
    final RegisterResponseListener owner;

    LoginResponseListener(RegisterResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            System.out.println("get jsonResult is null");
        } else {
            // owner.owner is the RegisterClickListener, which holds the activity and the
            // registered user name.
            ResponseResult result = owner.owner.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
            if (result.getSuccess() != 1) {
                Toast.makeText(owner.owner.activity, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // These saves run in order, so if the "Cookie" key is missing, the login flag
                    // and user name are not saved either.
                    CookieStore.saveCookies(owner.owner.activity.getApplicationContext(), jsonResult.getString("Cookie"));
                    PrefsHelper.saveString(owner.owner.activity.getApplicationContext(), "isLogin", "yes");
                    PrefsHelper.saveString(owner.owner.activity.getApplicationContext(), "userName", owner.owner.userName);
                } catch (JSONException e) {
                    // Navigation still happens after this error, because the intent is built
                    // outside the try block.
                    Log.e("Cookie", "设置本地 Cookie", e);
                }
                Intent intent = new Intent(owner.owner.activity, NavigationActivity.class);
                // Opens NavigationActivity on the home tab.
                intent.putExtra("Index", Constants.TAB_HOME);
                owner.owner.activity.startActivity(intent);
            }
        }
    }
}
