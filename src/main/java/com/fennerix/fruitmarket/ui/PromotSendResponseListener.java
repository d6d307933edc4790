/*
 * Handles the reply to the promotion send request started by PromotSubmitClickListener. A failure
 * shows the server's error message as a short toast. Success saves the reply's Cookie string and
 * writes a confirmation into the submit listener's tip view.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;

import org.json.JSONException;
import org.json.JSONObject;

class PromotSendResponseListener implements Listener<JSONObject> {

	PromotSendResponseListener(PromotSubmitClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			System.out.println("get jsonResult is null");
		} else {
			ResponseResult response = outer.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
			if(response.getSuccess() != 1){
				Toast.makeText(outer.activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
			}else{
				// If the reply has no Cookie key, getString throws before setText, so the tip text
				// is not shown and only the log entry records it.
				try {
					CookieStore.saveCookies(outer.activity.getApplicationContext(), jsonResult.getString("Cookie"));
					outer.tipView.setText("水果已送出，请尽快通知小伙伴领取");
				} catch (JSONException e) {
					Log.e("Cookie", "设置本地 Cookie", e);
				}
				
			}
		}
	}

	final PromotSubmitClickListener outer;
}
