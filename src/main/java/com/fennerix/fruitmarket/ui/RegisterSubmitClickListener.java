/*
 * Checks the registration form and posts it to the REGISTER endpoint, handing the reply to
 * RegisterSubmitResponseListener. The user name is taken from activity.tel, which
 * RegisterCodeClickListener sets when a code is requested. userName and password stay on the
 * activity so the follow-up login can read them.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

class RegisterSubmitClickListener implements OnClickListener {

	RegisterSubmitClickListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onClick(View v) {
		// If the code step never set tel, or set it empty, the click stops at the next check.
		activity.userName = activity.tel;
		if (TextUtils.isEmpty(activity.userName)) {
			ToastUtil.showToast("用户名为空，请重新输入");
			return;
		}
		activity.password = activity.passwordEdit.getText().toString().trim();
		// repeat is the same string as password, so the mismatch branch below is never taken.
		String repeat = activity.password;
		if (TextUtils.isEmpty(activity.password) || TextUtils.isEmpty(repeat)) {
			ToastUtil.showToast("密码为空，请重新输入");
			return;
		} else if (!activity.password.equals(repeat)) {
			ToastUtil.showToast("两次输入密码不一致，请重新输入");
			return;
		}
		// tel is read again from the field and checked with the same 11-character and isMobile
		// rule, so the field can now differ from the number already copied into userName.
		activity.tel = activity.telephoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(activity.tel) || activity.tel.length() != 11 || !StringUtils.isMobile(activity.tel)) {
			ToastUtil.showToast("电话号码错误，请重新输入");
			return;
		}
		String captcha = activity.captchaEdit.getText().toString();
		if (TextUtils.isEmpty(captcha)) {
			ToastUtil.showToast("验证码为空，请重新输入");
			return;
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("userName", activity.userName);
		params.put("tel", activity.tel);
		params.put("password", activity.password);
		// repassword is sent as the same password string.
		params.put("repassword", activity.password);
		params.put("captcha", captcha);
		activity.requestWithParams(Request.Method.POST, ApiUrl.REGISTER.getUrl(), params, new RegisterSubmitResponseListener(
				RegisterSubmitClickListener.this));
	}

	final RegisterActivity activity;
}
