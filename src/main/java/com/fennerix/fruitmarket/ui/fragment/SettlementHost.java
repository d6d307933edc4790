/*
 * Handles the cart's settle button. A logged-out user gets a toast and the login screen. Otherwise
 * the checked rows of fragment.cartItems become a list of id/count maps, which the fragment's gson
 * serializes into the single form field "goods". That field is posted through the fragment's
 * sendJsonRequest, so the host keeps no state beyond the fragment it was built with.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.ui.LoginActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "去结算": sends the checked lines with their counts in one CART_UPDATE request; the reply goes to
 * SettlementCallback, which opens order confirmation.
 */
class SettlementHost implements View.OnClickListener {
    final CartFragment fragment;

    SettlementHost(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String loginState = PrefsHelper.getString(fragment.getActivity().getApplicationContext(), "isLogin");
        // Only a stored "yes", in any letter case, counts as logged in; a missing, blank or other
        // value goes to login and no request is made.
        if (StringUtils.isEmpty(loginState) || !"yes".equalsIgnoreCase(loginState)) {
            ToastUtil.showToast("请先登录！");
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.putExtra("from", "HomeCartFragment");
            fragment.startActivity(intent);
            return;
        }
        // goods = [{"id":"1","count":2},...]，赠品不勾选，不发送
        List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
        // Rows keep the fragment's order, and LinkedHashMap keeps "id" before "count" in each JSON
        // object.
        for (CartItemHolder holder : fragment.cartItems) {
            if (holder.checkBox.isChecked()) {
                Map<String, Object> line = new LinkedHashMap<String, Object>();
                line.put("id", holder.item.id);
                line.put("count", holder.item.count);
                goods.add(line);
            }
        }
        // With nothing checked the request is skipped rather than sending an empty list.
        if (goods.isEmpty()) {
            ToastUtil.showToast("请先选择商品");
            return;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("goods", fragment.gson.toJson(goods));
        fragment.sendJsonRequest(Request.Method.POST, ApiUrl.CART_UPDATE.getUrl(), params, new SettlementCallback(this));
    }
}
