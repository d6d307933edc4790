/*
 * Handles the add-to-cart tap on the goods detail screen by reading state held on
 * GoodsDetailActivity: the same-day flag, the night hours, the stock flag, the chosen quantity and
 * the loaded detail. If every check passes, it posts the goods id and count through the activity's
 * request helper. AddToCartResponseListener handles the reply and reaches this activity through
 * this listener.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情界面中加入购物车按钮点击事件
 */
class AddToCartClickListener implements View.OnClickListener {
    /**
     * 外访问商品详情Activity
     */
    final GoodsDetailActivity activity;

    AddToCartClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isToday) {
            Date date = new Date(System.currentTimeMillis());
            int hour = date.getHours();
            // Both bounds are exclusive. With nightStartHour 22 and nightEndHour 6, taps at 23:xx
            // or 05:xx are blocked, while taps at 22:xx or 06:xx go on. A blocked tap only greys
            // the button and sends nothing.
            if (hour > activity.nightStartHour || hour < activity.nightEndHour) {
                activity.submitCartLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                return;
            }
        }
        if (activity.outOfStock) {
            activity.submitCartLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray));
            return;
        }
        // Stock arrives as the store_nums string and is parsed here. Buying exactly the stock
        // count is allowed; one more shows the toast.
        if (activity.quantity > Integer.parseInt(activity.detail.data.store_nums)) {
            ToastUtil.showToast("该商品库存不足，请重新购买");
            return;
        }

        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("gid", activity.goodsId);
            params.put("count", String.valueOf(activity.quantity));
            // free_goods is always sent as an empty value.
            params.put("free_goods", "");
            activity.requestWithParams(Request.Method.POST, ApiUrl.CART_ADD.getUrl(),
                    params, new AddToCartResponseListener(this));
        } catch (Exception e) {
            Log.e("code", "json 出错", e);
        }
    }
}
