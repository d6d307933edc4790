/*
 * Volley listener for the user-info request. On success it stores the returned data in
 * PersonInfoActivity's static personInfo, then asks the activity to show the full result.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.model.response.UserInfoResult;

import org.json.JSONObject;

class PersonInfoCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PersonInfoActivity activity;

    PersonInfoCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            UserInfoResult jsonResult = activity.gson.fromJson(String.valueOf(jsonObject), UserInfoResult.class);
            // A null parse or a success value other than 1 leaves both personInfo and the screen
            // unchanged.
            if (jsonResult != null && jsonResult.getSuccess() == 1) {
                // The field is static, so the data outlives this activity instance and is visible
                // to any code that reads PersonInfoActivity.personInfo.
                PersonInfoActivity.personInfo = jsonResult.data;
                if (!StringUtils.isEmpty(jsonResult.data.headPic)) {
                }
                activity.showUserInfo(jsonResult);
            }
        }
    }
}
