/*
 * Checks the change-password form and sends it. When the stored isLogin flag fails
 * StringUtils.isValid or equals yes (any case), the three fields are checked in order, and the
 * first empty one gets its error shown along with a toast. New passwords that do not match also
 * stop with a toast. Input that passes is posted as password, password1 and password2, with
 * ChangePwdResponseCallback as the listener. Otherwise the user is sent to LoginActivity.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

class ChangePwdSubmitListener implements View.OnClickListener {
    final ChangePwdActivity activity;

    ChangePwdSubmitListener(ChangePwdActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        String isLogin = PrefsHelper.getString(activity.getApplicationContext(), "isLogin");
        if (!StringUtils.isValid(isLogin) || "yes".equalsIgnoreCase(isLogin)) {
            String oldPwd = activity.oldPwdInput.getText().toString();
            String newPwd = activity.newPwdInput.getText().toString();
            String rePwd = activity.renewPwdInput.getText().toString();

            // Emptiness is tested on the Editable itself, so a field holding only spaces counts as
            // filled.
            if (TextUtils.isEmpty(activity.oldPwdInput.getText())) {

                activity.oldPwdInput.showError();
                ToastUtil.showToast("旧密码为空");
                return;
            } else if (TextUtils.isEmpty(activity.newPwdInput.getText())) {
                activity.newPwdInput.showError();
                ToastUtil.showToast("新密码为空");
                return;
            } else if (TextUtils.isEmpty(activity.renewPwdInput.getText())) {
                activity.renewPwdInput.showError();
                ToastUtil.showToast("确认新密码为空");
                return;
            } else if (!newPwd.equals(rePwd)) {
                ToastUtil.showToast("新密码不相同");
                return;
            }
            try {
                // LinkedHashMap keeps the three parameters in the order they are put.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("password", oldPwd);
                params.put("password1", newPwd);
                params.put("password2", rePwd);
                // A POST is sent to the change-password endpoint, and the reply
                // goes to ChangePwdResponseCallback.
                activity.requestWithParams(Request.Method.POST, ApiUrl.USER_CHPWD.getUrl(), params, new ChangePwdResponseCallback(this));
            } catch (Exception e) {
                Log.e("code", "json 出错", e);
            }
        } else {
            ToastUtil.showToast("请先登录！");
            Intent intent = new Intent(activity, LoginActivity.class);
            // The from extra names the screen that asked for the login.
            intent.putExtra("from", "ChangePwdActivity");
            activity.startActivity(intent);
        }
    }
}
