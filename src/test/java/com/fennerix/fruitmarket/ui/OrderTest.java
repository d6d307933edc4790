/*
 * Drives the ordering screens end to end against the shop the tests talk to. Goods go into the
 * cart through appPost, the confirmation screen is launched and waited on until its price shows,
 * and submitting it leads to the order detail screen. openConfirm, submit and next chain into that
 * path. next drains the started-activity queue it reads, so a later lookup only sees screens
 * started after the one it returned. placeOrder skips the screens and places an order straight
 * from the cart, and PayTest reuses it.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderTest extends AppTest {

    /** Order confirmation, once it shows the given price. */
    static OrderConfirmActivity openConfirm(String price) {
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class);
        // The wait ends only once the shown price equals the argument, so it must be the cart's
        // exact two-decimal total, such as "13.00" for two of goods 2.
        waitFor(() -> text(confirm, R.id.text_orderconfirm_price).equals(price));
        return confirm;
    }

    /** The next activity of the given type that was started, launched; the promotion screen of an earlier order may come first. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Each started intent not of the wanted type is taken off and dropped. At least one intent
        // of that type must have been started, as the loop reads the component of every intent it
        // takes.
        do intent = shadowOf(from).getNextStartedActivity(); while (!type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    /** Submits the order and opens the order detail it leads to, once that shows the order. */
    static OrderDetailActivity submit(OrderConfirmActivity confirm) {
        click(confirm, R.id.btn_orderconfirm_submit);
        waitFor(confirm::isFinishing);
        OrderDetailActivity detail = next(confirm, OrderDetailActivity.class);
        // orderDetail stays null until the order has loaded, so callers can read the screen's
        // order texts as soon as this returns.
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    /** An order of two 黄元帅苹果 placed on the shop in the app's session; its id. */
    static String placeOrder(String payType) throws Exception {
        appPost("cart/add/", "gid", "2", "count", "2");
        // The order is made from the whole cart, so anything already in it joins the two goods
        // added here; the reply's data.id is returned.
        return new JSONObject(appPost("order/add_order_by_cart/", "paytype", payType)).getJSONObject("data").getString("id");
    }

    @Test
    public void confirmListsGoodsAndPriceAndSubmitOpensTheOrder() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "1", "count", "1"); // with a free 青苹果
        appPost("cart/add/", "gid", "2", "count", "2");
        // Two of goods 2 come to 13.00 in the other tests, so goods 1 with its gift makes up the
        // other 8.00 of 21.00.
        OrderConfirmActivity confirm = openConfirm("21.00");
        assertEquals(2, confirm.goodsList.getAdapter().getCount());
        OrderDetailActivity detail = submit(confirm);
        assertEquals("合计：￥21.00", text(detail, R.id.text_order_total));
        assertEquals("支付状态：未支付", text(detail, R.id.text_order_status));
        // The detail screen is opened with the same id that the app stores under OrderId.
        assertEquals(detail.getIntent().getStringExtra("orderId"), pref("OrderId"));
    }

    @Test
    public void paymentTypeChosenIsUsedForTheOrder() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "2", "count", "2");
        OrderConfirmActivity confirm = openConfirm("13.00");
        click(confirm, R.id.layout_pay);
        Activity payment = follow(confirm);
        // The payment screen opens with the first option checked; tapping the other one both
        // chooses it and finishes the screen.
        assertTrue(((RadioButton) payment.findViewById(R.id.weixin)).isChecked());
        click(payment, R.id.zhifubao);
        assertTrue(payment.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the payment
        // screen's result is handed to the confirmation here.
        shadowOf(confirm).receiveResult(new Intent(confirm, PaymentActivity.class), Activity.RESULT_OK,
                shadowOf(payment).getResultIntent());
        assertEquals("5", pref("PayType"));
        assertEquals("支付方式：支付宝", text(submit(confirm), R.id.text_order_paytype));
    }

    @Test
    public void couponPickedLowersThePrice() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "2", "count", "2");
        OrderConfirmActivity confirm = openConfirm("13.00");
        click(confirm, R.id.relativeLayout_coupon);
        Activity coupons = follow(confirm);
        ListView unused = (ListView) coupons.findViewById(R.id.listView_unused);
        // The list fills after the coupons load, and both unused coupons must be listed before
        // position 1 is tapped.
        waitFor(() -> unused.getAdapter() != null && unused.getAdapter().getCount() == 2);
        unused.performItemClick(null, 1, 0); // 无门槛3元
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(new Intent(confirm, CouponActivity.class), Activity.RESULT_OK,
                shadowOf(coupons).getResultIntent());
        // The chosen coupon takes 3 off at once: 13.00 − 3 = 10.00.
        assertEquals("10.00", text(confirm, R.id.text_orderconfirm_price));
        assertEquals("合计：￥10.00", text(submit(confirm), R.id.text_order_total));

        // the spent coupon is not offered again: the next order is placed without it
        appPost("cart/add/", "gid", "2", "count", "2");
        assertEquals("合计：￥13.00", text(submit(openConfirm("13.00")), R.id.text_order_total));
        // Two orders exist by now: the discounted one and the one just placed.
        assertEquals("2", new JSONObject(appPost("order/list/")).getJSONObject("data").getString("total"));

        // back from the coupons returns to the order; a total that just meets a minimum may use it
        appPost("cart/add/", "gid", "6", "count", "6");
        appPost("cart/add/", "gid", "8", "count", "2");
        // Six of goods 6 and two of goods 8 come to exactly 30.00.
        OrderConfirmActivity third = openConfirm("30.00");
        click(third, R.id.relativeLayout_coupon);
        // next skips any promotion screen started by the two earlier orders.
        Activity back = next(third, CouponActivity.class);
        click(back, R.id.btn_coupon_back);
        assertTrue(back.isFinishing());
        click(third, R.id.relativeLayout_coupon);
        Activity again = next(third, CouponActivity.class);
        ListView left = (ListView) again.findViewById(R.id.listView_unused);
        // Only one unused coupon is left, since the 3-off one was spent on the first order.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 1);
        left.performItemClick(null, 0, 0); // 满30减5
        // Picking the minimum-30 coupon closes the screen, so a total of exactly 30.00 qualifies.
        assertTrue(again.isFinishing());
    }

    @Test
    public void myOrdersListsTheOrderAndOpensItsDetail() throws Exception {
        signIn();
        pickSite();
        String orderId = placeOrder("7");
        // Index 2 opens the navigation screen on the personal page, which holds the my-orders row.
        NavigationActivity nav = launch(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("Index", 2));
        click(nav, R.id.myOrderList);
        Activity orders = follow(nav);
        ListView list = (ListView) orders.findViewById(R.id.listView_order);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, and its detail button is tapped below.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("未支付", ((TextView) row.findViewById(R.id.text_order_delivercode)).getText().toString());
        assertEquals("￥13.00", ((TextView) row.findViewById(R.id.text_order_price)).getText().toString());
        row.findViewById(R.id.btn_order_detail).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders);
        assertEquals(orderId, detail.getIntent().getStringExtra("orderId"));
        waitFor(() -> detail.orderDetail != null);
        assertEquals("合计：￥13.00", text(detail, R.id.text_order_total));
    }
}
