package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.LocationsResult;
import com.fennerix.fruitmarket.c.CookieStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the locations reply for the tapped city name.
 */
class LocCallback implements Listener<JSONObject> {

	LocCallback(PickSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			Log.e("PickSite", "get jsonResult is null");
		} else {
			activity.locationsResult = activity.gson.fromJson(String.valueOf(jsonResult), LocationsResult.class);
			activity.showSiteList();
			try {
				if (jsonResult.has("Cookie")) {
					CookieStore.saveCookies(activity.getApplicationContext(), jsonResult.getString("Cookie"));
				}
			} catch (JSONException e) {
				Log.e("Cookie", "设置本地 Cookie", e);
			}
		}
	}

	final PickSiteActivity activity;
}
