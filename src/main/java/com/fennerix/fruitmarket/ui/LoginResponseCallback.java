/*
 * Handles the server reply to the login POST sent by LoginSubmitClickListener. A null reply is
 * only printed, and a reply whose success flag isn't 1 shows the server's error message as a
 * toast. On success it stores the returned cookie, marks the user as logged in, saves the user
 * name in preferences and shows a toast. It then routes on the login activity's fromPage to a
 * navigation tab or an order screen and finishes the login activity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback implements com.android.volley.Response.Listener<JSONObject> {

    final LoginSubmitClickListener owner;

    LoginResponseCallback(LoginSubmitClickListener loginsubmitclicklistener) {
        owner = loginsubmitclicklistener;
    }

    public void onResponse(JSONObject jsonresult) {
        if (jsonresult == null) {
            System.out.println("get jsonResult is null");
        } else {
            // The reply is turned back into a string and parsed by Gson into ResponseResult only
            // to read the success flag and error message; the raw JSONObject is still used below
            // for the cookie.
            ResponseResult responseresult = owner.activity.gson.fromJson(String.valueOf(jsonresult), ResponseResult.class);
            if (responseresult.getSuccess() != 1) {
                Toast.makeText(owner.activity, responseresult.getErrMsg(), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // If the reply has no Cookie key, getString throws, and the catch skips the
                    // two preference writes and the success toast, yet the user is still routed on
                    // and the login screen finished.
                    CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonresult.getString("Cookie"));
                    PrefsHelper.saveString(owner.activity.getApplicationContext(), "isLogin", "yes");
                    // owner.userName is the value given to the click listener's constructor, not
                    // the text read from the user name field when the request was built.
                    PrefsHelper.saveString(owner.activity.getApplicationContext(), "userName", owner.userName);
                    ToastUtil.showToast("\u767B\u5F55\u6210\u529F");
                }
                catch (JSONException jsonexception) {
                    Log.e("Cookie", "\u8BBE\u7F6E\u672C\u5730 Cookie", jsonexception);
                }
                // fromPage is compared without regard to case.
                if (owner.activity.fromPage.equalsIgnoreCase("HomePersonalCenterFragment")) {
                    Intent intent = new Intent(owner.activity, NavigationActivity.class);
                    intent.putExtra("Index", Constants.TAB_PERSON);
                    owner.activity.startActivity(intent);
                } else
                if (owner.activity.fromPage.equalsIgnoreCase("HomeCartFragment")) {
                    Intent intent = new Intent(owner.activity, NavigationActivity.class);
                    intent.putExtra("Index", Constants.TAB_CART);
                    owner.activity.startActivity(intent);
                } else
                if (owner.activity.fromPage.equalsIgnoreCase("OrderConfirmActivity")) {
                    // The order screens are started directly, with no Index extra.
                    Intent intent = new Intent(owner.activity, OrderConfirmActivity.class);
                    owner.activity.startActivity(intent);
                } else
                if (owner.activity.fromPage.equalsIgnoreCase("OrderListActivity")) {
                    Intent intent = new Intent(owner.activity, OrderListActivity.class);
                    owner.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(owner.activity, NavigationActivity.class);
                    intent.putExtra("Index", Constants.TAB_HOME);
                    owner.activity.startActivity(intent);
                }
                // Finishing after startActivity takes the login screen off the back stack, so
                // going back from the target screen doesn't return to it.
                owner.activity.finish();
            }
        }
    }
}
