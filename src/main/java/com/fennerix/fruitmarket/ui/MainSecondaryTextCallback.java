/*
 * Shows the whole JSON reply, in its string form, in MainActivity's test2Text view, with no
 * parsing or success check.
 */
package com.fennerix.fruitmarket.ui;

import org.json.JSONObject;

class MainSecondaryTextCallback implements com.android.volley.Response.Listener<JSONObject> {

    final MainActivity activity;

    MainSecondaryTextCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onResponse(JSONObject jsonObject) {
        activity.test2Text.setText(jsonObject.toString());
    }
}
