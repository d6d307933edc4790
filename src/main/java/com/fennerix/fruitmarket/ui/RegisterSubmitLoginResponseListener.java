/*
 * Handles the login reply that follows a successful registration. On failure it toasts the
 * server's message. On success it saves the cookie, stores isLogin and the user name in
 * preferences, opens the navigation activity on the home tab and finishes the register screen.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.Constants;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSubmitLoginResponseListener implements Listener<JSONObject> {

	RegisterSubmitLoginResponseListener(RegisterSubmitResponseListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			System.out.println("get jsonResult is null");
		} else {
			// outer.outer reaches RegisterSubmitClickListener, whose activity holds gson and the
			// userName set at submit.
			ResponseResult loginResult = outer.outer.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
			if (loginResult.getSuccess() != 1) {
				// 登录失败
				ToastUtil.showToast(loginResult.getErrMsg());
			} else {
				try {
					CookieStore.saveCookies(outer.outer.activity.getApplicationContext(), jsonResult.getString("Cookie"));
					PrefsHelper.saveString(outer.outer.activity.getApplicationContext(), "isLogin", "yes");// 已登录
					PrefsHelper.saveString(outer.outer.activity.getApplicationContext(), "userName", outer.outer.activity.userName);
				} catch (JSONException e) {
					Log.e("Cookie", "设置本地 Cookie", e);
				}
				// 注册成功后也就是已经登录，跳转到首页
				Intent intent = new Intent(outer.outer.activity, NavigationActivity.class);
				// Navigation runs even if saving the cookie threw, since it follows the try block;
				// in that case isLogin and userName are not saved.
				intent.putExtra("Index", Constants.TAB_HOME);
				outer.outer.activity.startActivity(intent);
				outer.outer.activity.finish();
			}
		}
	}

	final RegisterSubmitResponseListener outer;
}
