/*
 * Handles the pickup-point detail reply for AreaShopActivity. The JSON is parsed into a
 * LocationDetailResult and stored on the activity. When the server does not report success, the
 * error message is shown and the login screen is opened; otherwise the activity renders its shops
 * from the stored result.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;

import org.json.JSONObject;

final class AreaShopCallback implements
		com.android.volley.Response.Listener<JSONObject> {
	final AreaShopActivity activity;

	AreaShopCallback(AreaShopActivity areaShopActivity) {
		activity = areaShopActivity;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		if (jsonObject == null) {
			Log.e("PickSite", "get jsonResult is null");
		} else {
			// Stored on the activity before the success check so that populateShops can read it,
			// and parsed with the activity's shared gson instance.
			activity.locationDetail = activity.gson.fromJson(String.valueOf(jsonObject), LocationDetailResult.class);
			if (activity.locationDetail.getSuccess() != 1) {
				Log.e("location", "获提货点失败");
				ToastUtil.showToast("获提货点失败："+activity.locationDetail.getErrMsg());
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
			} else {
				activity.populateShops();
			}
		}
	}
}
