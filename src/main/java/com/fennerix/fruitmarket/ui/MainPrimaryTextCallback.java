/*
 * Shows the whole JSON reply, in its string form, in MainActivity's test1Text view, with no
 * parsing or success check.
 */
package com.fennerix.fruitmarket.ui;

import org.json.JSONObject;

class MainPrimaryTextCallback implements com.android.volley.Response.Listener<JSONObject> {

    final MainActivity activity;

    MainPrimaryTextCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onResponse(JSONObject jsonObject) {
        activity.test1Text.setText(jsonObject.toString());
    }
}
