/*
 * Receives the city list and picks the city that matches the one saved under "myCity" in
 * preferences. It shows that city's name, then requests its delivery locations, and
 * LocationsCallback takes over from there. Failures are only logged.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.CitysResult;

import org.json.JSONObject;

class CitysCallback implements Listener<JSONObject> {
    PickSiteActivity activity;

    CitysCallback(PickSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            Log.e("PickSite", "get jsonResult is null");
        } else {
            // The result is kept on the activity so that later steps read the same list.
            activity.cityResult = activity.gson.fromJson(String.valueOf(jsonResult), CitysResult.class);
            if (activity.cityResult.getSuccess() != 1) {
                Log.e("PickSite", "get jsonResult is：" + activity.cityResult.getErrMsg());
            } else {
                String locationCity = com.fennerix.fruitmarket.c.PrefsHelper.getString(activity, "myCity");

                // The first city is the default, so get(0) throws if the list is empty.
                int selectedCityId = activity.cityResult.data.get(0).id;
                String selectedCityName = activity.cityResult.data.get(0).city;
                if (!StringUtils.isEmpty(locationCity)) {
                    // 找到匹配的城市
                    for (CitysResult.CityData city : activity.cityResult.data) {
                        // The match works either way by substring: the saved and listed names
                        // match when either one contains the other.
                        if (city.city.contains(locationCity) || locationCity.contains(city.city)) {

                            selectedCityId = city.id;
                            selectedCityName = city.city;

                            break;
                        }
                        // Adds one for each city passed before a match, starting from the field's
                        // current value. If no city matches, the first city's id and name are
                        // kept.
                        activity.selectedCityIndex++;
                    }
                } else {
                    activity.selectedCityIndex = 0;
                }

                activity.cityNameView.setText(selectedCityName);

                // 获取配送点
                activity.requestWithParams(Request.Method.GET, ApiUrl.LOCATIONS.getUrl() + selectedCityId, null, new LocationsCallback(this));
            }
        }
    }
}
