/*
 * On a click in FindPwdActivity, rejects an empty code with a toast; otherwise it posts the phone
 * number and the code to the reset-password endpoint, and ResetPwdResponseListener handles the
 * reply.
 */
package com.fennerix.fruitmarket.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

class ResetPwdClickListener implements android.view.View.OnClickListener {
		final FindPwdActivity activity;

		ResetPwdClickListener(FindPwdActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			String codeIn = activity.codeInput.getText().toString();
			if (TextUtils.isEmpty(codeIn)) {
				Toast.makeText(activity, "验证码为空，请重新输入", Toast.LENGTH_LONG)
						.show();
			} else {
				// The LinkedHashMap keeps insertion order, so tel is sent before captcha.
				Map<String, String> map = new LinkedHashMap<String, String>();
				// tel is the phone number entered when the code was sent.
				map.put("tel", activity.tel);
				map.put("captcha", codeIn);
				activity.requestWithParams(Request.Method.POST, ApiUrl.USER_REPWD.getUrl(), map, new ResetPwdResponseListener(this));
			}

		}
	}
