/*
 * Handles the slide-show reply for HomeFragment. On success it draws the slides and caches the
 * result in the App object; a null reply, or a success value other than 1, only shows a toast and
 * caches nothing.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.SlidesResult;

import org.json.JSONObject;

class SlidesCallback implements Listener<JSONObject> {
    private final HomeFragment fragment;

    SlidesCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            Log.e("slides", "获取轮播图片失败");
            ToastUtil.showToast("获取轮播图片失败：" + response);
        } else {
            SlidesResult result = this.fragment.gson.fromJson(String.valueOf(response), SlidesResult.class);
            if (result.getSuccess() != 1) {
                ToastUtil.showToast("获取轮播图片失败：" + result.getErrMsg());
                return;
            }

            // The slides are drawn before caching, and the cached result is what onCreateView
            // later shows instead of making a new request.
            this.fragment.showSlides(result);
            this.fragment.app.setSlidesResult(result);
        }

    }
}
