package com.fennerix.fruitmarket.ui;

import org.json.JSONObject;

/**
 * Shows the raw JSON reply in test2Text.
 */
class MainSecondaryTextCallback implements com.a.a.z<JSONObject> {

    final MainActivity activity;

    MainSecondaryTextCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * jsonObject must not be null, or toString throws.
     */
    public void a(JSONObject jsonObject) {
        activity.test2Text.setText(jsonObject.toString());
    }
}
