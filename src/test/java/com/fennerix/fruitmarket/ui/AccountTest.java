/*
 * Drives the account screens end to end: logging in, registering with an SMS code, resetting and
 * changing a password, logging out, and registering through the identify screen. Each test types
 * into fields and clicks buttons through the AppTest helpers, then waits for the reply before
 * checking the stored isLogin preference, toasts and the next started activity. Most tests end by
 * logging in again through the login screen, which closes only on success, so the new credential
 * is proven by a real login and not only by local state.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.c.CookieStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


public class AccountTest extends AppTest {

    @Test
    public void logInWarnsOnEmptyFieldsShowsServerErrorsAndRoutesByFrom() throws Exception {
        String tel = newUser();
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("from", "HomeCartFragment"));
        type(login, R.id.edit_login_username, tel);
        // With the password still empty the screen answers with an alert dialog, which the toast
        // count further down relies on.
        click(login, R.id.btn_login_ok);
        assertEquals("用户名或密码为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        type(login, R.id.edit_login_pwd, "wrong");
        click(login, R.id.btn_login_ok);
        // The wrong password does reach the server, and its error comes back as a toast only after
        // the reply, hence the wait.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_login_pwd, "123456");
        click(login, R.id.btn_login_ok);
        waitFor(login::isFinishing);
        assertEquals("yes", pref("isLogin"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // empty-field toast, wrong password, success: the empty form sent nothing
        assertEquals(3, ShadowToast.shownToastCount());
        // The login was opened with from set to HomeCartFragment, so success starts
        // NavigationActivity with Index 1, the cart tab, instead of only closing.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Index", -1));
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        String tel = freshTel();
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.edit_register_tel, tel);
        click(register, R.id.btn_identify_code);
        // The code for this number stays null until the code request has gone through, so it is
        // awaited before being typed.
        waitFor(() -> shop.smsCode(tel) != null);
        type(register, R.id.edit_register_pwd, "secret1");
        type(register, R.id.edit_identify_code, shop.smsCode(tel));
        click(register, R.id.btn_register_ok);
        waitFor(register::isFinishing);
        assertEquals("yes", pref("isLogin"));
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the chosen password confirms the account was created with it.
        logIn(tel, "secret1");
    }

    @Test
    public void resetPasswordMakesTheSmsCodeThePassword() throws Exception {
        String tel = newUser();
        FindPwdActivity find = launch(FindPwdActivity.class);
        type(find, R.id.edit_find_tel, tel);
        click(find, R.id.btn_identify_code);
        // A stored cookie marks the code request as answered before the code is read and
        // submitted.
        waitFor(() -> !CookieStore.getCookies(find).isEmpty());
        String code = shop.smsCode(tel);
        type(find, R.id.edit_find_code, code);
        click(find, R.id.btn_find_send);
        // peek leaves the started intent queued, so the get below can still read its userName
        // extra.
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(tel, shadowOf(find).getNextStartedActivity().getStringExtra("userName"));
        // logIn only returns once the login screen finishes, so this proves the SMS code is now
        // accepted as the password.
        logIn(tel, code);
    }

    @Test
    public void changePassword() throws Exception {
        String tel = signIn();
        ChangePwdActivity change = launch(ChangePwdActivity.class);
        // The old password typed here must match the one signIn set up.
        type(change, R.id.edit_old_pwd, "123456");
        type(change, R.id.edit_new_pwd, "654321");
        type(change, R.id.edit_renew_pwd, "654321");
        click(change, R.id.btn_change_send);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        logIn(tel, "654321");
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        signIn();
        // Index 2 opens the third tab, whose logout button appears only after it has loaded.
        NavigationActivity nav = launch(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NavigationActivity.class).putExtra("Index", 2));
        waitFor(() -> nav.findViewById(R.id.btn_logout) != null);
        Button button = (Button) nav.findViewById(R.id.btn_logout);
        assertEquals("注销登录", button.getText().toString());
        // A user/ request reports success 1 while the session is live and 0 after logout, so the
        // server side of the session is checked as well as the button label.
        assertTrue(appPost("user/").contains("\"success\":1"));
        button.performClick();
        waitFor(() -> "no".equals(pref("isLogin")));
        assertEquals("登录", button.getText().toString());
        assertTrue(appPost("user/").contains("\"success\":0"));
    }

    @Test
    public void identifyScreenRegistersAndLogsIn() {
        String tel = freshTel();
        // The account name is "u" plus the number, so the final login below proves the account
        // came from these extras rather than from the phone number.
        IdentifyActivity identify = launch(IdentifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                IdentifyActivity.class).putExtra("userName", "u" + tel).putExtra("password", "pw1234").putExtra("tel", tel));
        assertTrue(text(identify, R.id.text_identify_tel).endsWith(tel));
        click(identify, R.id.btn_identify_code);
        waitFor(() -> shop.smsCode(tel) != null);
        type(identify, R.id.edit_identify_code, shop.smsCode(tel));
        click(identify, R.id.btn_identify_ok);
        waitFor(() -> "yes".equals(pref("isLogin")));
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(identify).getNextStartedActivity().getComponent().getClassName());
        logIn("u" + tel, "pw1234");
    }

    /**
     * Builds an 11-digit number, "137" plus eight digits of the microsecond clock, zero-padded;
     * e.g. nanoTime 123456789012345 gives 123456789012, modulo 10^8 is 56789012, and the result is
     * "13756789012".
     */
    private static String freshTel() {
        return "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** Logs in through the login screen, which closes only on success. */
    private static void logIn(String name, String password) {
        // No from extra is passed here, unlike the first test, so success only closes the screen.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_login_username, name);
        type(login, R.id.edit_login_pwd, password);
        click(login, R.id.btn_login_ok);
        waitFor(login::isFinishing);
    }
}
