/*
 * Tests for the Alibaba push receiver and the notification helper. deliver broadcasts an explicit
 * intent to AliPushMessageReceiver with a title, a summary and an "ext" bundle whose "j" entry is
 * the jump link, then settles the looper so the receiver's work finishes. The tests check four
 * things: a notification is posted on the "news" channel only once agreedToTOS is set; tapping it
 * leads through MainActivity to the topic screen; each link keeps only one notification; and
 * cancelling by link or logging out removes notifications. setUp keeps the application and the
 * notification manager's shadow for every test to count posted notifications.
 */
package com.lantarix.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.util.Notify;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.push.ali.receiver.AliPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Alibaba push (H1) through its stand-in SDK, and the notifications helper (H10). */
@RunWith(RobolectricTestRunner.class)
public class AliPushTest {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Counts taken through this shadow see every notification the app posts.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The push SDK hands a notification to the app's receiver. */
    private void deliver(String title, String jump) {
        Bundle ext = new Bundle();
        ext.putString("j", jump);
        // The intent names the receiver class, so the broadcast reaches it directly.
        app.sendBroadcast(new Intent(app, AliPushMessageReceiver.class)
                .putExtra("type", "notification").putExtra("title", title).putExtra("summary", "摘要").putExtra("ext", ext));
        Screens.settle();
    }

    @Test
    public void notificationShowsAndItsTapRoutesTheLink() throws Exception {
        // The receiver posts only once agreedToTOS is true; the next test sets it to false and
        // expects nothing.
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        deliver("要闻", "lantarix://topic?id=301");

        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("news", n.getChannelId());
        assertEquals("要闻", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Screens screens = new Screens();
        // The notification's content intent is started into MainActivity, and after up to three
        // steps the top screen must be the topic page.
        screens.start(MainActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        Activity top = screens.run(3);
        assertTrue("routed to the topic, got " + top, top instanceof TopicNewsDetailActivity);
    }

    @Test
    public void nothingPassesBeforeTheTermsAreAccepted() {
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", false);
        deliver("要闻", "lantarix://topic?id=301");
        assertEquals(0, notifications.size());
    }

    @Test
    public void channelsAndCancelling() {
        // Six channels exist, as the message lists.
        assertEquals("default, comment, like, privateMsg, friendMsg, news", 6,
                ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannels().size());
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        deliver("一", "lantarix://topic?id=1");
        deliver("一改", "lantarix://topic?id=1");
        deliver("二", "lantarix://topic?id=2");
        // Three deliveries carry two distinct links, and the second "id=1" replaces the first,
        // which leaves 2.
        assertEquals("the same link replaces its notification", 2, notifications.size());
        // The link works as the tag, so cancelling it removes the one "id=1" notification.
        Notify.cancelByTag("lantarix://topic?id=1");
        assertEquals(1, notifications.size());

        // The push service is installed so that login and logout can bind to it; logout then
        // clears every notification, checked once it is released and settled.
        PushHost.install();
        TestSession.login("13800000004");
        SessionManager.getInstance().logout();
        PushHost.release();
        Screens.settle();
        assertEquals("logout clears every notification", 0, notifications.size());
    }
}
