/*
 * Covers app start: the splash screen's route to the guide on first start or to the home tab
 * afterwards, the version check with its update prompt and installing the download, and the exit
 * dialog on the home back key. splashToNext waits until the splash finishes and returns the screen
 * it started. The isfirst preference, keyed by a string resource, decides the route, and the
 * shop's version code decides whether an update is offered.
 */
package com.fennerix.fruitmarket.ui;

import com.fennerix.fruitmarket.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.fennerix.fruitmarket.App;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.config.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class LaunchTest extends AppTest {

    private static Activity splashToNext() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> splash.isFinishing());
        return follow(splash);
    }

    @Test
    public void launchChecksTheVersionAndShowsHomeGoods() {
        pickSite();
        // "0" under the isfirst key marks the app as already started, so the splash goes home
        // instead of to the guide.
        savePref(RuntimeEnvironment.getApplication().getString(R.string.isfirst), "0");
        Activity home = splashToNext();
        assertEquals(NavigationActivity.class, home.getClass());
        // The splash stores the version name and sets Constants.SCREEN_WIDTH to the display width.
        assertEquals("1.0", pref("VersionName"));
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, Constants.SCREEN_WIDTH);
        waitFor(() -> find(home.getWindow().getDecorView(), "红富士苹果") != null);
    }

    @Test
    public void firstStartGuideEndsAtTheSitePicker() {
        Activity guide = splashToNext();
        assertEquals(GuidePageActivity.class, guide.getClass());
        // The guide writes "0" itself, so the next start skips it.
        assertEquals("0", pref(guide.getString(R.string.isfirst)));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // ViewPager keeps neighbouring pages attached, so the loop picks the child whose goto_use
        // button is visible on the fourth page.
        pager.setCurrentItem(3);
        waitFor(() -> pager.getChildCount() > 0);
        View button = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.goto_use);
            if (b.getVisibility() == View.VISIBLE) button = b;
        }
        button.performClick();
        assertEquals(PickSiteActivity.class, follow(guide).getClass());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateAndInstallsTheDownload() {
        pickSite();
        savePref(RuntimeEnvironment.getApplication().getString(R.string.isfirst), "0");
        // External storage is reported mounted so the download can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Version code 2 makes the splash offer an update with a DOWNURL extra; finally restores 1
        // so later tests see no update.
        shop.setVersionCode(2);
        try {
            Activity home = splashToNext();
            assertEquals("http://www.shop.example/download/fruitmarket.apk", home.getIntent().getStringExtra("DOWNURL"));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-element array holds the found intent because the lambda can only capture
            // effectively final locals.
            Intent[] install = new Intent[1];
            waitFor(() -> {
                // Each poll takes one started intent off the queue and keeps it only if its action
                // is ACTION_VIEW.
                Intent next = shadowOf(home).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
                return install[0] != null;
            });
            // The install intent carries the package-archive MIME type and points at the
            // downloaded file.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertTrue(install[0].getData().getPath().endsWith("/download/FENNERIX"));
        } finally {
            shop.setVersionCode(1);
        }
    }

    @Test
    public void backOnHomeAsksAndExitFinishesAll() {
        // A second activity is opened first so the exit is shown to finish more than the home
        // screen.
        Activity other = launch(GoodsListActivity.class);
        NavigationActivity home = launch(NavigationActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full back press, down then up, must raise exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // App.getInstance must return the Robolectric application before the exit is confirmed.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.isFinishing());
        assertTrue(other.isFinishing());
    }
}
