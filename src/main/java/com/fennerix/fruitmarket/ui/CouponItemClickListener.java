/*
 * Picks a coupon for order confirmation. A tap acts only when the screen was opened from
 * OrderConfirmActivity. The coupon at that position is checked against couponLimit; if it passes,
 * its id and amount are returned in the result intent and the screen closes.
 */
package com.fennerix.fruitmarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.response.CouponListResult;

// 选择优惠券
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponActivity activity;

    CouponItemClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.source.equalsIgnoreCase("OrderConfirmActivity")) {

            CouponListResult.CouponData coupon = activity.coupons.get(position);
            // A coupon is refused when its limit is positive and above couponLimit. For
            // example, a limit of 50 is refused when couponLimit is below 50. A limit of 0
            // always passes.
            if(Float.compare(Float.valueOf(coupon.order_limit),0.0f)>0 && Float.compare(Float.valueOf(coupon.order_limit),activity.couponLimit)>0) {
                ToastUtil.showToast("优惠券使用额度限制不满足");
                return;
            }
            Intent intent = new Intent(activity, OrderConfirmActivity.class);

            // The id is parsed to an int here, so a non-numeric id throws NumberFormatException.
            intent.putExtra("CouponId", Integer.parseInt(coupon.id));
            intent.putExtra("CouponNum", coupon.amount);
            Toast.makeText(activity,coupon.amount,Toast.LENGTH_SHORT).show();

            // RESULT_OK with this intent delivers CouponId and CouponNum to the caller's
            // onActivityResult.
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }

}
