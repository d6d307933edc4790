/*
 * Checks that the main screen shows two replies, one per cityid, and that two of its buttons open
 * the navigation and person-info screens.
 */
package com.fennerix.fruitmarket.ui;

import com.fennerix.fruitmarket.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fennerix.fruitmarket.R;

import org.junit.Test;

public class MainScreenTest extends AppTest {

    @Test
    public void showsBothWeatherRepliesAndOpensItsScreens() {
        MainActivity main = launch(MainActivity.class);
        // Both text views start empty and are filled as their replies arrive, so the test waits
        // for both.
        waitFor(() -> !text(main, R.id.test1).isEmpty() && !text(main, R.id.test2).isEmpty());
        assertTrue(text(main, R.id.test1).contains("\"cityid\":\"101010100\""));
        assertTrue(text(main, R.id.test2).contains("\"cityid\":\"101180701\""));

        // The buttons share a parent with test1 and are reached by index: child 2 opens
        // NavigationActivity and child 3 PersonInfoActivity.
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.test1).getParent();
        buttons.getChildAt(2).performClick();
        assertEquals(NavigationActivity.class, follow(main).getClass());
        buttons.getChildAt(3).performClick();
        assertEquals(PersonInfoActivity.class, follow(main).getClass());
    }
}
