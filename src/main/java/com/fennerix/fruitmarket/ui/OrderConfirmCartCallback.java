/*
 * Loads the cart for the order confirmation screen and prices it. The parsed reply is stored on
 * the activity as cart, whose final_sum the click listeners read later. When a successful coupon
 * list is cached on OrderConfirmActivity, it picks the largest coupon the cart total qualifies
 * for. It then shows the coupon amount and the price after discount, drops free_good entries from
 * the goods and binds the rest to the goods list view.
 */
package com.fennerix.fruitmarket.ui;

import android.util.Log;

import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CartResult;
import com.fennerix.fruitmarket.model.response.CartResult.CartData;
import com.fennerix.fruitmarket.model.response.CouponListResult.CouponData;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class OrderConfirmCartCallback implements com.android.volley.Response.Listener<JSONObject> {

    final OrderConfirmActivity activity;

    OrderConfirmCartCallback(OrderConfirmActivity orderconfirmactivity) {
        activity = orderconfirmactivity;
    }

    public void onResponse(JSONObject jsonresult) {
        if (jsonresult == null) {
            Log.e("cart", "\u83B7\u53D6\u8D2D\u7269\u8F66\u5217\u8868\u5931\u8D25");
            ToastUtil.showToast("\u83B7\u53D6\u8D2D\u7269\u8F66\u5217\u8868\u5931\u8D25\uFF01");
        } else {
            // The assignment comes before the success check, so even a failed reply replaces the
            // activity's previous cart.
            activity.cart = activity.gson.fromJson(String.valueOf(jsonresult), CartResult.class);
            if (activity.cart.getSuccess() != 1) {
                ToastUtil.showToast((new StringBuilder()).append("\u83B7\u53D6\u8D2D\u7269\u8F66\u5217\u8868\u5931\u8D25\uFF1A").append(activity.cart.getErrMsg()).toString());
            } else {
                // With data null or no goods, nothing on the screen is updated.
                if (activity.cart.data != null && activity.cart.data.goods.size() > 0)
                {
                    // couponList is static; it is null until the coupon list was opened once.
                    if (OrderConfirmActivity.couponList != null && OrderConfirmActivity.couponList.getSuccess() == 1)
                    {
                        List<CouponData> list = OrderConfirmActivity.couponList.data;
                        // Reset so that a stale coupon never carries over into this pick.
                        activity.couponId = 0;
                        activity.couponNum = 0.0F;
                        // The coupon amount text set here is written again, from couponNum, once
                        // the coupon block ends.
                        if (list.size() == 0)
                        {
                            activity.couponNum = 0.0F;
                            activity.couponNumText.setText("0 \u5143");
                            activity.couponCountText.setText("(0)");
                        } else
                        {
                            activity.couponCountText.setText((new StringBuilder()).append("(").append(list.size()).append(")").toString());
                            // Picks the largest coupon whose order limit the cart total meets
                            Iterator<CouponData> iterator = list.iterator();
                            do
                            {
                                if (!iterator.hasNext())
                                    break;
                                CouponData coupondata = iterator.next();
                                // order_limit and amount are strings parsed as floats, so a
                                // non-numeric value throws out of onResponse. A coupon qualifies
                                // when its limit is zero or less, or at most final_sum, and only a
                                // strictly larger amount replaces the pick. Example: final_sum 30
                                // with coupons (limit 0, amount 5), (limit 20, amount 8) and
                                // (limit 50, amount 15) picks the 8, since 50 exceeds 30.
                                if ((Float.compare(Float.valueOf(coupondata.order_limit), 0.0F) <= 0 || Float.compare(Float.valueOf(coupondata.order_limit), activity.cart.data.final_sum) <= 0) && Float.compare(Float.valueOf(coupondata.amount), activity.couponNum) > 0)
                                {
                                    // couponId only changes when a better coupon is found, so with
                                    // no match it stays 0.
                                    activity.couponId = Integer.parseInt(coupondata.id);
                                    activity.couponNum = Float.parseFloat(coupondata.amount);
                                }
                            } while (true);
                        }
                    }
                    // This runs whether or not a coupon list was cached; with none cached,
                    // couponNum keeps whatever value the activity already held.
                    activity.couponNumText.setText((new StringBuilder()).append(activity.couponNum).append(" \u5143").toString());
                    // When the coupon covers the whole total, the price shows 0.01 instead of zero
                    // or a negative amount. Example: final_sum 8 and couponNum 10 show 0.01, while
                    // final_sum 30 and couponNum 8 show 22 formatted by decimalFormat.
                    if (Float.compare(activity.cart.data.final_sum, activity.couponNum) <= 0)
                        activity.priceText.setText(String.valueOf(0.01D));
                    else
                        activity.priceText.setText(activity.decimalFormat.format(activity.cart.data.final_sum - activity.couponNum));
                    // Removal goes through the iterator itself, which is how an element can be
                    // dropped mid-traversal; it changes activity.cart, so the adapter built
                    // afterwards is handed the activity after free_good entries are gone.
                    Iterator<CartData> iterator = activity.cart.data.goods.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                            break;
                        CartData cartdata = iterator.next();
                        if (!StringUtils.isEmpty(cartdata.type) && cartdata.type.equalsIgnoreCase("free_good"))
                            iterator.remove();
                    } while (true);
                    activity.goodsList = (AllShowListView)activity.findViewById(R.id.listView_orderconfirm_goodslist);
                    activity.goodsList.setAdapter(new OrderConfirmAdapter(activity, activity.getApplicationContext()));
                }
            }
        }
    }
}
