/*
 * Handles the promotion query for the order shown in OrderDetailActivity and acts on the first
 * promotion returned, by type. A "reg_prom" shows a confirm dialog whose buttons are
 * PromotConfirmListener and DialogCancelListener. A "lottery_prom" sends a follow-up GET that
 * LotteryCallback answers. A "share_prom" saves the promotion id and opens RedShareActivity unless
 * the order came from the order list.
 */
package com.fennerix.fruitmarket.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.model.response.OrderDetailResult;
import com.fennerix.fruitmarket.model.response.PromotQueryResult;

import org.json.JSONObject;

class PromotQueryCallback implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;
    final OrderDetailResult.OrderDetail orderDetail;

    PromotQueryCallback(OrderDetailActivity activity, OrderDetailResult.OrderDetail orderDetail) {
        this.activity = activity;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            PromotQueryResult jsonResult = activity.gson.fromJson(String.valueOf(jsonObject), PromotQueryResult.class);
            // Only a parsed reply with success 1 and at least one entry goes further; anything
            // else ends with no feedback to the user.
            if (jsonResult != null && jsonResult.getSuccess() == 1) {
                if (jsonResult.data.size() > 0) {
                    PromotQueryResult.PromotQuery promotData = jsonResult.data.get(0);
                    // An already-used promotion stops here, before any type check, so none of the
                    // three actions happens again.
                    if (promotData.used) return;// 活动已经使用过了
                    if (promotData.type.equalsIgnoreCase(
                            "reg_prom")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                activity);
                        builder.setMessage("乐果园送给 Ta 吧！");
                        builder.setTitle("买一送三提醒");
                        builder.setPositiveButton("确认",
                                new PromotConfirmListener(this, jsonResult));
                        builder.setNegativeButton("取消",
                                new DialogCancelListener(this));
                        builder.create().show();
                    } else if (promotData.type.equalsIgnoreCase(
                            "lottery_prom")) {
                        // The lottery URL is the PROMOT_LOTTERY base with the order number
                        // appended directly, so order ABC123 is added to the end of the base. No
                        // parameters are sent.
                        activity.requestWithParams(Request.Method.GET, ApiUrl.PROMOT_LOTTERY
                                .getUrl()+orderDetail.order_no, null, new LotteryCallback(this));
                    } else if (promotData.type.equalsIgnoreCase(
                            "share_prom")) {
                        // Orders opened from OrderListActivity skip the share screen, because
                        // OrderItemClickListener sets that source string; any other source reaches
                        // it. Promotion types other than the three checked here do nothing.
                        if(!activity.source.equalsIgnoreCase("OrderListActivity")){
                            // The id is saved under the PromId preference key before the share
                            // screen opens, and is also passed as its promId extra.
                            PrefsHelper
                                    .saveString(
                                            activity.getApplicationContext(),
                                            "PromId",
                                            promotData.prom_id);
                            // 弹出红包分享界面
                            Intent intent = new Intent(activity,
                                    RedShareActivity.class);
                            intent.putExtra("promId",
                                    promotData.prom_id);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
