/*
 * Handles the lottery reply requested by PromotQueryCallback. It parses the JSON into
 * ChouJiangResult and, on success with a non-zero code, opens LotteryActivity with that code as
 * the ChouCode extra.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.fennerix.fruitmarket.model.response.ChouJiangResult;

import org.json.JSONObject;

class LotteryCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PromotQueryCallback parent;

    LotteryCallback(PromotQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            ChouJiangResult result = parent.activity.gson.fromJson(String.valueOf(jsonObject), ChouJiangResult.class);
            // A null parse or a success value other than 1 ends silently. A code of 0 also opens
            // nothing: success 1 with code 0 shows no screen.
            if (result != null && result.getSuccess() == 1) {
                if (result.data.code != 0) {
                    Intent intent = new Intent(parent.activity,
                            LotteryActivity.class);
                    intent.putExtra("ChouCode",
                            result.data.code);
                    parent.activity.startActivity(intent);
                }
            }
        }
    }
}
