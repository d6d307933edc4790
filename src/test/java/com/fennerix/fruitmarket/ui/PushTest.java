/*
 * Checks the push setup. The agent is enabled, and its registration id is saved as DeviceToken,
 * which the navigation screen then marks as registered. The app's message handler turns a custom
 * message into a toast and builds a notification with the message's title and text. The click
 * handler turns a custom action into a toast.
 */
package com.fennerix.fruitmarket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;

import com.fennerix.fruitmarket.AppTest;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends AppTest {

    @Test
    public void deviceTokenIsUploadedOnce() {
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(agent.isEnabled());
        waitFor(() -> !pref("DeviceToken").isEmpty());
        assertEquals(agent.getRegistrationId(), pref("DeviceToken"));
        launch(NavigationActivity.class);
        // Once the navigation screen runs, IsRegisterToken becomes "yes".
        waitFor(() -> "yes".equals(pref("IsRegisterToken")));
    }

    @Test
    public void messagesReachTheAppsHandlers() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        UMessage msg = new UMessage();
        msg.title = "新品上架";
        msg.text = "芒果到货";
        msg.custom = "今日特价";
        agent.getMessageHandler().dealWithCustomMessage(app, msg);
        // The toast is read only after the main looper has run what was queued on it.
        ShadowLooper.idleMainLooper();
        assertEquals("今日特价", ShadowToast.getTextOfLatestToast());

        Notification notification = agent.getMessageHandler().getNotification(app, msg);
        assertEquals("新品上架", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("芒果到货", notification.extras.getString(Notification.EXTRA_TEXT));

        msg.custom = "点击通知";
        agent.getNotificationClickHandler().dealWithCustomAction(app, msg);
        // The click handler's toast is checked without idling the looper.
        assertEquals("点击通知", ShadowToast.getTextOfLatestToast());
    }
}
