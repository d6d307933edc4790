/*
 * Receives the coupon query reply and parses it into the activity's couponResult. When success is
 * 1, it shows the coupons and caches the parsed result as JSON in preferences under the key
 * CouponListResult. Otherwise it toasts the server error.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CouponListResult;

import org.json.JSONObject;

/** 优惠券查询回调
 */
class CouponListCallback implements Listener<JSONObject> {
    final CouponActivity activity;

    CouponListCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {

            Log.e("CouponList", "get couponList is null");
        } else {
            // The result is stored on the activity before the success check, so even a failed
            // reply replaces the earlier couponResult.
            activity.couponResult = activity.gson.fromJson(String.valueOf(jsonObject), CouponListResult.class);
            if(activity.couponResult.getSuccess()!=1){
                ToastUtil.showToast("获取优惠券失败："+activity.couponResult.getErrMsg());
            }else{
                activity.showCoupons(activity.couponResult);
                PrefsHelper.saveString(activity.getApplicationContext(), "CouponListResult",activity.gson.toJson(activity.couponResult));
            }

        }
    }
}
