/*
 * Drives the lucky pan on the draw screen: the start button sets it running, a second press puts
 * it into a stopping state, and after ten seconds of main-looper time neither running nor stopping
 * is set.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.junit.Test;

import java.time.Duration;

public class LuckyPanTest extends AppTest {

    @Test
    public void startThenStopSettlesThePan() {
        ChouJiangActivity draw = launch(ChouJiangActivity.class);
        click(draw, R.id.id_start_btn);
        // The main looper is advanced by hand, one second here, so the spin gets under way before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(draw.luckyPan.isRunning());
        click(draw, R.id.id_start_btn);
        assertTrue(draw.luckyPan.isStopping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(draw.luckyPan.isRunning());
        assertFalse(draw.luckyPan.isStopping());
    }
}
