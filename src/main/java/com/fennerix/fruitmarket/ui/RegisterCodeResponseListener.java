/*
 * Handles the reply to the SMS code request. A success value other than 1 shows a fixed retry
 * toast. Success saves the reply's Cookie string, which RegisterCodeClickListener sends on later
 * code requests.
 */
package com.fennerix.fruitmarket.ui;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeResponseListener implements Listener<JSONObject> {

	RegisterCodeResponseListener(RegisterCodeClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			System.out.println("get jsonResult is null");
		} else {
			ResponseResult loginResult = outer.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
			if (loginResult.getSuccess() != 1) {
				// 获取验证码失败
				ToastUtil.showToast("短信验证码发送出错，请重新获取");
			} else {
				try {
					// A reply without a Cookie key throws JSONException here; the stack trace is
					// printed and nothing else happens.
					CookieStore.saveCookies(outer.activity.getApplicationContext(), jsonResult.getString("Cookie"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	final RegisterCodeClickListener outer;
}
