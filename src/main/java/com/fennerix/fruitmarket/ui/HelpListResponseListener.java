/*
 * Handles the help list reply. The parsed list is stored on the activity. On success, the activity
 * builds the grouped sections; on failure, a toast shows the server's error message.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.HelpListResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

/**
 * 帮助信息列表返回
 */
class HelpListResponseListener implements Listener<JSONObject> {
    /**
     * 外访问帮助列表Activity
     */
    final HelpCenterActivity activity;

    HelpListResponseListener(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("cart", "帮助信息列表失败");
            ToastUtil.showToast("帮助信息列表失败！");
        } else {
            // buildSections reads helpList from the activity, so the list must be stored before
            // that call.
            activity.helpList = activity.gson.fromJson(String.valueOf(jsonObject),
                    HelpListResult.class);
            if (activity.helpList.getSuccess() != 1) {
                ToastUtil.showToast("帮助信息列表失败：" + activity.helpList.getErrMsg());
            } else {
                // Sections are built only when success equals 1.
                activity.buildSections();
            }
        }
    }
}
