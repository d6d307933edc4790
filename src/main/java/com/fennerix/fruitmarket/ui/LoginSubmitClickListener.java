/*
 * Validates the login form and sends the credentials. The user name is checked first, so with both
 * fields empty only the user name field is flagged and only its toast shows; either empty field
 * also opens a confirmation dialog. With both fields filled it posts userName and password as form
 * parameters through the activity's requestWithParams, and LoginResponseCallback receives the
 * reply.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

class LoginSubmitClickListener implements android.view.View.OnClickListener {

    final LoginActivity activity;
    final ClearEditText userNameView;
    final ClearEditText passwordView;
    final String userName;

    LoginSubmitClickListener(LoginActivity activity, ClearEditText userNameView, ClearEditText passwordView, String userName) {
        this.activity = activity;
        this.userNameView = userNameView;
        this.passwordView = passwordView;
        this.userName = userName;
    }

    public void onClick(View v) {
        boolean filled = true;
        // TextUtils.isEmpty is true for null or zero-length text, so a field holding only spaces
        // counts as filled.
        if (TextUtils.isEmpty(userNameView.getText())) {
            userNameView.warnEmpty();
            ToastUtil.showToast("\u7528\u6237\u540D\u4E0D\u80FD\u4E3A\u7A7A");
            filled = false;
        } else
        if (TextUtils.isEmpty(passwordView.getText())) {
            passwordView.warnEmpty();
            ToastUtil.showToast("\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A");
            filled = false;
        }
        if (!filled)
            (new android.app.AlertDialog.Builder(activity)).setMessage("\u7528\u6237\u540D\u6216\u5BC6\u7801\u4E3A\u7A7A").setPositiveButton("\u786E\u5B9A", new LoginEmptyFieldDialogListener(this)).show();
        else
            try {
                // LinkedHashMap keeps userName before password when the parameters are iterated.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("userName", userNameView.getText().toString());
                map.put("password", passwordView.getText().toString());
                activity.requestWithParams(Request.Method.POST, ApiUrl.LOGIN.getUrl(), map, new LoginResponseCallback(this));
            }
            catch (Exception exception) {
                // Any exception thrown while building or queuing the request is only logged; the
                // user sees no message.
                Log.e("code", "json \u51FA\u9519", exception);
            }
    }
}
