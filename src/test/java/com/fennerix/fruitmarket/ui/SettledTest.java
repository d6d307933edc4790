package com.fennerix.fruitmarket.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.b.RequestHelper;

import org.junit.After;

/**
 * Base of these screen tests: each test ends with no request in flight. Volley's queue lives across
 * tests, and it holds back a request while one for the same URL is unfinished; a reply left for the
 * main looper when a test ends would never finish, and that URL would hang in every later test.
 */
public abstract class SettledTest extends AppTest {

    @After
    public void settle() {
        waitFor(() -> {
            int[] inFlight = {0};
            RequestHelper.requestQueue.cancelAll(request -> ++inFlight[0] < 0); // counts, cancels none
            return inFlight[0] == 0;
        });
    }

    /** The first shown TextView under view whose text contains s, or null. */
    static TextView find(View view, String s) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(s)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }
}
