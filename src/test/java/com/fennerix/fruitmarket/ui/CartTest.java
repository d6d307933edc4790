/*
 * Covers the cart flow: adding goods from the detail page, the badge on the navigation tabs, the
 * cart tab's rows and total, lowering a count, settling to the order confirmation, and the share
 * dialog. Tests that need cart contents seed them with appPost on cart/add/ after signing in and
 * picking a site, then open the cart tab and wait until the expected number of rows is drawn. The
 * static helpers open screens and read row views for those checks.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class CartTest extends AppTest {

    static GoodsDetailActivity openGoods(String gid) {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("gid", gid).putExtra("from", "HomeFragment"));
        // quantityText being set marks the page as ready for clicks.
        waitFor(() -> detail.quantityText != null);
        return detail;
    }

    /** The cart tab, once it lists the given number of lines. */
    static NavigationActivity openCart(int lines) {
        NavigationActivity nav = launch(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("Index", 1));
        LinearLayout rows = (LinearLayout) nav.findViewById(R.id.cart_container);
        // Rows are drawn only after loading, so their count is awaited; openCart(0) serves for an
        // empty cart.
        waitFor(() -> rows.getChildCount() == lines);
        return nav;
    }

    static View row(Activity nav, int i) {
        return ((LinearLayout) nav.findViewById(R.id.cart_container)).getChildAt(i);
    }

    static String rowText(Activity nav, int i, int id) {
        return ((TextView) row(nav, i).findViewById(id)).getText().toString();
    }

    @Test
    public void addToCartGoesHomeAndTheBadgeCountsIt() throws Exception {
        signIn();
        pickSite();
        GoodsDetailActivity detail = openGoods("2");
        // The quantity starts at 1, so two presses give 3, which the badge must show after adding.
        click(detail, R.id.plus);
        click(detail, R.id.plus);
        assertEquals("3", text(detail, R.id.fruitQuantity));
        click(detail, R.id.btn_submit_cart);
        waitFor(detail::isFinishing);
        NavigationActivity nav = (NavigationActivity) follow(detail);
        // Adding returns to NavigationActivity on tab 0, not on the cart tab.
        assertEquals(0, nav.tabHost.getCurrentTab());
        waitFor(() -> nav.cartBadge.getVisibility() == View.VISIBLE);
        assertEquals("3", nav.cartBadge.getText().toString());
    }

    @Test
    public void shareSaysWeChatIsNotInstalledAndSendsNothing() {
        GoodsDetailActivity detail = openGoods("2");
        click(detail, R.id.share_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        // Pressing the session target without the messaging app installed shows a toast, closes
        // the dialog and starts nothing.
        dialog.findViewById(R.id.share_dialog_session).performClick();
        assertEquals("您还没有安装微信或者您的微信版本过低", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void cartTabListsLinesAndTotalAndBadgeLeavesGiftsOut() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "1", "count", "2"); // 买一送一: two 青苹果 come free
        appPost("cart/add/", "gid", "2", "count", "1");
        NavigationActivity nav = launch(NavigationActivity.class);
        waitFor(() -> nav.cartBadge.getVisibility() == View.VISIBLE);
        // The badge counts the 2 + 1 = 3 bought units; the two free gifts are not counted although
        // they get their own row.
        assertEquals("3", nav.cartBadge.getText().toString());
        nav.selectTab(1);
        waitFor(() -> ((LinearLayout) nav.findViewById(R.id.cart_container)).getChildCount() == 3);
        assertEquals("红富士苹果", rowText(nav, 0, R.id.text_cart_name));
        assertEquals("青苹果", rowText(nav, 1, R.id.text_cart_name));
        assertEquals("2", rowText(nav, 1, R.id.text_cart_count));
        assertEquals("黄元帅苹果", rowText(nav, 2, R.id.text_cart_name));
        // 22.50 is 2 × 8.00 for the 红富士苹果 row plus one unit of gid 2 at 6.50, the unit price the
        // minus test derives; the gift row adds nothing.
        assertEquals("总额：22.50元", text(nav, R.id.text_cart_total));
        assertEquals("3", nav.cartBadge.getText().toString());
    }

    @Test
    public void minusLowersCountBadgeAndTotal() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "2", "count", "3");
        appPost("cart/add/", "gid", "5", "count", "1");
        NavigationActivity nav = openCart(2);
        // Removing one unit of row 0 drops the total from 31.50 to 25.00, so a unit of gid 2 is
        // 6.50; three make 19.50 and gid 5 makes up 12.00, while the badge goes from 4 to 3.
        assertEquals("总额：31.50元", text(nav, R.id.text_cart_total));
        row(nav, 0).findViewById(R.id.btn_cart_minus).performClick();
        assertEquals("2", rowText(nav, 0, R.id.text_cart_count));
        assertEquals("3", nav.cartBadge.getText().toString());
        assertEquals("总额：25.00元", text(nav, R.id.text_cart_total));
    }

    @Test
    public void settleSendsTheCountsAndOpensOrderConfirm() throws Exception {
        signIn();
        pickSite();
        appPost("cart/add/", "gid", "2", "count", "3");
        NavigationActivity nav = openCart(1);
        // Lowering 3 to 2 before settling checks that the shown counts are what gets sent: the
        // confirmation price is 2 × 6.50 = 13.00.
        row(nav, 0).findViewById(R.id.btn_cart_minus).performClick();
        click(nav, R.id.btn_cart_settle);
        // peek keeps the intent queued, so follow below can still open the confirmation screen.
        waitFor(() -> shadowOf(nav).peekNextStartedActivity().getComponent().getClassName()
                .equals(OrderConfirmActivity.class.getName()));
        Activity confirm = follow(nav);
        waitFor(() -> text(confirm, R.id.text_orderconfirm_price).equals("13.00"));
    }

    @Test
    public void settleWithoutLoginOpensLogin() {
        pickSite();
        NavigationActivity nav = openCart(0);
        click(nav, R.id.btn_cart_settle);
        // Without signIn the settle button opens LoginActivity with from set to HomeCartFragment,
        // which the login test shows routes back to the cart tab.
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomeCartFragment", next.getStringExtra("from"));
    }
}
