/*
 * Handles the logout response. A null response, or a success value other than 1, shows a failure
 * toast; in the second case the toast includes the server's errMsg. On success it marks the user
 * as logged out in preferences, empties the cached coupon result, clears the stored cookies and
 * resets the fragment's login state. It then rebinds the profile views and swaps the button's
 * handler to LoginClickListener, so the same button now leads to login.
 */
package com.fennerix.fruitmarket.ui.fragment;

import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;
import com.fennerix.fruitmarket.c.ToastUtil;
import com.fennerix.fruitmarket.model.ResponseResult;

import org.json.JSONObject;

class LogoutCallback implements com.android.volley.Response.Listener<JSONObject> {
    final LogoutClickListener parent;

    LogoutCallback(LogoutClickListener logoutClickListener) {
        this.parent = logoutClickListener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (null == jsonObject) {
            ToastUtil.showToast("注销失败！");
        } else {
            ResponseResult resResult = parent.fragment.gson.fromJson(String.valueOf(jsonObject),
                    ResponseResult.class);
            if (resResult.getSuccess() != 1) {
                ToastUtil.showToast("注销失败：" + resResult.errMsg);
            } else {
                // 登录状态设为未登录
                PrefsHelper.saveString(parent.fragment.getActivity().getApplicationContext(),
                        "isLogin", "no");
                PrefsHelper.saveString(parent.fragment.getActivity().getApplicationContext(),
                        "CouponListResult", "");
                // 清除本地session信息
                CookieStore.clearCookies(parent.fragment.getActivity().getApplicationContext());
                // loginState must be "no" before bindViews runs, because bindViews sets the button
                // text from it. bindViews also re-sends the profile requests, which now go out
                // without the cleared session cookie.
                parent.fragment.loginState = "no";
                parent.fragment.logoutButton.setText("登录");
                // 注销登录后重新设值以重新获取用户信息
                parent.fragment.bindViews(parent.container);
                // 注销登录后设置为登录事件
                parent.fragment.logoutButton
                        .setOnClickListener(new LoginClickListener(this));
            }
        }
    }
}
