/*
 * Drives the coupon choice on the order confirmation screen without the network: a coupon list is
 * stored in the CouponListResult preference, and cart replies are fed straight to
 * OrderConfirmCartCallback. Each reply makes the screen pick a coupon for the cart's final_sum and
 * show the price to pay; a hand pick arrives through onActivityResult with request code 292.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.fennerix.fruitmarket.AppTest;

import org.json.JSONObject;
import org.junit.Test;

public class OrderConfirmCouponTest extends AppTest {

    private static String coupon(String id, String amount, String limit) {
        // Builds one coupon entry; order_limit is the minimum total the coupon requires.
        return "{\"id\":\"" + id + "\",\"name\":\"c\",\"amount\":\"" + amount + "\",\"order_limit\":\"" + limit + "\"}";
    }

    // the cart reply as the shop sends it: one line and one free gift
    private static JSONObject cart(String finalSum) throws Exception {
        // final_sum is inserted unquoted, as a JSON number.
        return new JSONObject("{\"success\":1,\"errMsg\":\"\",\"data\":{\"final_sum\":" + finalSum + ",\"goods\":["
                + "{\"id\":\"1\",\"count\":2,\"name\":\"a\",\"sell_price\":\"5.00\"},"
                + "{\"id\":\"8\",\"count\":2,\"name\":\"g\",\"sell_price\":\"0.00\",\"type\":\"free_good\"}]}}");
    }

    @Test
    public void theLargestCouponWhoseMinimumTheTotalMeetsIsTaken() throws Exception {
        savePref("CouponListResult", "{\"success\":1,\"errMsg\":\"\",\"data\":[" + coupon("1", "5", "0") + ","
                + coupon("2", "10", "40") + "," + coupon("3", "20", "60") + "," + coupon("4", "6", "-1") + "]}");
        OrderConfirmActivity activity = launch(OrderConfirmActivity.class);
        OrderConfirmCartCallback callback = new OrderConfirmCartCallback(activity);

        // With a total of 50 the coupons whose limit is at most 50 are 1, 2 and 4; the largest, 10
        // from coupon 2, is taken and 50 − 10 = 40.00, the count shows all 4 coupons, and the gift
        // line is left out of the list.
        callback.onResponse(cart("50"));
        assertEquals(2, activity.couponId);
        assertEquals("10.0 元", activity.couponNumText.getText().toString());
        assertEquals("(4)", activity.couponCountText.getText().toString());
        assertEquals("40.00", activity.priceText.getText().toString());
        assertEquals(1, activity.goodsList.getAdapter().getCount());

        // no minimum (0 or less) only; the earlier pick does not carry over; never below 0.01
        callback.onResponse(cart("4"));
        // With a total of 4 only coupons 1 (5) and 4 (6) qualify; 6 wins, and 4 − 6 is below zero,
        // so the price floors at 0.01.
        assertEquals(4, activity.couponId);
        assertEquals("6.0 元", activity.couponNumText.getText().toString());
        assertEquals("0.01", activity.priceText.getText().toString());

        // a coupon picked by hand
        activity.onActivityResult(292, Activity.RESULT_OK, new Intent().putExtra("CouponId", 1).putExtra("CouponNum", "2.5"));
        assertEquals(1, activity.couponId);
        assertEquals("1.50", activity.priceText.getText().toString());
        activity.onActivityResult(292, Activity.RESULT_OK, new Intent().putExtra("CouponId", 1).putExtra("CouponNum", "4"));
        assertEquals("0.01", activity.priceText.getText().toString());

        // a reloaded cart that no coupon fits drops the picked one
        OrderConfirmActivity.couponList.data.remove(3);
        OrderConfirmActivity.couponList.data.remove(0);
        callback.onResponse(cart("4"));
        assertEquals(0, activity.couponId);
        assertEquals("0.0 元", activity.couponNumText.getText().toString());
    }
}
