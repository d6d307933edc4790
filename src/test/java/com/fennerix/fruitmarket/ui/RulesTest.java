/*
 * Checks rules the app enforces on its own: the night closing of same-day goods, the cart badge
 * count, and the register, password recovery and login form checks. The form checks answer with
 * toasts before anything is sent. atHour fakes the local hour by swapping the default time zone,
 * and FragmentRulesTest reuses it. The badge test feeds replies straight into the navigation
 * screen's cart count callback.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class RulesTest extends AppTest {

    /** Runs body with the default time zone set so that the local time is hour:30. */
    public static void atHour(int hour, Runnable body) {
        TimeZone saved = TimeZone.getDefault();
        // Minutes since midnight UTC, from 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // This is the offset in minutes that turns UTC into hour:30, brought into 0..1439 because
        // Java's % can be negative. With UTC at 10:00 (600) and hour 21: 1290 − 600 = 690, so
        // local time is 21:30. With hour 1: 90 − 600 = −510, which becomes 930.
        long offset = ((hour * 60 + 30 - utcMinute) % 1440 + 1440) % 1440;
        // Offsets from 720 up are moved back a day, keeping the zone between −12:00 and +11:59. So
        // 930 becomes −510, that is UTC−8:30, and local time is 01:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= 720 ? offset - 1440 : offset) * 60000, "at" + hour));
        try {
            body.run();
        } finally {
            // The saved zone is restored even when an assertion in body fails, so later tests see
            // the real one.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void sameDayGoodsCannotBeAddedFromNineAtNightToTwoInTheMorning() {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("gid", "1"));
        waitFor(() -> detail.detail != null);
        int gray = detail.getResources().getColor(R.color.gray);
        detail.quantity = 100000; // more than the stock, so an open hour ends in the stock toast
        for (int hour : new int[] {1, 2, 20, 21}) {
            boolean night = hour == 1 || hour == 21;
            atHour(hour, () -> {
                // Reset to white first, so the colour seen afterwards is the one bindDetail leaves
                // for this hour, not the previous hour's gray.
                detail.submitCartLayout.setBackgroundColor(Color.WHITE);
                detail.bindDetail(detail.detail.data);
                assertEquals("hour " + hour, night ? gray : Color.WHITE, ((ColorDrawable) detail.submitCartLayout.getBackground()).getColor());
                // Cleared so that a night hour, which gives no toast, reads null rather than an
                // earlier hour's toast.
                ShadowToast.reset();
                detail.submitCartLayout.performClick();
                assertEquals("hour " + hour, night ? null : "该商品库存不足，请重新购买", ShadowToast.getTextOfLatestToast());
            });
        }
    }

    @Test
    public void cartBadgeCountsAllButFreeGifts() throws Exception {
        NavigationActivity nav = launch(NavigationActivity.class);
        NavigationCartCountCallback callback = new NavigationCartCountCallback(nav);
        callback.onResponse(new JSONObject("{success:1,errMsg:'',data:{goods:[{id:'1',count:2},{id:'2',count:3},{id:'8',count:1,type:'FREE_GOOD'}]}}"));
        // 2 + 3 = 5; the FREE_GOOD line is left out.
        assertEquals("5", nav.cartBadge.getText().toString());
        assertEquals(View.VISIBLE, nav.cartBadge.getVisibility());
        // A cart holding only a free good, its type in lower case, hides the badge.
        callback.onResponse(new JSONObject("{success:1,errMsg:'',data:{goods:[{id:'8',count:1,type:'free_good'}]}}"));
        assertEquals(View.INVISIBLE, nav.cartBadge.getVisibility());

        // no site chosen: the shop refuses the cart, and the site picker opens
        while (shadowOf(nav).getNextStartedActivity() != null) ;
        // The started activities were drained just above, so the start read next is the one this
        // failed reply causes.
        callback.onResponse(new JSONObject("{success:0,errMsg:'请选择提货点'}"));
        assertEquals(PickSiteActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
    }

    private static void expectToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Reset so that the next check cannot pass on this same toast.
        ShadowToast.reset();
    }

    @Test
    public void formMistakesAreToldBeforeSending() {
        // This gives an 11-digit number starting 137 that differs between runs. For example,
        // nanoTime 123456789012345 becomes 123456789012, which is kept mod 10^8 as 56789012,
        // giving "13756789012".
        String tel = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.btn_register_ok);
        expectToast("用户名为空，请重新输入");
        // A number starting 128 is refused when the code is requested.
        type(register, R.id.edit_register_tel, "12812345678");
        click(register, R.id.btn_identify_code);
        expectToast("电话号码错误，请重新输入");
        type(register, R.id.edit_register_tel, tel);
        // With a valid number the code request is not checked for a toast; the next check is the
        // empty password.
        click(register, R.id.btn_identify_code);
        click(register, R.id.btn_register_ok);
        expectToast("密码为空，请重新输入");
        type(register, R.id.edit_register_pwd, "123456");
        // Dropping the first digit leaves 10 digits, which is refused.
        type(register, R.id.edit_register_tel, tel.substring(1));
        click(register, R.id.btn_register_ok);
        expectToast("电话号码错误，请重新输入");
        type(register, R.id.edit_register_tel, tel);
        click(register, R.id.btn_register_ok);
        expectToast("验证码为空，请重新输入");

        FindPwdActivity find = launch(FindPwdActivity.class);
        // Ten digits are refused on this screen too.
        type(find, R.id.edit_find_tel, "1381234567");
        click(find, R.id.btn_identify_code);
        expectToast("电话号码错误，请重新填写");
        click(find, R.id.btn_find_send);
        expectToast("验证码为空，请重新输入");

        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_login_ok);
        expectToast("用户名不能为空");
        type(login, R.id.edit_login_username, tel);
        click(login, R.id.btn_login_ok);
        expectToast("密码不能为空");
    }
}
