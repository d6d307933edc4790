package com.fennerix.fruitmarket.ui;

import com.a.a.a_2;
import com.a.a.ac;
import com.a.a.ad;
import com.a.a.ae;
import com.a.a.m;
import com.a.a.p;
import com.a.a.y;
import com.fennerix.fruitmarket.c.ToastUtil;

/**
 * Shared error listener that turns a request error into a toast chosen by the error's class.
 */
class NetworkErrorListener implements y {

	NetworkErrorListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ae ve) {
		// Order matters: the first instanceof match wins, so a subclass must be tested before its
		// parent.
		if (ve instanceof com.a.a.o) {
			ToastUtil.showToast("客户端没有网络连接！");
		} else if (ve instanceof m) {
			ToastUtil.showToast("Socket关闭，服务器宕机！");
		} else if (ve instanceof p) {
			// 此类错误不提示
		} else if (ve instanceof a_2) {
			ToastUtil.showToast("HTTP的身份验证错误！");
		} else if (ve instanceof ad) {
			ToastUtil.showToast("服务器太忙超时！");
		} else if (ve instanceof ac) {
			ToastUtil.showToast("服务器响应错误！");
		} else {
			ToastUtil.showToast("服务发生异常！");
		}

	}

	final BaseActivity activity;
}
