/*
 * Handles the reply for one help page. The parsed result is stored on the activity. On success,
 * the page content is shown under the title given when this listener was created. On failure, a
 * toast shows the server's error message.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.HelpDetailResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

/**
 * 帮助详情返回
 */
class HelpDetailResponseListener implements Listener<JSONObject> {
    /**
     * 外访问帮助详情Activity
     */
    final HelpInfoPageActivity activity;
    /**
     * 标题
     */
    final String pageTitle;

    /**
     * pageTitle is fixed at construction, so each page request needs its own listener.
     */
    HelpDetailResponseListener(HelpInfoPageActivity activity, String pageTitle) {
        this.activity = activity;
        this.pageTitle = pageTitle;
    }



    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("help", "帮助信息详情失败");
            ToastUtil.showToast("帮助信息详情失败！");
        } else {
            // The result is kept on the activity, so it stays available after this callback
            // returns.
            activity.helpDetail = activity.gson.fromJson(String.valueOf(jsonObject),
                    HelpDetailResult.class);
            if (activity.helpDetail.getSuccess() != 1) {
                ToastUtil.showToast("帮助信息详情失败：" + activity.helpDetail.getErrMsg());
            } else {
                // The page title comes from this listener, and only the content text comes from
                // the reply.
                activity.showHelpDetail(pageTitle, activity.helpDetail.data.content);
            }
        }
    }
}
