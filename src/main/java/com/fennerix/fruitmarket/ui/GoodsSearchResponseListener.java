/*
 * Handles the goods search reply for the goods list screen. A null body is only logged, and a
 * result whose success flag is not 1 shows an error toast. Any other result is handed to the
 * activity, which adds one row per item into its content container.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.model.response.GoodsListResult;
import com.fennerix.fruitmarket.c.ToastUtil;

import org.json.JSONObject;

/**
 * 商品搜索返回
 */
class GoodsSearchResponseListener implements Listener<JSONObject> {
    /**
     * 外访问商品列表Activity
     */
    final GoodsListActivity activity;

    GoodsSearchResponseListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("goodsList", "get jsonResult is null");
        } else {
            // The body is re-serialized to text and mapped onto GoodsListResult with the
            // activity's shared Gson.
            GoodsListResult resultData = activity.gson.fromJson(String.valueOf(jsonObject),
                    GoodsListResult.class);
            // Only a success value of exactly 1 counts as success; any other value stops before
            // rows are added.
            if (resultData.getSuccess() != 1) {
                Log.e("goodsList", "get jsonResult is null");
                ToastUtil.showToast("搜索结果发生错误");
                return;
            }
            // The same row builder as the category listener is used, so both kinds of result share
            // one layout.
            activity.addResultRows(resultData, activity.contentContainer, activity.inflater);
        }
    }
}
