/*
 * Handles the pick-site screen's location detail reply. It parses the JSON into a
 * LocationDetailResult stored on the activity. When success is not 1, it shows a toast with the
 * server's error message. Otherwise it makes the first area shop the activity's current shop and
 * saves that shop's id under the AreashopId preference.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.List;

import org.json.JSONObject;

class LocationDetailResponseListener implements Listener<JSONObject> {

	LocationDetailResponseListener(PickSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonResult) {
		if (jsonResult == null) {
			Log.e("PickSite", "get jsonResult is null");
		} else {
			activity.locationDetailResult = activity.gson.fromJson(String.valueOf(jsonResult), LocationDetailResult.class);
			if (activity.locationDetailResult.getSuccess() != 1) {
				// 获提货点失败
				Log.e("location", "获提货点失败");
				ToastUtil.showToast("获提货点失败：" + activity.locationDetailResult.getErrMsg());
			} else {
				List<LocationDetailResult.AreaShop> areaShops = activity.locationDetailResult.data.area_shops;
				// An empty or missing shop list leaves activity.areaShop and the saved AreashopId
				// as they were.
				if (areaShops != null && areaShops.size() > 0) {
					activity.areaShop = areaShops.get(0);
					PrefsHelper.saveString(activity.getApplicationContext(), "AreashopId", activity.areaShop.areashop_id);
				}
			}
		}
	}

	final PickSiteActivity activity;
}
