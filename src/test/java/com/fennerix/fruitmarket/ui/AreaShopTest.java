/*
 * Opens the area-shop picker for school 1 with shop 11 preset, waits for its two radio buttons,
 * and checks that picking the second closes the screen with RESULT_OK and a ShopInfo JSON extra
 * naming shop 12.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AreaShopTest extends AppTest {

    @Test
    public void checkingAnAreaShopReturnsIt() throws Exception {
        AreaShopActivity activity = launch(AreaShopActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AreaShopActivity.class).putExtra("schoolId", "1").putExtra("shopId", "11"));
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.radio_group_areashop);
        // The radio buttons appear only after loading, so their count is awaited.
        waitFor(() -> group.getChildCount() == 2);
        RadioButton west = (RadioButton) group.getChildAt(1);
        assertTrue(west.getText().toString().contains("西门店"));
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        // The screen stays open while the preset first button is checked, so the finish below
        // comes from the click.
        assertFalse(activity.isFinishing());
        west.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen shop comes back as a JSON string in the ShopInfo extra, from which
        // areashop_id is read.
        JSONObject shop = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("ShopInfo"));
        assertEquals("12", shop.getString("areashop_id"));
    }
}
