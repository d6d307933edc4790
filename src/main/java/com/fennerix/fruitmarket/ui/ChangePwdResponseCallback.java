/*
 * Handles the server reply to a password change. On success it saves the Cookie field through
 * CookieStore, marks the user as logged in, shows a toast, then opens the navigation screen and
 * finishes the change-password activity. On failure it toasts the server's error message. A null
 * body is only printed.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePwdResponseCallback implements  Listener<JSONObject> {
    final ChangePwdSubmitListener owner;

    ChangePwdResponseCallback(ChangePwdSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            System.out.println("get jsonResult is null");
        } else {
            ResponseResult result = owner.activity.gson.fromJson(String.valueOf(jsonObject), ResponseResult.class);
            // A success value of 1 means the change was accepted; any other value goes to the
            // error toast.
            if (result.getSuccess() == 1) {
                try {
                    // A missing Cookie field throws JSONException, which skips the login flag and
                    // the toast but still falls through to navigation.
                    CookieStore.saveCookies(owner.activity.getApplicationContext(), jsonObject.getString("Cookie"));
                    PrefsHelper.saveString(owner.activity.getApplicationContext(), "isLogin", "yes");
                    ToastUtil.showToast("密码修改成功");
                } catch (JSONException e) {
                    Log.e("Cookie", "设置本地 Cookie", e);
                }

                Intent intent = new Intent(owner.activity, NavigationActivity.class);
                // TAB_PERSON picks the navigation tab that opens.
                intent.putExtra("Index", Constants.TAB_PERSON);
                owner.activity.startActivity(intent);
                owner.activity.finish();

            }else {
                ToastUtil.showToast(result.getErrMsg());
                return;
            }


        }
    }
}
