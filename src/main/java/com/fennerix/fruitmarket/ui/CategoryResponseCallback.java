/*
 * Volley success listener that parses the category JSON into a CategoryResult with the activity's
 * Gson and passes it to fillCategories. A null body is only logged.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.CategoryResult;

import org.json.JSONObject;

/**
 * Fill category datas.
 */
class CategoryResponseCallback implements Listener<JSONObject> {
    final CategoryActivity activity;

    CategoryResponseCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("Slide", "get jsonResult is null");
        } else {

            // The JSONObject is turned back into a string so that Gson can map it onto
            // CategoryResult.
            CategoryResult result = activity.gson.fromJson(String.valueOf(jsonObject), CategoryResult.class);


            System.out.println(result.toString());
            if (result != null) {
                activity.fillCategories(result);
            }
        }
    }
}
