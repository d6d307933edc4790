/*
 * Walks the first-run path of splash, guide, site picker and home under Robolectric. Each next
 * screen is launched from the intent the previous one started, and waitFor holds until its content
 * has arrived. Nothing is asserted beyond the timeouts and follow's check that a screen was
 * started.
 */
package com.fennerix.fruitmarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.fruitmarket.ui.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * Starts the app as on a first run, from the launcher's SplashActivity, and prints each screen it
 * opens with its visible text. Run it with: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity splash = launch(SplashActivity.class);
        print(splash);
        waitFor(splash::isFinishing); // the splash animation has ended

        Activity guide = follow(splash);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // Jumps to the last guide page so that page and its button exist among the pager's
        // children.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        waitFor(() -> pager.getChildCount() > 0);
        print(guide);
        // The pager also keeps neighbouring pages, so only the button that is shown gets clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.goto_use);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }

        Activity pick = follow(guide);
        ListView sites = (ListView) pick.findViewById(R.id.list_site);
        waitFor(() -> sites.getAdapter() != null && sites.getAdapter().getCount() > 0);
        print(pick);
        // A null view, position 0 and id 0 pick the first site in the list.
        sites.performItemClick(null, 0, 0);
        waitFor(pick::isFinishing);

        Activity home = follow(pick);
        ViewGroup goods = (ViewGroup) home.findViewById(R.id.home_first_fruit_container);
        // The home goods container fills only after its request returns.
        waitFor(() -> goods.getChildCount() > 0);
        print(home);
    }

    private static void print(Activity activity) {
        // Advances the main looper clock by 100 ms so delayed posts run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Walks depth-first in child order and prints only shown TextViews that have text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
