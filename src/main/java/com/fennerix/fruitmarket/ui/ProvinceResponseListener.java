/*
 * Handles the reply to the location list request from ProvinceItemClickListener by parsing it into
 * LocationsResult on the activity and asking the activity to show the site list.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.LocationsResult;
import com.fennerix.fruitmarket.c.CookieStore;

import org.json.JSONException;
import org.json.JSONObject;

class ProvinceResponseListener implements Listener<JSONObject> {

	ProvinceResponseListener(ProvinceItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			Log.e("PickSite", "get jsonResult is null");
		} else {
			outer.activity.locationsResult = outer.activity.gson.fromJson(String.valueOf(jsonResult), LocationsResult.class);
			outer.activity.showSiteList();
			try {
				// The Cookie key is optional here: the has check makes a reply without it skip
				// saving instead of logging an exception. showSiteList has already run in either
				// case.
				if (jsonResult.has("Cookie")) {
					CookieStore.saveCookies(outer.activity.getApplicationContext(), jsonResult.getString("Cookie"));
				}
			} catch (JSONException e) {
				Log.e("Cookie", "设置本地 Cookie", e);
			}
			
		}
	}

	final ProvinceItemClickListener outer;
}
