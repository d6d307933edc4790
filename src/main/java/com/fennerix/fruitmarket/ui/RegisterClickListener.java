/*
 * Handles the register button on the identify screen. It reads the SMS code entered by the user
 * and rejects an empty one with a toast. Otherwise it posts the user name, phone number, password
 * and code to the register endpoint, and RegisterResponseListener handles the reply. The user
 * name, phone number and password were fixed when this listener was created.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.view.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 注册按钮点击事件
 */
class RegisterClickListener implements View.OnClickListener {
    /**
     * 所属验证Activity
     */
    final IdentifyActivity activity;
    /**
     * 用户名
     */
    final String userName;
    /**
     * 电话号码
     */
    final String tel;
    /**
     * 密码
     */
    final String password;

    RegisterClickListener(IdentifyActivity activity, String userName, String tel, String password) {
        this.activity = activity;
        this.userName = userName;
        this.tel = tel;
        this.password = password;
    }

    @Override
    public void onClick(View view) {

        // The field is looked up again on each tap and stored on the activity.
        activity.codeInput = (ClearEditText) activity.findViewById(R.id.edit_identify_code);
        String code = activity.codeInput.getText().toString();
        // TextUtils.isEmpty treats only a zero-length string as empty, so a code of spaces is
        // still sent.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, "验证码为空，请重新输入", Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("userName", userName);
            params.put("tel", tel);
            params.put("password", password);
            // The password is sent twice, so the server's confirm check always matches.
            params.put("repassword", password);
            params.put("captcha", code);
            // The listener gets this click listener so it can reach the stored user name, phone
            // number and password.
            activity.requestWithParams(Request.Method.POST, ApiUrl.REGISTER.getUrl(),
                    params, new RegisterResponseListener(this));
        }
    }
}
