/*
 * Handler for the logout button while the user is logged in. It posts a logout request with no
 * parameters and passes the response to LogoutCallback. The stored container is the root view that
 * LogoutCallback later hands back to bindViews.
 */
package com.fennerix.fruitmarket.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.fennerix.fruitmarket.config.ApiUrl;

class LogoutClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;
    final ViewGroup container;

    LogoutClickListener(PersonalCenterFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // 已经登录
        /*
        发送注销登录请求
         */
        fragment.sendJsonRequest(Request.Method.POST, ApiUrl.LOGOUT.getUrl(),
                null, new LogoutCallback(this));
    }
}
