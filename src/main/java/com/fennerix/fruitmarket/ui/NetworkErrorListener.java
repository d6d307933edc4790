/*
 * Turns a failed Volley request into a toast, picking the message by the error's class.
 */
package com.fennerix.fruitmarket.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response.ErrorListener;
import com.fennerix.fruitmarket.c.ToastUtil;

public class NetworkErrorListener implements ErrorListener {

	public NetworkErrorListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError ve) {
		// NoConnectionError is a subclass of NetworkError in Volley, so it must be tested first or
		// its message could never show.
		if (ve instanceof com.android.volley.NoConnectionError) {
			ToastUtil.showToast("客户端没有网络连接！");
		} else if (ve instanceof NetworkError) {
			ToastUtil.showToast("Socket关闭，服务器宕机！");
		} else if (ve instanceof ParseError) {
			// 此类错误不提示
		} else if (ve instanceof AuthFailureError) {
			ToastUtil.showToast("HTTP的身份验证错误！");
		} else if (ve instanceof TimeoutError) {
			ToastUtil.showToast("服务器太忙超时！");
		} else if (ve instanceof ServerError) {
			ToastUtil.showToast("服务器响应错误！");
		} else {
			// Any other VolleyError, including a plain one with no subclass, falls through to the
			// generic message.
			ToastUtil.showToast("服务发生异常！");
		}

	}

	final BaseActivity activity;
}
