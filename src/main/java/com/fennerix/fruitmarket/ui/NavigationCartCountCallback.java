/*
 * Turns a cart reply into the number shown on the navigation cart badge. A null reply is logged
 * and toasted, and a success flag other than 1 shows a toast and opens PickSiteActivity. On
 * success with at least one goods entry it sums the count of every entry whose type isn't
 * free_good, ignoring case, and passes the total to updateCartBadge.
 */
package com.fennerix.fruitmarket.ui;

import android.content.Intent;
import android.util.Log;

import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CartResult;

import org.json.JSONObject;

class NavigationCartCountCallback implements com.android.volley.Response.Listener<JSONObject> {

    final NavigationActivity activity;

    NavigationCartCountCallback(NavigationActivity navigationactivity) {
        activity = navigationactivity;
    }

    public void onResponse(JSONObject jsonresult) {
        if (jsonresult == null) {
            Log.e("cart", "\u83B7\u53D6\u8D2D\u7269\u8F66\u5217\u8868\u5931\u8D25");
            ToastUtil.showToast("\u83B7\u53D6\u8D2D\u7269\u8F66\u5217\u8868\u5931\u8D25\uFF01");
        } else {
            CartResult cartresult = activity.gson.fromJson(String.valueOf(jsonresult), CartResult.class);
            if (cartresult.getSuccess() != 1) {
                ToastUtil.showToast("\u8BF7\u5148\u9009\u62E9\u63D0\u8D27\u70B9\uFF01");
                activity.startActivity(new Intent(activity, PickSiteActivity.class));
            } else if (cartresult.data != null && cartresult.data.goods != null && cartresult.data.goods.size() >= 1) {
                CartResult.CartContent cartcontent = cartresult.data;
                int count = 0;
                // Free gift goods are left out of the badge count
                for (int j = 0; j < cartcontent.goods.size(); j++) {
                    CartResult.CartData cartdata = cartcontent.goods.get(j);
                    if (!StringUtils.isEmpty(cartdata.type) && cartdata.type.equalsIgnoreCase("free_good"))
                        continue;
                    // Example: entries with counts 2 and 3 plus a free_good entry of 1 give a
                    // badge of 5.
                    count += cartdata.count;
                }

                activity.updateCartBadge(count);
            }
        }
    }
}
