/*
 * Covers what follows an order. The order detail screen starts a promotion screen: the lottery for
 * the first order after signing in, and the red packet share for the second. The other two tests
 * cover the registration gift sent to friends and an event page whose image loads over the
 * network. The private placeOrder goes through the goods, cart and confirmation screens instead of
 * posting to the shop. It empties the started-activity queue, so promotionOf sees only what the
 * order screen starts afterwards.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.view.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class PromotionTest extends AppTest {

    @Test
    public void orderOffersTheLotteryWhoseSpinShowsTheDrawnPrize() throws Exception {
        signIn();
        pickSite();
        LotteryActivity lottery = (LotteryActivity) promotionOf(placeOrder());
        // The drawn code arrives with the intent and is read as 0 when absent; only code 4 gives
        // the prize message.
        int code = lottery.getIntent().getIntExtra("ChouCode", 0);
        click(lottery, R.id.point);
        // The main looper's clock is moved six seconds ahead so that the spin ends and its dialog
        // is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AlertDialog prize = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(code == 4 ? "水果一份" : "继续加油", shadowOf(prize).getMessage());
        prize.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the button posted, after which the navigation screen has been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextOrderOffersTheRedPacketToShare() throws Exception {
        signIn();
        pickSite();
        // The first order's promotion is left unopened; only the second order's screen is checked.
        placeOrder();
        RedShareActivity red = (RedShareActivity) promotionOf(placeOrder());
        // The screen's promId extra matches the PromId stored in preferences.
        assertEquals(pref("PromId"), red.getIntent().getStringExtra("promId"));
        click(red, R.id.btn_red_friend);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(red, R.id.btn_red_nohave);
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(red).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserSendsTheRegistrationGiftToFriends() throws Exception {
        signIn();
        pickSite();
        NavigationActivity nav = launch(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NavigationActivity.class).putExtra("Index", 2));
        // The send row may be missing or hidden until the promotion data arrives, so both
        // conditions are checked.
        waitFor(() -> nav.findViewById(R.id.layout_promot_send) != null
                && nav.findViewById(R.id.layout_promot_send).getVisibility() == View.VISIBLE);
        assertEquals("注册送水果", text(nav, R.id.text_promot_send));
        click(nav, R.id.layout_promot_send);
        Activity promot = follow(nav);
        type(promot, R.id.edit_telephone1, "13900000001");
        type(promot, R.id.edit_telephone2, "13900000002");
        click(promot, R.id.btn_promot_send);
        waitFor(() -> "水果已送出，请尽快通知小伙伴领取".equals(text(promot, R.id.text_promot_tip)));
    }

    @Test
    public void promotionInfoShowsTitleBarAndLoadsTheImage() {
        FindInfoActivity info = launch(FindInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FindInfoActivity.class).putExtra("Title", "夏日水果节").putExtra("Content", "http://www.shop.example/upload/find/1.png"));
        // The title bar shows a fixed title, not the Title extra.
        assertEquals("活动", text(info, R.id.comm_title_bar_title));
        ImageView image = (ImageView) info.findViewById(R.id.activity_imfo_img);
        // the shop's images are 32 px squares, the placeholder is not; Picasso batches its results
        // after a delay, so the clock moves on while waiting
        waitFor(() -> {
            // Each check moves the main looper's clock by 100 ms and runs whatever has become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 32;
        });
    }

    /** Orders one banana through the app: goods detail, add to cart, confirm, submit; the order screen. */
    private static OrderDetailActivity placeOrder() {
        GoodsDetailActivity goods = launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("gid", "6").putExtra("from", "NavigationActivity"));
        waitFor(() -> !text(goods, R.id.fruitTitle).isEmpty());
        click(goods, R.id.btn_submit_cart);
        waitFor(goods::isFinishing);
        OrderConfirmActivity confirm = launch(OrderConfirmActivity.class);
        // Submitting waits until the loaded cart has a positive final sum.
        waitFor(() -> confirm.cart.data != null && confirm.cart.data.final_sum > 0);
        click(confirm, R.id.btn_orderconfirm_submit);
        waitFor(confirm::isFinishing);
        // The first start recorded after submitting is the order screen's intent.
        Intent order = shadowOf(confirm).getNextStartedActivity();
        // the started screens are kept on one stack: drop the earlier ones, so that the order screen's is next
        while (shadowOf(confirm).getNextStartedActivity() != null) {
        }
        return launch(OrderDetailActivity.class, order);
    }

    /** The promotion screen that the order screen opens once the order's promotion is known. */
    private static Activity promotionOf(OrderDetailActivity detail) {
        // peek leaves the intent queued, so follow can still take it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail);
    }
}
