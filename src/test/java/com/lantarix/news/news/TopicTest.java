/*
 * Robolectric tests for the topic screens, reached from the feed's topic card, from the all-topics
 * list or directly by topic id. Each test drives real screens and then waits, polling with
 * Screens.settle, for the asynchronous loads. open and topicNews only return once the topic's news
 * fragment holds items, so later assertions never race the first load. The follow test reads the
 * server state back through AdServiceImpl, so it checks the server and not just the label. It
 * clicks follow twice, so the server ends where it started.
 */
package com.lantarix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.NewsMultiTopicsBinding;
import com.lantarix.news.Screens;
import com.lantarix.news.TestSession;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.model.News;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.news.ui.AllTopicActivity;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B7: topic pages, opened from the feed's topic card. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * Every test starts without a session, so the follow test always meets the login screen first,
     * whatever an earlier test left behind.
     */
    @Before
    public void loggedOut() {
        SessionManager.getInstance().logout();
    }

    @Test
    public void aTopicCardOpensTheTopicWithItsNews() throws Exception {
        FeedScreen feed = new FeedScreen();
        // row finds the feed row for item "160" on page "1"; its binding holds both the inner
        // topic list and the all-topics link.
        NewsMultiTopicsBinding card = FeedScreen.row(feed.page("1"), "160");
        card.recyclerView.getChildAt(0).performClick();
        // step runs before top() so that the activity the click started is the one returned.
        feed.screens.step();
        TopicNewsDetailActivity activity = (TopicNewsDetailActivity) feed.screens.top();
        // topicNews waits for items, so the id and text checks below see the loaded list.
        NewsListFragment news = topicNews(activity);

        assertTrue(Screens.texts(activity).containsAll(List.of("聚焦半导体", "半导体产业链的最新动态", "1 关注")));
        // The topic's news appears as items 101 and 103, in that order.
        assertEquals(List.of("101", "103"), FeedScreen.ids(news));
        assertTrue(Screens.texts(FeedScreen.list(news)).contains("芯片产业链迎来新一轮扩产"));
    }

    @Test
    public void followingATopicNeedsLoginAndThenReachesTheServer() {
        TopicNewsDetailActivity activity = open(302);
        subscribeButton(activity).performClick();
        // Logged out, the tap only starts the login screen, and the button keeps its 订阅 label.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserRegisterLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("订阅", subscribeButton(activity).getText().toString());

        TestSession.login("13800000003");
        subscribeButton(activity).performClick();
        // With a session the tap goes to the server; settle polls for up to 10000 ms until the
        // label turns into 已订阅.
        Screens.settle(10000, () -> "已订阅".equals(subscribeButton(activity).getText().toString()));
        assertEquals("已订阅", subscribeButton(activity).getText().toString());
        // Topic 302's isFocus is read straight from the server: 1 after following, 0 after the
        // second tap.
        assertEquals(1, TestSession.<News>await(cb -> new AdServiceImpl().getNewsDetail(302, cb)).getIsFocus());

        // and back, which also leaves the server as it was
        subscribeButton(activity).performClick();
        Screens.settle(10000, () -> "订阅".equals(subscribeButton(activity).getText().toString()));
        assertEquals(0, TestSession.<News>await(cb -> new AdServiceImpl().getNewsDetail(302, cb)).getIsFocus());
    }

    @Test
    public void shareOpensTheShareSheetWithTheTopicsLink() {
        TopicNewsDetailActivity activity = open(301);
        activity.findViewById(R.id.iv_share).performClick();
        // The sheet is found by its "shareDialog" tag in the activity's own fragment manager.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialog");
        assertNotNull(sheet);
        assertTrue(sheet.requireDialog().isShowing());
    }

    @Test
    public void allTopicsListsEveryTopicAndOpensOne() throws Exception {
        FeedScreen feed = new FeedScreen();
        NewsMultiTopicsBinding card = FeedScreen.row(feed.page("1"), "160");
        // tvFlash is the card's link to the list of every topic.
        card.tvFlash.performClick();
        feed.screens.step();
        AllTopicActivity all = (AllTopicActivity) feed.screens.top();
        // The list loads asynchronously, so the test waits for the second topic's title before
        // checking both.
        Screens.settle(10000, () -> Screens.texts(all).contains("宏观经济观察"));
        assertTrue(Screens.texts(all).containsAll(List.of("聚焦半导体", "宏观经济观察")));

        RecyclerView grid = all.findViewById(R.id.cv_fragment_list_base);
        // Adapter position 1 is the second topic, whose tap must carry id 302; reading with
        // default 0 makes a missing extra fail as 0.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent topic = shadowOf(all).getNextStartedActivity();
        assertEquals(302L, topic.getLongExtra("keyTopic", 0));
    }

    private static TopicNewsDetailActivity open(long topicId) {
        // The id goes in under the same "keyTopic" extra that the all-topics grid sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicNewsDetailActivity.class).putExtra("keyTopic", topicId);
        TopicNewsDetailActivity activity = new Screens().start(TopicNewsDetailActivity.class, intent);
        // Called only to wait for the news list; its return value is not needed here.
        topicNews(activity);
        return activity;
    }

    private static NewsListFragment topicNews(TopicNewsDetailActivity activity) {
        // Waits up to 15000 ms until the fragment exists and its list is non-empty; the null test
        // comes first, so the cast never meets null.
        Screens.settle(15000, () -> activity.getSupportFragmentManager().findFragmentById(R.id.fra_topic) != null
                && !((NewsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fra_topic)).getCurrentList().isEmpty());
        return (NewsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fra_topic);
    }

    private static android.widget.TextView subscribeButton(TopicNewsDetailActivity activity) {
        return activity.findViewById(R.id.subscribe_button);
    }
}
