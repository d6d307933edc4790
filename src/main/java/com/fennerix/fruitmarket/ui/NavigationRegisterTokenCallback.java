/*
 * Handles the reply to a token registration request made from NavigationActivity. On success it
 * stores the returned cookie and sets the IsRegisterToken preference to yes. Otherwise the
 * server's error message is toasted, and a null reply is only printed.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;
import android.widget.Toast;

import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class NavigationRegisterTokenCallback implements com.android.volley.Response.Listener<JSONObject> {

    final NavigationActivity activity;

    NavigationRegisterTokenCallback(NavigationActivity navigationactivity) {
        activity = navigationactivity;
    }

    public void onResponse(JSONObject jsonresult) {
        if (jsonresult == null) {
            System.out.println("get jsonResult is null");
        } else {
            ResponseResult responseresult = activity.gson.fromJson(String.valueOf(jsonresult), ResponseResult.class);
            if (responseresult.getSuccess() != 1) {
                Toast.makeText(activity, responseresult.getErrMsg(), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // A missing Cookie key throws before the flag is saved, so IsRegisterToken
                    // stays unset and the exception is only logged.
                    CookieStore.saveCookies(activity.getApplicationContext(), jsonresult.getString("Cookie"));
                    PrefsHelper.saveString(activity.getApplicationContext(), "IsRegisterToken", "yes");
                } catch (JSONException jsonexception) {
                    Log.e("Cookie", "\u8BBE\u7F6E\u672C\u5730 Cookie", jsonexception);
                }
            }
        }
    }
}
