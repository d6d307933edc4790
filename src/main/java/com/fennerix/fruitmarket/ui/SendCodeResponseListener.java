/*
 * Handles the reply to the verification-code request. A null body is only printed. A failure shows
 * a fixed retry message, and a success stores the returned "Cookie" value through CookieStore,
 * where SendCodeClickListener reads cookies for the next code request.
 */
package com.fennerix.fruitmarket.ui;

import android.widget.Toast;

import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseListener implements com.android.volley.Response.Listener<JSONObject> {
			final SendCodeClickListener sendCodeClick;

			SendCodeResponseListener(SendCodeClickListener sendCodeClickListener) {
				this.sendCodeClick = sendCodeClickListener;
			}

			@Override
			public void onResponse(JSONObject jsonObject) {
				if (jsonObject == null) {
					System.out.println("get jsonResult is null");
				} else {
					// Parsed with the gson instance of the activity reached through the click
					// listener that created this callback.
					ResponseResult resultData = sendCodeClick.activity.gson.fromJson(String.valueOf(jsonObject), ResponseResult.class);

					System.out.println("REGISTER_CODE:" + resultData.toString());
					if (resultData.getSuccess() != 1) {
						Toast.makeText(sendCodeClick.activity, "短信验证码发送出错，请重新获取", Toast.LENGTH_SHORT).show();
					} else {
						// A missing "Cookie" key only prints the stack trace; the countdown
						// started by the click keeps running either way.
						try {
							String cookie = jsonObject.getString("Cookie");
							CookieStore.saveCookies(sendCodeClick.activity.getApplicationContext(), cookie);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
