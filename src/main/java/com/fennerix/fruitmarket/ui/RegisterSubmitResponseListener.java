/*
 * Handles the registration reply. When success is 1, it saves the returned cookie, shows a success
 * toast and immediately posts the stored user name and password to LOGIN, with
 * RegisterSubmitLoginResponseListener taking that reply. Otherwise it toasts the server's error
 * message.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSubmitResponseListener implements Listener<JSONObject> {

	RegisterSubmitResponseListener(RegisterSubmitClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			System.out.println("get jsonResult is null");
		} else {
			// The whole reply is printed to standard output before parsing.
			System.out.println("get jsonResult=" + jsonResult.toString());
			ResponseResult register = outer.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
			if (register.getSuccess() != 1) {
				// 注册失败
				ToastUtil.showToast(register.getErrMsg());
			} else {
				try {
					// saveCookies comes first, so a reply lacking a Cookie key throws
					// JSONException and skips both the toast and the login request.
					CookieStore.saveCookies(outer.activity.getApplicationContext(), jsonResult.getString("Cookie"));
					ToastUtil.showToast("注册成功");
					try {
						Map<String, String> params = new LinkedHashMap<String, String>();
						params.put("userName", outer.activity.userName);
						params.put("password", outer.activity.password);
						outer.activity.requestWithParams(Request.Method.POST, ApiUrl.LOGIN.getUrl(), params,
								new RegisterSubmitLoginResponseListener(RegisterSubmitResponseListener.this));
					} catch (Exception e) {
						// Errors while building or queueing the login request are only logged,
						// with no toast.
						Log.e("code", "json 出错", e);
					}
				} catch (JSONException e) {
					Log.e("Cookie", "设置本地 Cookie", e);
				}
			}
		}
	}

	final RegisterSubmitClickListener outer;
}
