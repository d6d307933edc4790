/*
 * Opens the coupon screen from the personal center only when the stored "isLogin" preference
 * equals "yes", ignoring case. Otherwise the click does nothing. The intent names the source
 * screen and passes a coupon limit of "0.0".
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.StringUtils;
import com.fennerix.fruitmarket.ui.CouponActivity;

class CouponClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    CouponClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 需在登录状态下才能进入
        // 判断是否登录
        String loginState = PrefsHelper.getString(fragment.getActivity().getApplicationContext(), "isLogin");
        if (!StringUtils.isEmpty(loginState) && "yes".equalsIgnoreCase(loginState)) {
            Intent intent = new Intent(fragment.getActivity(), CouponActivity.class);
            intent.putExtra("source", "HomePersonalCenterFragment");
            // The limit is passed as a String, not a number, so the receiving screen must read it
            // as a string extra.
            intent.putExtra("couponLimit", "0.0");
            fragment.startActivity(intent);
        }
    }
}
