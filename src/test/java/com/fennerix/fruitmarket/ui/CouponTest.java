/*
 * Opens the third navigation tab, follows its coupon row to CouponActivity and checks the
 * unused-coupon list, then opens the rules screen and checks that its back button only finishes
 * it.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

public class CouponTest extends AppTest {

    @Test
    public void couponsListedAndRulesLeadBackToThem() throws Exception {
        signIn();
        pickSite();
        Activity center = launch(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NavigationActivity.class).putExtra("Index", 2));
        click(center, R.id.layout_person_coupon);
        Activity coupons = follow(center);
        assertEquals(CouponActivity.class, coupons.getClass());
        ListView unused = (ListView) coupons.findViewById(R.id.listView_unused);
        waitFor(() -> unused.getAdapter() != null);
        assertEquals(2, unused.getAdapter().getCount());
        TextView time = (TextView) unused.getAdapter().getView(1, null, unused).findViewById(R.id.text_coupon_use_time);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so the second coupon must expire
        // fifteen days from today shown in that form.
        assertEquals("有效至 " + LocalDate.now().plusDays(15), time.getText().toString());

        click(coupons, R.id.btn_coupon_useinfo);
        Activity rules = follow(coupons);
        assertEquals(CouponUseinfoActivity.class, rules.getClass());
        assertEquals(5, ((ListView) rules.findViewById(R.id.listView_coupon_useinfo)).getAdapter().getCount());

        while (shadowOf(rules).getNextStartedActivity() != null) ;
        click(rules, R.id.btn_coupon_useinfo_back);
        // Back must finish the rules screen without starting another coupon screen.
        assertTrue(rules.isFinishing());
        assertNull(shadowOf(rules).getNextStartedActivity());
    }
}
