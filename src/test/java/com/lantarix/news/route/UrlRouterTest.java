/*
 * Delivers each link as an ACTION_VIEW intent to an already-running MainActivity through
 * ActivityController.newIntent, then reads the next activity it started. Links with the lantarix
 * scheme are routed by host, with ids taken from the query. http and https links open in
 * WebShellActivity. Bad or missing ids, unknown hosts and other schemes must start nothing. The
 * tweet route also depends on the logged-in account's role.
 */
package com.lantarix.news.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.constant.ApiEndpoints;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.LikeListActivity;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.sns.ui.CommentMainActivity;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.workstation.ui.UserListActivity;
import com.lantarix.news.workstation.ui.WorkstationAcquisitionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Links delivered to the running MainActivity, as a notification or another app delivers them (UrlRouter). */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {
    /**
     * Kept as a controller so open can hand new intents to the same running activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Logged out at start, so the tweet route begins closed.
        SessionManager.getInstance().logout();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Screens.settle();
    }

    /** The screen the link started, or null. */
    private Intent open(String url) {
        // Cleared first so a screen started by an earlier link is never returned; null then means
        // this link started nothing.
        shadowOf(main.get()).clearNextStartedActivities();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.setClass(main.get(), MainActivity.class);
        main.newIntent(link);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Asserts the started class and returns the intent so the caller can read its extras.
     */
    private static Intent started(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachRouteOpensItsScreenWithItsId() {
        started(open("lantarix://index"), MainActivity.class);
        assertEquals(0, started(open("lantarix://scheme_user"), UserListActivity.class).getIntExtra("pageType", -1));
        started(open("lantarix://scheme_interview"), WorkstationAcquisitionActivity.class);
        // The secretary route opens a chat with the fixed userId 2.
        assertEquals(2L, started(open("lantarix://scheme_secretary"), ChatActivity.class).getLongExtra("userId", 0));
        // A news id is appended to ApiEndpoints.MOBILE_HOST plus "app/news/"; 101 gives
        // MOBILE_HOST + "app/news/101".
        assertEquals(ApiEndpoints.MOBILE_HOST + "app/news/101", started(open("lantarix://news?id=101"), WebShellActivity.class).getDataString());
        // The video id is passed on as a String extra, while a topic id becomes the long extra
        // keyTopic.
        assertEquals("401", started(open("lantarix://video?id=401"), WhaleVideoDetailActivity.class).getStringExtra("id"));
        assertEquals(302L, started(open("lantarix://topic?id=302"), TopicNewsDetailActivity.class).getLongExtra("keyTopic", 0));
        assertEquals(3L, started(open("lantarix://pmsg?uid=3"), ChatActivity.class).getLongExtra("userId", 0));
        started(open("lantarix://msgcmt"), CommentMainActivity.class);
        started(open("lantarix://smsg"), CommentMainActivity.class);
        started(open("lantarix://msgzan"), LikeListActivity.class);
        // The msgflw and friend routes both open UserListActivity with pageType 5.
        assertEquals(5, started(open("lantarix://msgflw"), UserListActivity.class).getIntExtra("pageType", -1));
        assertEquals(5, started(open("lantarix://friend"), UserListActivity.class).getIntExtra("pageType", -1));
        // The url parameter is percent-decoded before WebShellActivity receives it.
        assertEquals("https://m.news.example/about", started(open("lantarix://wap?url=https%3A%2F%2Fm.news.example%2Fabout"), WebShellActivity.class).getDataString());
        // A plain https link is handed on unchanged.
        assertEquals("https://m.news.example/app/share/news/102", started(open("https://m.news.example/app/share/news/102"), WebShellActivity.class).getDataString());
    }

    @Test
    public void idsAndEncodedUrlsAreParsedAsTheCodeDoes() {
        // the wap target keeps its own query; a link's own query never leaks into it
        assertEquals("https://m.news.example/search?q=a&page=2", started(open("lantarix://wap?url=https%3A%2F%2Fm.news.example%2Fsearch%3Fq%3Da%26page%3D2&from=push"),
                WebShellActivity.class).getDataString());
        assertEquals("http://m.news.example/x?a=1&b=2", started(open("http://m.news.example/x?a=1&b=2"), WebShellActivity.class).getDataString());
        // bad or missing ids, unknown hosts and other schemes open nothing
        assertNull(open("lantarix://news?id=abc"));
        assertNull(open("lantarix://topic?id=abc"));
        assertNull(open("lantarix://pmsg?uid=abc"));
        // A missing id, an empty url, an unknown host and a non-lantarix scheme each start
        // nothing.
        assertNull(open("lantarix://video"));
        assertNull(open("lantarix://wap?url="));
        assertNull(open("lantarix://nowhere?id=1"));
        assertNull(open("market://details?id=1"));
    }

    @Test
    public void tweetRouteOpensOnlyForPremiumUsers() {
        // The tweet route opens nothing when logged out, and nothing for a plain account.
        assertNull(open("lantarix://tweet?tid=601"));
        TestSession.login("13800000004");
        assertNull(open("lantarix://tweet?tid=601"));
        TestSession.login("13800000001");
        // For a premium account, tid becomes the long extra snsId.
        assertEquals(601L, started(open("lantarix://tweet?tid=601"), SNSDetailsActivity.class).getLongExtra("snsId", 0));
        // A tid of 0 opens nothing, even for a premium account.
        assertNull(open("lantarix://tweet?tid=0"));
    }
}
