/*
 * On a tap, validates the typed phone number and then queues two requests: a GET for a fixed image
 * and a POST to REGISTER_CODE with the number. Both carry the CXX cookie. It also starts a
 * 60-second countdown on the send button. The reply to the POST is handled by
 * RegisterCodeResponseListener, which reaches the activity through this listener.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.JsonObjectPostRequest;
import com.fennerix.fruitmarket.c.CodeCountDownTimer;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the SMS code request for the typed number and starts the resend countdown. cookieValue
 * is sent as the CXX cookie.
 */
class RegisterCodeClickListener implements OnClickListener {

	RegisterCodeClickListener(RegisterActivity registerActivity, int cookieValue) {
		this.activity = registerActivity;
		this.cookieValue = cookieValue;
	}

	@Override
	public void onClick(View v) {
		// The number is stored in activity.tel; the submit listener reads it from there as
		// the user name.
		activity.tel = activity.telephoneEdit.getText().toString().trim();
		// The number must be exactly 11 characters and pass StringUtils.isMobile. Any failure ends
		// the click with a toast before any request or timer starts.
		if (TextUtils.isEmpty(activity.tel) || activity.tel.length() != 11 || !StringUtils.isMobile(activity.tel)) {
			ToastUtil.showToast("电话号码错误，请重新输入");
			return;
		}
		// 获取验证码大图片
		JsonObjectPostRequest getCodeImageRequest = new JsonObjectPostRequest(Request.Method.GET, CodeImage, null, null,
				activity.getErrorListener());
		// The image request is given a null response listener, so only failures are reported,
		// through the activity's error listener.
		getCodeImageRequest.setSendCookie("CXX=" + cookieValue);
		activity.addRequest(getCodeImageRequest);
		// 获取验证码
		final CodeCountDownTimer timer = new CodeCountDownTimer(activity, 60000, 1000, activity.sendCodeButton);
		timer.start();
		Map<String, String> params = new LinkedHashMap<String, String>();
		// 添加手机号
		params.put("tel", activity.tel);
		JsonObjectPostRequest jsonRequest = new JsonObjectPostRequest(Request.Method.POST, ApiUrl.REGISTER_CODE.getUrl(),
				params, new RegisterCodeResponseListener(RegisterCodeClickListener.this), activity.getErrorListener());
		// 添加缓存的cookie
		String savedCookies = CookieStore.getCookies(activity.getApplicationContext());
		// When cookies were saved earlier, they are sent together with the CXX cookie; otherwise
		// only the CXX cookie goes out.
		if (!StringUtils.isEmpty(savedCookies)) {
			jsonRequest.addSendCookie(savedCookies, "CXX=" + cookieValue);
		} else {
			jsonRequest.setSendCookie("CXX=" + cookieValue);
		}
		activity.addRequest(jsonRequest);
	}

	/**
	 * Fixed image fetched on every click that passes validation.
	 */
	final static String CodeImage = "http://www.fruitshop.example/wap/img/valid_bg_10.png";
	final RegisterActivity activity;
	final int cookieValue;
}
