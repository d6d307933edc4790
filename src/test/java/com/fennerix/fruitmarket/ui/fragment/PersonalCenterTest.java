/*
 * Checks the personal page of the navigation screen. A signed-out user is sent to login and then
 * sees the new account's points, balance and coupons. An edited email is shown and saved to the
 * shop, and the message row opens a message. personalCenter picks a site and opens the page. The
 * last two tests call signIn before it, while the login test signs in through the screen.
 */
package com.fennerix.fruitmarket.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.fruitmarket.AppTest;
import com.fennerix.fruitmarket.R;
import com.fennerix.fruitmarket.ui.LoginActivity;
import com.fennerix.fruitmarket.ui.MessageActivity;
import com.fennerix.fruitmarket.ui.MessageInfoActivity;
import com.fennerix.fruitmarket.ui.NavigationActivity;
import com.fennerix.fruitmarket.ui.PersonInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


public class PersonalCenterTest extends AppTest {

    // with a site picked, so that the cart reply opens no site picker over the page
    private static Activity personalCenter() {
        pickSite();
        // Index 2 selects the personal page.
        return launch(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NavigationActivity.class).putExtra("Index", 2));
    }

    @Test
    public void personalCenterAsksForLoginThenShowsTheAccount() throws Exception {
        // Without a sign-in the page starts the login screen, naming itself as the source.
        Activity login = follow(personalCenter());
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("HomePersonalCenterFragment", login.getIntent().getStringExtra("from"));

        String tel = newUser();
        type(login, R.id.edit_login_username, tel);
        type(login, R.id.edit_login_pwd, "123456");
        click(login, R.id.btn_login_ok);
        // isLogin turns "yes" once the login is handled, before the page that login leads to is
        // read.
        waitFor(() -> "yes".equals(pref("isLogin")));
        Activity center = follow(login);
        // All three fields must be filled before any of them is compared.
        waitFor(() -> !text(center, R.id.text_userName).isEmpty()
                && !text(center, R.id.text_person_center_yuer).isEmpty()
                && !text(center, R.id.text_person_center_coupon).isEmpty());
        assertEquals(tel, text(center, R.id.text_userName));
        assertEquals("(0)", text(center, R.id.text_person_center_jifen));
        assertEquals("(0.00)", text(center, R.id.text_person_center_yuer));
        // A new account starts with no points, a zero balance and two coupons.
        assertEquals("(2)", text(center, R.id.text_person_center_coupon));

        // the user info is kept for a user with no head picture too
        PersonalCenterFragment fragment = (PersonalCenterFragment) ((NavigationActivity) center)
                .getSupportFragmentManager().findFragmentByTag("person");
        // An empty headPic shows that the reply is still stored under UserInfo.
        new UserInfoCallback(fragment).onResponse(new JSONObject("{success:1,errMsg:'',data:{userName:'u1',headPic:''}}"));
        assertTrue(pref("UserInfo").contains("\"userName\":\"u1\""));
    }

    @Test
    public void editedEmailIsShownAndKeptByTheShop() throws Exception {
        String tel = signIn();
        Activity center = personalCenter();
        click(center, R.id.personInfo);
        Activity info = follow(center);
        assertEquals(PersonInfoActivity.class, info.getClass());
        // Waiting for the phone number ensures the user's info has loaded before the email row is
        // tapped.
        waitFor(() -> tel.equals(text(info, R.id.text_person_tel)));

        click(info, R.id.row_person_email);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_dialog_content)).setText("me@fruit.example");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals("me@fruit.example", text(info, R.id.text_person_email));
        // The shop's user record is fetched again until it holds the new email.
        waitFor(() -> appPost("user/").contains("\"email\":\"me@fruit.example\""));
    }

    @Test
    public void messageRowOpensTheMessage() throws Exception {
        signIn();
        Activity center = personalCenter();
        click(center, R.id.myMessage);
        Activity messages = follow(center);
        assertEquals(MessageActivity.class, messages.getClass());
        ListView list = (ListView) messages.findViewById(R.id.listView_msg);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the only message opens its detail.
        list.performItemClick(null, 0, 0);
        Activity message = follow(messages);
        assertEquals(MessageInfoActivity.class, message.getClass());
        assertTrue(text(message, R.id.text_msg_title).startsWith("买一送 3"));
        assertTrue(text(message, R.id.text_msg_content).contains("买一份，送三份"));
    }

}
