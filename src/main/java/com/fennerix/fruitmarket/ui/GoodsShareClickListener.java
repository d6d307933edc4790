/*
 * Opens the share dialog for the goods shown on the detail screen. It uses the loaded detail's
 * title, description and first image, and shows a server-error toast if no detail has loaded yet.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.view.ShareDialog;

/**
 * 商品分享按钮点击事件
 */
class GoodsShareClickListener implements View.OnClickListener {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    GoodsShareClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The detail is null until GoodsDetailResponseListener has stored it.
        if (activity.detail != null) {
            // The first image is used as the share picture; with no images, an empty path is
            // passed.
            String shareImageUrl = "";
            if (activity.detail.data.imgs.size() != 0) {
                shareImageUrl = activity.detail.data.imgs.get(0).path;
            }
            new ShareDialog(activity, activity.detail.data.title, activity.detail.data.desc,
                    shareImageUrl, "http://www.fruitshop.example/index.html#").show();
        } else {
            ToastUtil.showToast("服务器异常");
        }
    }
}
