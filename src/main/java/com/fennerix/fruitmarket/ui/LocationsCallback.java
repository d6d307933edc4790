/*
 * Parses the delivery-location reply and stores it on the activity. It then shows the city list
 * and the site list, in that order. A null reply is only logged.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.LocationsResult;

import org.json.JSONObject;

class LocationsCallback implements Listener<JSONObject> {
    CitysCallback parent;

    LocationsCallback(CitysCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (jsonResult == null) {
            Log.e("PickSite", "get jsonResult is null");
        } else {
            // The activity is reached through the CitysCallback that made this request.
            parent.activity.locationsResult = parent.activity.gson.fromJson(String.valueOf(jsonResult), LocationsResult.class);

            parent.activity.showCityList();
            parent.activity.showSiteList();
        }
    }
}
