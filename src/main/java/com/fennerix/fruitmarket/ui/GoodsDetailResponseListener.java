/*
 * Handles the goods detail reply. The parsed DetailResult is stored on the activity, where the
 * share and add-to-cart listeners read it. A missing result or a zero success flag closes the
 * screen. Otherwise the slide images are loaded and the detail is bound to the views.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.DetailResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

/**
 * 获取商品详情返回
 */
class GoodsDetailResponseListener implements Listener<JSONObject> {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    GoodsDetailResponseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("detail", "获取商品详情失败");
            ToastUtil.showToast("获取商品详情失败：" + jsonObject);
        } else {
            // The detail field stays null until this assignment, which is why
            // GoodsShareClickListener checks it first.
            activity.detail = activity.gson.fromJson(String.valueOf(jsonObject),
                    DetailResult.class);
            // This test accepts any success value other than 0, unlike the other listeners, which
            // require exactly 1.
            if (activity.detail == null || activity.detail.success == 0) {
                activity.finish();
                return;
            }
            // The slides are loaded before bindDetail, and both read the detail just stored.
            activity.loadSlideImage();
            activity.bindDetail(activity.detail.data);
        }
    }
}
