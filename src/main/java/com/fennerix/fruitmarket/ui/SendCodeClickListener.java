/*
 * On a click in FindPwdActivity, records the phone number and checks it. For a valid number it
 * queues an image request carrying the cookie "CXX=" plus cookieValue and starts a 60-second
 * countdown on the send button. It then posts the number to REGISTER_CODE with the stored cookies
 * plus the same CXX cookie, and SendCodeResponseListener handles the reply. An invalid number only
 * shows a toast.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.CodeCountDownTimer;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.JsonObjectPostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

class SendCodeClickListener implements View.OnClickListener {
		final FindPwdActivity activity;
		final int cookieValue;

		SendCodeClickListener(FindPwdActivity activity, int cookieValue) {
			this.activity = activity;
			this.cookieValue = cookieValue;
		}

		@Override
		public void onClick(View v) {
			// Stored before validation, so even a rejected number replaces the tel that
			// ResetPwdClickListener later sends.
			activity.tel = activity.phoneInput.getText().toString();
			// isMobile and an exact length of 11 must both hold; a 10-digit number, for example,
			// falls through to the error toast.
			if (activity.tel != null && StringUtils.isMobile(activity.tel)
					&& activity.tel.length() == 11) {
				// 生成验证图片并以cookie传递
				JsonObjectPostRequest imageRequest = new JsonObjectPostRequest(Request.Method.GET,

						"http://www.shop.example/wap/img/valid_bg_10.png",
						null, null, activity.getErrorListener());
				// Same CXX value as the code request below, since both come from cookieValue,
				// which is fixed when the listener is built.
				imageRequest.setSendCookie("CXX=" + cookieValue);

				activity.addRequest(imageRequest);

				// 60 * 1000 ms in total with 1000 ms ticks gives 60 ticks, driven on
				// sendCodeButton.
				CodeCountDownTimer timer = new CodeCountDownTimer(activity, 60 * 1000, 1000,
						activity.sendCodeButton);
				timer.start();
				// 正常流程
				Map<String, String> map = new LinkedHashMap<String, String>();
				map.put("tel", activity.phoneInput.getText().toString());

				JsonObjectPostRequest codeRequest = new JsonObjectPostRequest(Request.Method.POST, ApiUrl.REGISTER_CODE.getUrl(), map, new SendCodeResponseListener(this), activity.getErrorListener());
				String cookieString = CookieStore.getCookies(activity.getApplicationContext());
				// When stored cookies exist they are sent together with the CXX cookie; otherwise
				// the CXX cookie alone is set.
				if (!StringUtils.isEmpty(cookieString)) {
					codeRequest .addSendCookie(cookieString, "CXX=" + cookieValue);
				} else {
					codeRequest.setSendCookie("CXX=" + cookieValue);
				}
				activity.addRequest(codeRequest);
			} else {
				ToastUtil.showToast("电话号码错误，请重新填写");
			}
		}
	}
