/*
 * Checks the app's own socket push from login to tapping the notification, and the network watch
 * that drives it. Each test logs in through TestSession and waits for IMSocketManager to report a
 * connected socket. It then calls the server's HTTP API as another account would, and polls the
 * shadow NotificationManager for the notification with the expected text. The saved content intent
 * is replayed into MainActivity through Screens to see which screen it opens. The network test
 * calls the app's registered callback directly and counts unbound service connections to tell
 * whether push was torn down. Every test sits between PushHost.installClean and
 * PushHost.releaseSession.
 */
package com.lantarix.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.workstation.ui.UserListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import platform.push.network.IMSocketManager;

/** The app's own long-link push (H2) from login to the notification's tap, and the network watch that drives it (H3). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    /**
     * Shadow of the system NotificationManager; it records every posted notification, and
     * notification(text) searches it.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        PushHost.installClean();
    }

    @After
    public void tearDown() {
        PushHost.releaseSession();
    }

    /** Another account sends a chat message through the server (as its own app would). */
    static void sendChat(String fromPhone, long toUid, String content) throws IOException {
        JsonObject answer = post("messages", "{\"uid\":" + toUid + ",\"content\":\"" + content + "\"}", token(fromPhone));
        assertEquals(0, answer.get("code").getAsInt());
    }

    /**
     * Logs the account in with the shared TestSession.PASSWORD and returns data.token from the
     * answer, so every call makes a fresh server login.
     */
    private static String token(String phone) throws IOException {
        return post("users/login/passwd", "{\"phone\":\"" + phone + "\",\"password\":\"" + TestSession.PASSWORD + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject post(String path, String json, String token) throws IOException {
        URL url = new URL(System.getProperty("lantarix.api.baseUrl") + "api/v1/" + path + (token == null ? "" : "?token=" + token));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read and must be a JSON object; any other body throws.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Polls up to 15 seconds and returns what Screens.settle reports.
     */
    private static boolean linkUp() {
        return Screens.settle(15000, () -> IMSocketManager.instance().isSocketConnect());
    }

    /**
     * Returns the first posted notification whose EXTRA_TEXT equals text, or null. String.valueOf
     * turns a missing text into "null" instead of throwing. Tests use the null result both to wait
     * for arrival and to check that a notification was cleared.
     */
    private Notification notification(String text) {
        return notifications.getAllNotifications().stream()
                .filter(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null);
    }

    @Test
    public void chatMessageToPremiumUserArrivesOverSocketAndItsNotificationOpensTheChat() throws Exception {
        TestSession.login("13800000001");
        assertTrue("the long link is up after login", linkUp());

        sendChat("13800000004", 1, "下午三点采访");
        // Delivery over the socket is asynchronous, so the test polls for the notification instead
        // of checking once.
        assertTrue("a notification came over the socket", Screens.settle(15000, () -> notification("下午三点采访") != null));
        Notification n = notification("下午三点采访");
        assertEquals("privateMsg", n.getChannelId());
        assertEquals("读者阿明", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("下午三点采访", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent returns the Intent wrapped by the PendingIntent, so starting MainActivity
        // with it stands in for the user's tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Screens screens = new Screens();
        screens.start(MainActivity.class, tap);
        Activity top = screens.run(3);
        assertTrue("the tap opens the chat, got " + top, top instanceof ChatActivity);
        // Opening the chat must also remove that chat's notification.
        assertEquals("the chat's notification is cleared", null, notification("下午三点采访"));

        // a friend request comes the same way, and its notification opens the friend notices
        assertEquals(0, post("users/friends", "{\"uid\":1}", token("13800000003")).get("code").getAsInt());
        // The friend request travels over the same socket, so the wait is the same as for the chat
        // message.
        assertTrue(Screens.settle(15000, () -> notification("请求加你为好友") != null));
        Notification request = notification("请求加你为好友");
        assertEquals("friendMsg", request.getChannelId());
        screens.start(MainActivity.class, shadowOf(request.contentIntent).getSavedIntent());
        Activity notices = screens.run(3);
        assertTrue("got " + notices, notices instanceof UserListActivity);
        // pageType 5 is the UserListActivity page the friend route also opens in UrlRouterTest.
        assertEquals(5, notices.getIntent().getIntExtra("pageType", -1));
    }

    @Test
    public void premiumLinkFollowsTheNetworkWhilePlainUsersKeepTheirs() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first callback the app registered with the shadow ConnectivityManager; the
        // test needs one to have been registered before it runs.
        ConnectivityManager.NetworkCallback watch = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = cm.getActiveNetwork();

        TestSession.login("13800000003");
        assertTrue(linkUp());
        // Baseline count, so the assertion measures only the change caused by onLost.
        int unbound = shadowOf(app).getUnboundServiceConnections().size();
        watch.onLost(network);
        // Exactly one extra unbind shows that the premium account's push service was released.
        assertEquals("a premium user's push is unregistered when the network goes", unbound + 1,
                shadowOf(app).getUnboundServiceConnections().size());
        PushHost.install();
        watch.onAvailable(network);
        assertTrue("and registered again when it comes back", linkUp());
        SessionManager.getInstance().logout();
        PushHost.install();

        TestSession.login("13800000004");
        assertTrue(linkUp());
        unbound = shadowOf(app).getUnboundServiceConnections().size();
        watch.onLost(network);
        // Lets any asynchronous reaction to onLost run before counting, so an unbind arriving late
        // would still be seen.
        Screens.settle();
        assertEquals("a plain user's push stays", unbound, shadowOf(app).getUnboundServiceConnections().size());
        // The plain account's service connection must still be bound after the network loss.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
