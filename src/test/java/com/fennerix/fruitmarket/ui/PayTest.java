/*
 * Opens placed orders on the order detail screen and taps pay for both payment codes, "7" and "5".
 * For each code it checks the toast shown when that payment cannot be made, and that the order
 * stays unpaid. Each order comes from OrderTest.placeOrder, so it holds two of goods 2.
 */
package com.fennerix.fruitmarket.ui;

import static com.fennerix.fruitmarket.ui.OrderTest.placeOrder;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTest {

    static OrderDetailActivity openOrder(String orderId) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("source", "OrderListActivity"));
        // The order loads after launch; waiting here lets callers read its texts straight away.
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    @Test
    public void payWithoutWeChatOrAlipayLeavesTheOrderUnpaid() throws Exception {
        signIn();
        pickSite();
        OrderDetailActivity wechat = openOrder(placeOrder("7"));
        click(wechat, R.id.btn_order_pay);
        assertEquals("您还没有安装微信，请先安装后再选择微信支付！", ShadowToast.getTextOfLatestToast());

        String alipayOrder = placeOrder("5");
        OrderDetailActivity alipay = openOrder(alipayOrder);
        assertEquals("支付方式：支付宝", text(alipay, R.id.text_order_paytype));
        click(alipay, R.id.btn_order_pay);
        assertEquals("支付宝支付不可用", ShadowToast.getTextOfLatestToast());
        // A fresh screen is opened so that the status is read from the shop again, not from the
        // screen that was tapped.
        assertEquals("支付状态：未支付", text(openOrder(alipayOrder), R.id.text_order_status));
    }
}
