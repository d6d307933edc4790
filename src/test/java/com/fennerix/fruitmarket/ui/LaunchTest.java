package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartShowsTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> splash.isFinishing());
        Activity next = follow(splash);
        assertEquals(GuidePageActivity.class, next.getClass());
    }
}
