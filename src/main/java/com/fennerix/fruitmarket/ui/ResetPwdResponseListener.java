/*
 * Handles the reset-password reply. A null body is only printed. A failure shows the server's
 * error message, and a success stores the returned "Cookie" string through CookieStore, then opens
 * NavigationActivity with the phone number as the user name.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdResponseListener implements com.android.volley.Response.Listener<JSONObject> {
					final ResetPwdClickListener resetPwdClick;

					ResetPwdResponseListener(ResetPwdClickListener resetPwdClickListener) {
						resetPwdClick = resetPwdClickListener;
					}

					@Override
					public void onResponse(JSONObject jsonObject) {
						if (jsonObject == null) {
							System.out.println("get jsonResult is null");
						} else {
							// Reaches the activity and its gson instance through the click
							// listener that created this callback.
							ResponseResult resultData = resetPwdClick.activity.gson.fromJson(String.valueOf(jsonObject), ResponseResult.class);
							if (resultData.getSuccess() != 1) {
								Toast.makeText(resetPwdClick.activity, resultData.getErrMsg(), Toast.LENGTH_SHORT).show();
							} else {
								// A reply without a "Cookie" key makes getString throw
								// JSONException, which is only logged, so navigation still
								// happens.
								try {
									CookieStore.saveCookies(resetPwdClick.activity.getApplicationContext(), jsonObject.getString("Cookie"));
								} catch (JSONException e) {
									Log.e("Cookie", "设置本地 Cookie", e);
								}
								Intent intent = new Intent(resetPwdClick.activity, NavigationActivity.class);
								// The phone number is passed as the user name.
								intent.putExtra("userName", resetPwdClick.activity.tel);
								resetPwdClick.activity.startActivity(intent);
							}
						}
					}
				}
