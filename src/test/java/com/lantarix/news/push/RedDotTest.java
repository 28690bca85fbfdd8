/*
 * Checks the unread dot on MainActivity's last bottom tab. After login and socket connect, the
 * test marks peers 2 to 4 read so the dot starts hidden. A chat pushed through PushTest.sendChat
 * must then raise the dot. Marking peer 4 read and cycling the activity through pause and resume
 * must hide it again.
 */
package com.lantarix.news.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platform.push.network.IMSocketManager;

/** The red dot on the "my" tab (H4) follows the unread messages: on resume and when a push comes in. */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest {

    @Before
    public void setUp() {
        PushHost.installClean();
    }

    @After
    public void tearDown() {
        PushHost.releaseSession();
    }

    /**
     * Reads the tv_point_show view inside the custom view of the last tab in R.id.bottombar, so
     * the tab holding the dot must stay last.
     */
    private static boolean dotShown(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.bottombar);
        View dot = tabs.getTabAt(tabs.getTabCount() - 1).getCustomView().findViewById(R.id.tv_point_show);
        return dot.getVisibility() == View.VISIBLE;
    }

    @Test
    public void dotFollowsUnreadMessages() throws Exception {
        TestSession.login("13800000001");
        assertTrue(Screens.settle(15000, () -> IMSocketManager.instance().isSocketConnect()));
        for (long peer = 2; peer <= 4; peer++) {
            // Copied into an effectively final local because the lambda passed to await cannot
            // capture the changing loop variable.
            long from = peer;
            TestSession.await(cb -> new AdServiceImpl().markRead(from, cb));
        }
        // Built only after the reads are recorded, so the first resume sees nothing unread.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        assertEquals("nothing unread", false, dotShown(main.get()));

        PushTest.sendChat("13800000004", 1, "在吗");
        assertTrue("the pushed message raises the dot", Screens.settle(15000, () -> dotShown(main.get())));

        TestSession.await(cb -> new AdServiceImpl().markRead(4, cb));
        // Marking read alone does not hide the dot; the test expects it to be recomputed on the
        // next resume.
        main.pause().resume();
        assertTrue("read: the dot goes on the next resume", Screens.settle(10000, () -> !dotShown(main.get())));
    }
}
