/*
 * Opens MainActivity and gives the tests access to the News tab's channel pages, waiting after the
 * start and after each tab switch until the wanted page has a non-empty first load. page finds a
 * NewsListFragment by the id in its "newsChannel" argument, searching top-level fragments and the
 * children of NewsMainFragment, so it also finds pages hosted directly by another activity. ids
 * reads a page's loaded items, and row turns a news id into an adapter position, scrolls there and
 * returns the bound row's binding.
 */
package com.lantarix.news.news;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.Screens;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.news.ui.NewsMainFragment;
import com.lantarix.news.ui.MainActivity;
import com.midenia.common.widget.recyclerview.HeaderAndFooterRecyclerView;
import com.midenia.framework.ui.LJListBaseFragment;

import java.util.ArrayList;
import java.util.List;

/** The News tab as the user reaches it: MainActivity, tab 1, one NewsListFragment page per channel. */
class FeedScreen {
    /**
     * Shared so tests can step to and read activities launched from the feed.
     */
    final Screens screens = new Screens();
    final MainActivity activity;

    FeedScreen() {
        activity = screens.start(MainActivity.class, new Intent());
        // Channel "1" is the page shown first, so the constructor waits for its first load.
        Screens.settle(15000, () -> page("1") != null && !page("1").getCurrentList().isEmpty());
    }

    /** Selects a channel tab by its position and waits for its first page. */
    NewsListFragment channel(int tab, String channelId) {
        TabLayout tabs = activity.findViewById(R.id.tabs_news_main);
        // Position and id are passed separately because the tab index does not give the channel
        // id: tab 1 is channel "2".
        tabs.getTabAt(tab).select();
        Screens.settle(15000, () -> page(channelId) != null && !page(channelId).getCurrentList().isEmpty());
        return page(channelId);
    }

    NewsListFragment page(String channelId) {
        return page(activity, channelId);
    }

    static NewsListFragment page(FragmentActivity activity, String channelId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Channel pages live in NewsMainFragment's child manager; any other fragment is
            // checked itself, which covers an activity hosting a NewsListFragment directly.
            List<Fragment> pages = f instanceof NewsMainFragment ? f.getChildFragmentManager().getFragments() : List.of(f);
            for (Fragment p : pages) {
                // Pages without a view, not yet created or already destroyed, are skipped.
                if (p instanceof NewsListFragment && p.getView() != null
                        && channelId.equals(((NewsChannel) p.requireArguments().getParcelable("newsChannel")).getId())) {
                    return (NewsListFragment) p;
                }
            }
        }
        // Returns null when nothing matches yet; the waiting callers check for null before using
        // the page.
        return null;
    }

    static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.cv_fragment_list_base);
    }

    static List<String> ids(LJListBaseFragment<?> page) {
        List<String> ids = new ArrayList<>();
        for (Object o : page.getCurrentList()) {
            // Every item is cast to News, so a page holding any other type throws
            // ClassCastException.
            ids.add(((News) o).getId());
        }
        return ids;
    }

    /** Scrolls the row of a news item into view and returns its binding. */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B row(LJListBaseFragment<?> page, String newsId) {
        RecyclerView rv = list(page);
        // the header row (banner, flash entrance, sub-channels) comes first when there is one
        int position = ids(page).indexOf(newsId) + ((HeaderAndFooterRecyclerView) rv).getMinimumItemCount(true) - 1;
        rv.scrollToPosition(position);
        Screens.settle();
        // The scroll and settle come first because findViewHolderForAdapterPosition gives null for
        // rows that are not laid out.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Unchecked: callers that only test instanceof get B inferred as ViewDataBinding, so a
        // wrong layout shows up as a failed assertion, not a cast error.
        return (B) ((LJListBaseFragment.BaseViewHolder<?>) holder).getBinding();
    }
}
