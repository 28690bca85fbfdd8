/*
 * Shows the news home screen: a tab strip over a pager with one NewsListFragment per news channel,
 * plus a search hint and an icon. Channels come from an activity-scoped NewsViewModel observed in
 * onActivityCreated. When the list changes, onChannelsChanged copies it into the channels field,
 * which NewsPagerAdapter reads for its count, titles and pages, and then rebuilds every page. The
 * tab listener reports channel selections to statistics and, when a tab is reselected, scrolls
 * that page to the top and refreshes it. The adapter keeps weak references to the pages it creates
 * so that refresh and hide/show handling can reach them by position.
 */
package com.lantarix.news.news.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.news.detail.NewsViewModel;
import com.lantarix.news.search.ui.SearchActivity;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.BaseFragment;
import com.lantarix.news.util.GrayscaleUtils;
import com.lantarix.news.view.TextSwitchView;
import com.lantarix.news.view.tablayout.DachshundTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsMainFragment extends BaseFragment {
    /**
     * Stays null when there was no activity in onCreateView, and every method that uses it checks
     * for that first.
     */
    private NewsPagerAdapter pagerAdapter;
    @Nullable private ViewPager viewPager;
    @Nullable private DachshundTabLayout tabLayout;
    private TextSwitchView searchFlagView;

    /**
     * Backing data for NewsPagerAdapter; only updateChannels changes it, and it follows each
     * change with notifyDataSetChanged, as ViewPager requires whenever the count changes.
     */
    private final List<NewsChannel> channels = new ArrayList<>();
    private NewsViewModel newsViewModel;

    public static BaseFragment newInstance() {
        return new NewsMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_main, container, false);
        viewPager = root.findViewById(R.id.pager_news_main);
        // Keeps two pages on each side of the current one attached, so neighbouring channels are
        // ready when swiped to.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = root.findViewById(R.id.tabs_news_main);
        addTabListener(tabLayout);

        if (getActivity() != null) {
            if (savedInstanceState != null) {
                removeRestoredPages(NewsListFragment.class);
            }
            // With this behaviour only the page on screen reaches the resumed state, and
            // off-screen pages stop at started.
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            viewPager.setAdapter(pagerAdapter);
        }

        searchFlagView = root.findViewById(R.id.tv_search_flag);
        searchFlagView.setOnClickListener(this::onSearchClick);
        // Builds the tabs from the adapter's page titles and keeps tab selection and pager
        // position in step both ways.
        tabLayout.setupWithViewPager(viewPager);

        View icon = root.findViewById(R.id.iv_icon_news_main);
        // Gray mode is applied at once if it is already on, and the observer below applies it when
        // it changes later.
        if (AppConfigManager.isGrayMode()) {
            GrayscaleUtils.applyGrayscaleToView(icon);
        }
        AppConfigManager.getInstance()
                .grayMode
                .observe(getViewLifecycleOwner(), deaths -> setIconVisible(icon, deaths));

        return root;
    }

    private void onSearchClick(View view) {
        SearchActivity.startSearch(getActivity(), "");
    }

    private static void setIconVisible(View icon, Boolean deaths) {
        // A false or null value leaves the icon as it is.
        if (deaths == Boolean.TRUE) {
            GrayscaleUtils.applyGrayscaleToView(icon);
        }
    }

    private void addTabListener(@NonNull TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Without an adapter no channel pages exist in this view, so nothing is
                        // reported.
                        if (pagerAdapter == null) return;

                        reportChannel(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {}

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        // Reselecting the current tab scrolls that channel back to the top and
                        // reloads it, then reports the selection again.
                        refreshTabPage(tab.getPosition());
                        reportChannel(tab.getPosition());
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Scoped to the activity, so the same NewsViewModel instance is shared with anything else
        // in that activity that requests it.
        newsViewModel = new ViewModelProvider(activity).get(NewsViewModel.class);

        // Rotating search hints come from the RedDotManager keywords and go straight to
        // searchFlagView.
        RedDotManager.getInstance()
                .keywords
                .observe(getViewLifecycleOwner(), this::setSearchData);

        // The observer is attached before loadChannels so that the loaded list reaches
        // onChannelsChanged.
        newsViewModel.channels.observe(getViewLifecycleOwner(), this::onChannelsChanged);
        newsViewModel.loadChannels();
    }

    private void setSearchData(List list) {
        searchFlagView.setData(list);
    }

    private void onChannelsChanged(List<NewsChannel> newsChannels) {
        if (getActivity() == null || pagerAdapter == null) return;

        // A different size alone proves the list changed, so the JSON comparison is skipped.
        if (channels.size() != newsChannels.size()) {
            updateChannels(newsChannels);
            return;
        }

        // With equal sizes both lists are serialised with Gson and compared as strings. Any field
        // change, such as one renamed channel among five, triggers a rebuild, while an identical
        // reload keeps the current pages.
        Gson gson = new Gson();
        String js1 = gson.toJson(channels);
        String js2 = gson.toJson(newsChannels);
        if (!TextUtils.equals(js1, js2)) {
            updateChannels(newsChannels);
        }
    }

    private void updateChannels(List<NewsChannel> newsChannels) {
        // Tabs are hidden while the pager rebuilds, so the indicator is not shown at a stale
        // position.
        if (tabLayout != null) {
            tabLayout.setVisibility(View.INVISIBLE);
        }
        channels.clear();
        channels.addAll(newsChannels);

        if (pagerAdapter == null) return;
        // Because getItemPosition returns POSITION_NONE, this drops every existing page and
        // recreates each one from the new channels.
        pagerAdapter.notifyDataSetChanged();

        if (viewPager == null) return;
        // Posting defers showTabsAfterLayout until after the pending layout pass that lays out the
        // new tabs.
        viewPager.post(this::showTabsAfterLayout);
    }

    private void showTabsAfterLayout() {
        if (tabLayout != null) {
            // Resets the indicator as if the pager sat on page 0 with no scroll offset, then
            // reveals the tabs.
            tabLayout.onPageScrolled(0, 0, 0);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void refreshTabPage(int position) {
        if (pagerAdapter == null) return;

        // A page that was never created, or whose weak reference was cleared, yields null, and the
        // refresh is skipped.
        NewsListFragment pageFragment = pagerAdapter.getPageAt(position);
        if (pageFragment == null) return;

        pageFragment.scrollToPosition2(0);
        pageFragment.showRefreshing();
        // The Handler is bound to the calling thread's looper. onRefresh runs 500 ms later, after
        // the list has jumped to item 0 and the refresh spinner is showing.
        Handler handler = new Handler();
        handler.postDelayed(pageFragment::onRefresh, 500);
    }

    private void reportChannel(int position) {
        NewsViewModel viewModel = newsViewModel;
        // Reads the channels from the view model, not from the local copy. A position outside the
        // list, such as -1 or one past the end, reports nothing. The label is a fixed prefix
        // joined to the channel name.
        List<NewsChannel> newsChannels = viewModel.listOrEmpty(viewModel.channels);
        if (position >= 0 && position < newsChannels.size()) {
            NewsChannel newsChannel = newsChannels.get(position);
            UserAction.NEWS_CHANNEL
                    .setEventLabel("新闻频道-" + newsChannel.getName())
                    .commit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (pagerAdapter == null || viewPager == null) return;
        // Hiding or showing this fragment does not move its children through onPause or onResume,
        // so the page on screen is paused or resumed here directly.
        currentFragment = pagerAdapter.getPageAt(viewPager.getCurrentItem());
        if (currentFragment == null) return;

        if (hidden) {
            currentFragment.onPause();
        } else {
            currentFragment.onResume();
        }
    }

    /**
     * Page last paused or resumed by onHiddenChanged.
     */
    private NewsListFragment currentFragment;

    private class NewsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak references keyed by position, so the adapter can look pages up without keeping them
         * alive after the FragmentManager drops them.
         */
        SparseArray<WeakReference<NewsListFragment>> fragmentRefs = new SparseArray<>();

        NewsPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        public NewsListFragment createPage(int position) {
            // Creates a fresh page for the channel at this position and records it, replacing any
            // earlier reference stored at the same position.
            NewsListFragment fragment = NewsListFragment.newInstance(channels.get(position));
            fragmentRefs.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Nullable
        NewsListFragment getPageAt(int index) {
            WeakReference<NewsListFragment> ref = fragmentRefs.get(index);
            if (ref == null) return null;
            return ref.get();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is treated as removed on notifyDataSetChanged, because a changed channel
            // list may shift which channel a position holds.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).getName();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // No adapter state is saved, so nothing from the pages is restored through the pager
            // when the fragment is re-created.
            return null;
        }
    }
}
