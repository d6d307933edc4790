package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import com.android.volley.Response.Listener;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.GoodsResult;
import com.fennerix.fruitmarket.ui.PickSiteActivity;

import org.json.JSONObject;

/**
 * Fills the goods list and caches it; a failure sends the user to pick a site, since goods depend
 * on the chosen site.
 */
class GoodsCallback implements Listener<JSONObject> {
    private final HomeFragment fragment;
    private final LayoutInflater inflater;

    GoodsCallback(HomeFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            Log.e("goods", "获取商品列表失败");
            ToastUtil.showToast("获取商品列表失败：" + response);
        } else {
            System.out.println("商品详情是："+response);
            GoodsResult result = this.fragment.gson.fromJson(String.valueOf(response), GoodsResult.class);
            System.out.println("商品详情是："+result);
            if(result.getSuccess()!=1){
                ToastUtil.showToast("获取商品列表失败：" + result.getErrMsg());
                // A failed request opens the site picker, and homeDataLoaded stays unset so the
                // next view requests again.
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), PickSiteActivity.class));
                return;
            }
            this.fragment.showGoods(result, this.inflater, this.fragment.fruitContainer);
            this.fragment.app.setGoodsResult(result);
            // homeDataLoaded is set only here, so the cached slides are reused only once goods have
            // also loaded.
            this.fragment.app.setHomeDataLoaded(true);
        }

    }
}
