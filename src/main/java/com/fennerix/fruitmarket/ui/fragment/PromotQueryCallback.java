/*
 * Decides whether the personal center shows the registration promotion row. The row is revealed
 * only when the query succeeds and its first entry is unused and has type "reg_prom", ignoring
 * case. In that case it shows the promotion name and stores prom_id on the fragment for
 * PromotClickListener. Only the first entry is examined; every other case changes nothing.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennerix.fruitmarket.model.response.PromotQueryResult;

import org.json.JSONObject;

class PromotQueryCallback implements com.android.volley.Response.Listener<JSONObject> {
    final PersonalCenterFragment fragment;
    final RelativeLayout layout;
    final TextView label;

    PromotQueryCallback(PersonalCenterFragment fragment, RelativeLayout layout, TextView label) {
        this.fragment = fragment;
        this.layout = layout;
        this.label = label;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (null == jsonObject) {
            Log.e("Slide", "get jsonResult is null");
        } else {
            PromotQueryResult promotquery = fragment.gson.fromJson(String.valueOf(jsonObject),
                    PromotQueryResult.class);
            if (null != promotquery) {
                // success must be exactly 1. For example, data [{used:false, type:"REG_PROM"}]
                // reveals the row, while [{used:true, ...}] or an empty list leaves the row as it
                // was.
                if (promotquery.getSuccess() == 1) {
                    // 注册赠优惠券促销活动是否已经领取
                    if (promotquery.data.size() > 0 && !promotquery.data.get(0).used
                            && promotquery.data.get(0).type.equalsIgnoreCase("reg_prom")) {
                        layout.setVisibility(View.VISIBLE);
                        // 显示活动名称
                        label.setText(promotquery.data.get(0).name);
                        // 保存活动ID
                        fragment.promotId = promotquery.data.get(0).prom_id;
                    }
                }
            }
        }
    }
}
