package com.fennerix.fruitmarket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.fennerix.fruitmarket.b.RequestHelper;
import com.fennerix.fruitmarket.c.CookieStore;
import com.fennerix.fruitmarket.c.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.ListView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * Base of the app's tests: the shop stand-in runs in-process on the proxy port, so every
 * http:// request of the app reaches it; replies arrive on Volley's threads and are handed
 * to the main looper, which {@link #waitFor} runs until the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ShopServer shop;

    @BeforeClass
    public static void startShop() throws Exception {
        // The port comes from the http.proxyPort system property, with 18089 as the default.
        shop = ShopServer.start(Integer.getInteger("http.proxyPort", 18089));
    }

    /**
     * Each test gets its own request queue: Volley holds back a request while one for the same URL
     * is unfinished, and a reply left in the last test's looper would never finish.
     */
    @Before
    public void newRequestQueue() {
        // The old queue is stopped so its threads deliver nothing into this test; the static field
        // means every later request uses the new queue.
        RequestHelper.requestQueue.stop();
        RequestHelper.requestQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs only work already posted; the sleep below gives Volley's threads time to
            // post replies.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails the test once ten seconds have passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that this one started, launched as the system would. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so each follow needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first shown TextView under view whose text contains s, or null. */
    protected static TextView find(View view, String s) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent. The
        // search is depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(s)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        // This runs only the work posted by the click; network replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String pref(String key) {
        return PrefsHelper.getString(RuntimeEnvironment.getApplication(), key);
    }

    protected static void savePref(String key, String value) {
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), key, value);
    }

    /**
     * Counter added to the time, so two users made in one run get different numbers.
     */
    private static final AtomicInteger users = new AtomicInteger();

    /** Posts a form to the shop as another client would; the reply body. */
    protected static String post(String route, String... form) throws Exception {
        return send(null, route, form);
    }

    /** Posts a form to the shop in the app's own session (its stored cookie); the reply body. */
    protected static String appPost(String route, String... form) {
        try {
            return send(CookieStore.getCookies(RuntimeEnvironment.getApplication()), route, form);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String send(String cookie, String route, String... form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://www.shop.example/index-wap.php?p=/v1/" + route).openConnection();
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // form holds name, value pairs, so an odd length throws. Only values are URL-encoded,
            // e.g. "a b" becomes "a+b".
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Throws IOException when the shop answers with an error status.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A new user on the shop, password 123456; its phone number. */
    protected static String newUser() throws Exception {
        // The number is "139" followed by 8 digits, always 11 digits. Example: 123456789012 µs + 1
        // becomes 123456789013; mod 10^8 gives 56789013, so the number is 13956789013.
        String tel = "139" + String.format("%08d", (System.nanoTime() / 1000 + users.incrementAndGet()) % 100000000);
        // The code must be requested first, so that smsCode has one for this number.
        post("register/send/", "tel", tel);
        post("register/", "userName", tel, "tel", tel, "password", "123456", "repassword", "123456",
                "captcha", shop.smsCode(tel));
        return tel;
    }

    /** Logs a new user in through the login screen; its phone number. */
    protected static String signIn() throws Exception {
        String tel = newUser();
        Activity login = launch(com.fennerix.fruitmarket.ui.LoginActivity.class);
        type(login, R.id.edit_login_username, tel);
        type(login, R.id.edit_login_pwd, "123456");
        click(login, R.id.btn_login_ok);
        // Login counts as done only once the app has stored "yes".
        waitFor(() -> "yes".equals(pref("isLogin")));
        return tel;
    }

    /** Picks the first site of the first city through the site picker. */
    protected static void pickSite() {
        Activity pick = launch(com.fennerix.fruitmarket.ui.PickSiteActivity.class);
        ListView sites = (ListView) pick.findViewById(R.id.list_site);
        waitFor(() -> sites.getAdapter() != null && sites.getAdapter().getCount() > 0);
        sites.performItemClick(null, 0, 0);
        // The pick counts as done once a site id has been stored.
        waitFor(() -> !pref("SchoolId").isEmpty());
    }
}
