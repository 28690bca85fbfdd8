/*
 * Tests the subscription tab from app start. With no follows the tab shows the normal page, whose
 * enter button is disabled; with follows it shows the self feed. Following a recommended author
 * enables entry and is recorded on the server. A logged-out follow opens the login screen and
 * completes once a session exists. Unfollowing in the my-follows list removes the author on
 * reopening. Each test registers restore actions before it changes follows. After each test the
 * screens are closed, the restores run, and the session is logged out, so the seed data holds for
 * the next test.
 */
package com.lantarix.news.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.my.ui.MyAttentionActivity;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.subscription.ui.SubscriptionNormalFragment;
import com.lantarix.news.subscription.ui.SubscriptionSelfFragment;
import com.lantarix.news.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** D1 the subscription tab and D2 following authors and the my-follows list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private final AppRun app = new AppRun();
    private final NewsApi api = new AdServiceImpl();
    private final List<Runnable> restore = new ArrayList<>();
    private MainActivity main;

    @Before
    public void logOut() {
        AppRun.logOut();
    }

    @After
    public void restoreFollows() throws Exception {
        // Screens go first, so the logins done by the restores do not reach this test's destroyed
        // pages.
        app.close();
        restore.forEach(Runnable::run);
        AppRun.logOut();
    }

    /** After the test, sets the follow of (type, id) of the phone's user back to its seed value. */
    private void restoring(String phone, int type, long id, int follow) {
        // Each restore logs in as the given account first, because followAuthor acts for the
        // current session.
        restore.add(() -> {
            TestSession.login(phone);
            // The follow value is the seed state: 0 resets an author that had no follow, and 1
            // re-follows an author that was followed.
            TestSession.await(cb -> api.followAuthor(type, id, follow, cb));
        });
    }

    private void openSubscriptionTab() throws Exception {
        main = app.start();
        app.openTab("订阅");
        // The recommended author's name appears once the tab's page has loaded.
        Screens.settle(5000, () -> Screens.texts(main).contains("科技小编"));
    }

    private Fragment shownPage() {
        // The subscription page is a child fragment of one of MainActivity's fragments, so the
        // search goes down one level. It throws AssertionError when neither page type is present.
        return main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof SubscriptionNormalFragment || f instanceof SubscriptionSelfFragment)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** The recommended author cell showing the name. */
    private View authorCell(String name) {
        // getChildCount counts only attached rows, so the author must be laid out on screen to be
        // found.
        RecyclerView authors = shownPage().getView().findViewById(R.id.rv_author);
        for (int i = 0; i < authors.getChildCount(); i++) {
            if (Screens.texts(authors.getChildAt(i)).contains(name)) return authors.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + Screens.texts(authors));
    }

    private List<Subscription> mySubscriptions() {
        return TestSession.await(api::getMySubscriptions);
    }

    @Test
    public void followingAnAuthorMovesTheTabToTheSelfFeedWithTheirItems() throws Exception {
        // This account starts with no follows, so the tab shows the normal page with entry
        // disabled.
        TestSession.login("13800000002");
        // Registered before the follow, so author 1 of type 2 is unfollowed again after the test.
        restoring("13800000002", 2, 1, 0);
        openSubscriptionTab();
        assertTrue(shownPage() instanceof SubscriptionNormalFragment);
        View enter = main.findViewById(R.id.action_button);
        assertFalse(enter.isEnabled());

        authorCell("科技小编").findViewById(R.id.follow_icon).performClick();
        // The enter button turns enabled once a follow exists.
        Screens.settle(5000, enter::isEnabled);
        assertEquals(1, mySubscriptions().size());
        assertEquals(1L, mySubscriptions().get(0).getId());

        enter.performClick();
        // Entering switches to the self feed. It holds the followed author's item and not an item
        // from an author who is not followed.
        Screens.settle(5000, () -> Screens.texts(main).contains("芯片产业链迎来新一轮扩产"));
        assertTrue(shownPage() instanceof SubscriptionSelfFragment);
        List<String> feed = Screens.texts(shownPage().getView());
        assertTrue(feed.toString(), feed.contains("芯片产业链迎来新一轮扩产"));
        assertFalse(feed.toString(), feed.contains("A股三大指数集体收涨"));
        // each item's head names its author
        assertEquals("科技小编", ((TextView) shownPage().getView().findViewById(R.id.tv_topic_name)).getText().toString());
    }

    @Test
    public void followingWhenLoggedOutAsksForLoginAndFollowsOnceLoggedIn() throws Exception {
        openSubscriptionTab();
        assertTrue(shownPage() instanceof SubscriptionNormalFragment);

        authorCell("千禾分析师").findViewById(R.id.follow_icon).performClick();
        Screens.settle();
        // With no session, the follow click starts the login screen, which Robolectric records
        // instead of running.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(UserRegisterLoginActivity.class.getName(), login.getComponent().getClassName());

        // Registered before logging in, so the follow of author 3 is reset even if the wait below
        // fails.
        restoring("13800000002", 2, 3, 0);
        // Logging in through TestSession, not the login screen, still has to complete the pending
        // follow. The wait polls the server until a subscription shows.
        TestSession.login("13800000002");
        Screens.settle(5000, () -> !mySubscriptions().isEmpty());
        assertEquals(3L, mySubscriptions().get(0).getId());
    }

    @Test
    public void unfollowingInMyFollowsRemovesTheAuthor() throws Exception {
        TestSession.login("13800000004");
        // This account follows author 1 in the seed data, so the restore follows it again (value
        // 1).
        restoring("13800000004", 2, 1, 1);
        openSubscriptionTab();
        assertTrue(shownPage() instanceof SubscriptionSelfFragment);

        // tv_all opens the my-follows list on top of MainActivity.
        main.findViewById(R.id.tv_all).performClick();
        app.screens.step();
        Activity follows = app.screens.top();
        assertTrue(follows instanceof MyAttentionActivity);
        Screens.settle(5000, () -> Screens.texts(follows).contains("科技小编"));
        TextView button = follows.findViewById(R.id.attention_text);
        assertEquals("已关注", button.getText().toString());

        button.performClick();
        Screens.settle(5000, () -> "关注".contentEquals(button.getText()));
        assertEquals("关注", button.getText().toString());
        // Type 2 is the author type used with followAuthor. After the unfollow no author
        // subscription remains, though other types may remain.
        assertTrue(mySubscriptions().stream().noneMatch(s -> s.getSubType() == 2));

        // Finishing the list and opening it again makes it load fresh from the server. The author
        // must be gone there, while the other followed entry still shows.
        follows.finish();
        app.screens.step();
        main.findViewById(R.id.tv_all).performClick();
        app.screens.step();
        Activity again = app.screens.top();
        Screens.settle(5000, () -> Screens.texts(again).contains("聚焦半导体"));
        assertFalse(Screens.texts(again).contains("科技小编"));
        assertTrue(Screens.texts(again).contains("聚焦半导体"));
    }
}
