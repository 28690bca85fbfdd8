/*
 * Covers the News tab's channel feed through FeedScreen: the channel tabs and the first page,
 * paging to the end, the layout chosen per view type, where each kind of item leads when tapped,
 * sub-channels, and refreshing. Refreshing is done by selecting the tab that is already current.
 * NewsServer.failNext forces the next request to a path to fail, which covers a failed refresh
 * that keeps the old list and a failed first load. The feed's first page holds 9 items and the
 * second holds 4 more, after which the server has nothing left.
 */
package com.lantarix.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lantarix.app.news.binding.ItemNewsAdImageBinding;
import com.lantarix.app.news.binding.ItemNewsTextOnlyBinding;
import com.lantarix.app.news.binding.ItemNewsWhaleVideoBinding;
import com.lantarix.app.news.binding.NewsAdVideoItemBinding;
import com.lantarix.app.news.binding.NewsMultiTopicsBinding;
import com.lantarix.news.Screens;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.news.ui.NewsListActivity;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.server.NewsServer;
import com.lantarix.news.ui.WebShellActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B1: the News tab's channel feed. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Test
    public void feedShowsTheChannelsAndLoadsTheNextPage() {
        FeedScreen feed = new FeedScreen();
        assertTrue(Screens.texts(feed.activity).containsAll(List.of("推荐", "财经", "科技", "视频")));
        NewsListFragment page = feed.page("1");
        // The first page mixes articles, videos, ads and a topics block in server order: 9 items.
        assertEquals(List.of("101", "170", "201", "160", "102", "150", "103", "202", "104"), FeedScreen.ids(page));
        assertTrue(Screens.texts(page.requireView()).containsAll(List.of("年度科技趋势", "芯片产业链迎来新一轮扩产")));

        // Scrolling to the last adapter position triggers the load of the next page.
        scrollToEnd(page);
        Screens.settle(15000, () -> page.getCurrentList().size() > 9);
        // The second page appends 105 to 108: 13 items in all.
        assertEquals(List.of("101", "170", "201", "160", "102", "150", "103", "202", "104", "105", "106", "107", "108"), FeedScreen.ids(page));

        // the server has no more: the list stays and says so
        scrollToEnd(page);
        // A second scroll finds nothing more: the list footer shows the no-more text and the size
        // stays at 13.
        Screens.settle(15000, () -> Screens.texts(page.requireView()).contains("没有更多了"));
        assertTrue(Screens.texts(page.requireView()).contains("没有更多了"));
        assertEquals(13, page.getCurrentList().size());
    }

    @Test
    public void eachItemGetsTheLayoutOfItsViewType() {
        NewsListFragment page = new FeedScreen().page("1");
        // row gives each item's binding; its class shows which layout the item's view type picked.
        assertTrue(FeedScreen.row(page, "201") instanceof ItemNewsWhaleVideoBinding);
        assertTrue(FeedScreen.row(page, "150") instanceof ItemNewsAdImageBinding);
        assertTrue(FeedScreen.row(page, "170") instanceof NewsAdVideoItemBinding);
        assertTrue(FeedScreen.row(page, "103") instanceof ItemNewsTextOnlyBinding);
        // The topics row nests its own RecyclerView of topic titles.
        NewsMultiTopicsBinding topics = FeedScreen.row(page, "160");
        assertTrue(Screens.texts(topics.recyclerView).containsAll(List.of("聚焦半导体", "宏观经济观察")));
        // a view type this version does not know (the server's item 151) is left out
        assertFalse(FeedScreen.ids(page).contains("151"));
        assertFalse(Screens.texts(FeedScreen.list(page)).contains("新样式广告"));
    }

    @Test
    public void tappingAnItemOpensIt() {
        FeedScreen feed = new FeedScreen();
        NewsListFragment page = feed.page("1");

        FeedScreen.row(page, "101").getRoot().performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads the launch
        // caused by the click just before it.
        Intent article = shadowOf(feed.activity).getNextStartedActivity();
        assertEquals(WebShellActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.toUri(0), article.toUri(0).contains("news/101"));

        FeedScreen.row(page, "150").getRoot().performClick();
        Intent ad = shadowOf(feed.activity).getNextStartedActivity();
        // An ad opens its own URL and is tagged with the newsFeedAd source page.
        assertTrue(ad.toUri(0), ad.toUri(0).contains("app/ad/150") && "newsFeedAd".equals(ad.getStringExtra("sourcePage")));

        NewsMultiTopicsBinding topics = FeedScreen.row(page, "160");
        topics.recyclerView.getChildAt(0).performClick();
        Intent topic = shadowOf(feed.activity).getNextStartedActivity();
        assertEquals(TopicNewsDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The first topic passes its id as the long extra keyTopic; the 0 default would mean the
        // extra is missing.
        assertEquals(301L, topic.getLongExtra("keyTopic", 0));
    }

    @Test
    public void aSubChannelOpensItsOwnList() throws Exception {
        FeedScreen feed = new FeedScreen();
        // Tab 1 is channel "2", the finance channel with two items.
        NewsListFragment finance = feed.channel(1, "2");
        assertEquals(List.of("102", "103"), FeedScreen.ids(finance));
        RecyclerView chips = finance.requireView().findViewById(R.id.news_subchannels);
        assertEquals("股市", Screens.texts(chips).get(0));
        // The click goes to the name view inside the first chip, not to the chip row.
        chips.getChildAt(0).findViewById(R.id.tv_news_subchannel_name).performClick();

        feed.screens.step();
        NewsListActivity sub = (NewsListActivity) feed.screens.top();
        // The sub-channel list is hosted directly by NewsListActivity, so it is found through that
        // activity.
        Screens.settle(15000, () -> FeedScreen.page(sub, "21") != null && !FeedScreen.page(sub, "21").getCurrentList().isEmpty());
        assertEquals(List.of("102"), FeedScreen.ids(FeedScreen.page(sub, "21")));
    }

    @Test
    public void tappingTheCurrentChannelAgainStartsOverFromTheFirstPage() {
        FeedScreen feed = new FeedScreen();
        NewsListFragment page = feed.page("1");
        scrollToEnd(page);
        // Both pages must be loaded, 13 items, before the refresh.
        Screens.settle(15000, () -> page.getCurrentList().size() == 13);

        TabLayout tabs = feed.activity.findViewById(R.id.tabs_news_main);
        // Selecting the tab that is already current refreshes the page: back to the 9 items of
        // page 1.
        tabs.getTabAt(0).select();
        Screens.settle(15000, () -> page.getCurrentList().size() == 9);
        assertEquals(List.of("101", "170", "201", "160", "102", "150", "103", "202", "104"), FeedScreen.ids(page));

        // the next page follows the new first page, not the old last one
        scrollToEnd(page);
        Screens.settle(15000, () -> page.getCurrentList().size() > 9);
        // After the refresh, paging continues from page 1, so 105 to 108 come at indexes 9 to 12
        // with nothing repeated or skipped.
        assertEquals(List.of("105", "106", "107", "108"), FeedScreen.ids(page).subList(9, 13));
        assertEquals(13, page.getCurrentList().size());
    }

    @Test
    public void aFailedRefreshKeepsTheListAndStopsTheSpinner() {
        FeedScreen feed = new FeedScreen();
        NewsListFragment page = feed.page("1");
        // Makes the refresh triggered below fail.
        NewsServer.failNext("news");
        TabLayout tabs = feed.activity.findViewById(R.id.tabs_news_main);
        tabs.getTabAt(0).select();
        SwipeRefreshLayout spinner = page.requireView().findViewById(R.id.srl_fragment_list_base);
        Screens.settle(15000, () -> !spinner.isRefreshing());
        // One more settle after the spinner stops, so a late restart of it would be caught.
        Screens.settle();
        assertFalse(spinner.isRefreshing());
        // The failed refresh keeps all 9 earlier items.
        assertEquals(9, page.getCurrentList().size());
        assertTrue(Screens.texts(page.requireView()).contains("芯片产业链迎来新一轮扩产"));
    }

    @Test
    public void aFirstLoadThatFailsLeavesAnEmptyListAndNoSpinner() {
        // Set before the activity starts, so its very first load fails.
        NewsServer.failNext("news");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("newsChannel", new Gson().fromJson("{\"id\":\"21\",\"name\":\"股市\"}", NewsChannel.class));
        NewsListActivity activity = new Screens().start(NewsListActivity.class, intent);
        // The condition is never true, so settle simply runs for its full 3000 budget.
        Screens.settle(3000, () -> false);
        NewsListFragment page = FeedScreen.page(activity, "21");
        assertTrue(page.getCurrentList().isEmpty());
        assertFalse(((SwipeRefreshLayout) page.requireView().findViewById(R.id.srl_fragment_list_base)).isRefreshing());
    }

    private static void scrollToEnd(NewsListFragment page) {
        RecyclerView rv = FeedScreen.list(page);
        // The last position counts every row the adapter holds, headers and footers included.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
    }
}
