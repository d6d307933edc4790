/*
 * Handles the reply to the school selection request. On failure it shows a fixed toast. On success
 * it saves the returned cookie and the chosen location's id, name and address in preferences. It
 * then asks the activity to load that location's detail, opens the navigation activity, clears the
 * app's site-selected flag and finishes the pick-site screen.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.ResponseResult;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolSelectResponseListener implements Listener<JSONObject> {

	SchoolSelectResponseListener(SchoolItemClickListener itemClickListener, int pos) {
		this.itemClickListener = itemClickListener;
		this.position = pos;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			Log.e("PickSite", "get jsonResult is null");
		} else {
			ResponseResult response = itemClickListener.activity.gson.fromJson(String.valueOf(jsonResult), ResponseResult.class);
			if (response.getSuccess() != 1) {
				// 选提货点出现异常
				ToastUtil.showToast("选取提货点出现异常");
			} else {
				try {
					// saveCookies runs first, so a reply without a Cookie key throws before
					// anything is saved or navigated, and the pick-site screen stays open.
					CookieStore.saveCookies(itemClickListener.activity.getApplicationContext(), jsonResult.getString("Cookie"));
					// SplashAnimationListener checks SchoolId and SchoolName on the next start,
					// and both must be non-empty for it to skip the pick-site screen.
					PrefsHelper.saveString(itemClickListener.activity.getApplicationContext(), "SchoolId",
							itemClickListener.locations.get(position).id);
					PrefsHelper.saveString(itemClickListener.activity.getApplicationContext(), "SchoolName",
							itemClickListener.locations.get(position).name);
					PrefsHelper.saveString(itemClickListener.activity.getApplicationContext(), "SchoolAddr",
							itemClickListener.locations.get(position).address);
					itemClickListener.activity.loadLocationDetail(itemClickListener.locations.get(position));
					itemClickListener.activity.startActivity(new Intent(itemClickListener.activity, NavigationActivity.class));
					itemClickListener.activity.app.setSiteSelected(false);
					// finish comes after startActivity, so the navigation activity takes this
					// screen's place.
					itemClickListener.activity.finish();
				} catch (JSONException e) {
					Log.e("Cookie", "设置本地 Cookie", e);
				}
			}
		}
	}

	final SchoolItemClickListener itemClickListener;
	final int position;
}
