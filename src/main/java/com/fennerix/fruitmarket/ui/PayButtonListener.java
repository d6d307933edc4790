/*
 * Starts payment for the order shown in OrderDetailActivity according to the activity's payType.
 * "7" starts the WeChat flow: it prepares the activity's request state and runs WxPrepayTask. "5"
 * passes the order number and the total to AlipayPayer.
 */
package com.fennerix.fruitmarket.ui;

import android.view.View;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.fennerix.fruitmarket.alipay.AlipayPayer;
import com.fennerix.fruitmarket.model.response.OrderDetailResult;
import com.fennerix.fruitmarket.c.ToastUtil;

class PayButtonListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final OrderDetailResult.OrderDetail orderDetail;

    PayButtonListener(OrderDetailActivity activity, OrderDetailResult.OrderDetail orderDetail) {
        this.activity = activity;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View view) {
        // The WeChat path resets payReq and stringBuffer on the activity before the prepay task
        // runs, because that task appends to this buffer.
        if (activity.payType.equalsIgnoreCase("7")) {
            activity.payReq = new PayReq();
            activity.stringBuffer = new StringBuffer();
            activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // If the WeChat app is not installed, the click stops here with a toast and no prepay
            // request is sent.
            if (!activity.wxApi.isWXAppInstalled()) {
                ToastUtil.showToast("您还没有安装微信，请先安装后再选择微信支付！");
                return;
            }
            // 调起微信，获取预支付订单编号
            new WxPrepayTask(activity).execute();
        }
        // This check is separate from the WeChat branch, so a payType other than "5" or "7" makes
        // the click do nothing.
        if (activity.payType.equalsIgnoreCase("5")) {
            AlipayPayer alipay = new AlipayPayer(activity, activity.payResult, orderDetail.order_no);
            // The total is parsed as a double, so "25.50" becomes 25.5; a non-numeric total throws
            // NumberFormatException.
            double money = Double.parseDouble(orderDetail.total);
            alipay.pay(money);
        }
    }
}
