/*
 * Fills the personal-center point and balance labels from the account reply. The labels stay
 * unchanged when the reply is null, unsuccessful or has no data.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;

import org.json.JSONObject;

class AccountCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PersonalCenterFragment fragment;

    AccountCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonResult) {
        if (null == jsonResult) {
            Log.e("Account", "get account is null");
        } else {
            // optJSONObject and optInt give null and 0 for missing keys, so a malformed reply
            // falls through without throwing.
            JSONObject data = jsonResult.optJSONObject("data");
            // 未登录时 success 为 0 且没有 data，保持原样
            if (jsonResult.optInt("success") == 1 && data != null) {
                // 与优惠券数量相同，显示为 "(120)"
                fragment.pointsText.setText("(" + data.optString("point") + ")");
                // optString gives empty text for a missing key, which shows as "()".
                fragment.balanceText.setText("(" + data.optString("balance") + ")");
            }
        }
    }
}
