/*
 * Parses the coupon list response and, when success is 1, shows the number of coupons in brackets
 * in the personal center; for example, three coupons display "(3)". A null response is only
 * logged, and any other success value leaves the count unchanged.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import com.fennerix.fruitmarket.model.response.CouponListResult;

import java.util.List;

import org.json.JSONObject;

class CouponListCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PersonalCenterFragment fragment;

    CouponListCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (null == jsonResult) {
            Log.e("CouponList", "get couponList is null");
        } else {
            // Goes through the string form because Gson parses JSON text, not org.json objects.
            CouponListResult couponListResult = fragment.gson.fromJson(String.valueOf(jsonResult),
                    CouponListResult.class);
            if (couponListResult.getSuccess() == 1) {
                List<?> couponList = couponListResult.data;
                fragment.couponCountText.setText("(" + couponList.size() + ")");
            }
        }
    }
}
