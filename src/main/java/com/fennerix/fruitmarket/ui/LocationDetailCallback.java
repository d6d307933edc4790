/*
 * Parses the store detail reply into a LocationDetailResult and passes it to showStoreDetail. A
 * null body is logged and nothing is shown.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.LocationDetailResult;

import org.json.JSONObject;

/**
 * Display school detail.
 *
 */
class LocationDetailCallback implements Listener<JSONObject> {
    final StoreDetailActivity activity;

    LocationDetailCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("PickSite", "get jsonResult is null");
        } else {
            LocationDetailResult resultObject =  activity.gson.fromJson(String.valueOf(jsonObject), LocationDetailResult.class);

            // The parsed result is passed on without a success check, so showStoreDetail also
            // receives error replies.
            activity.showStoreDetail(resultObject);
        }

    }
}
