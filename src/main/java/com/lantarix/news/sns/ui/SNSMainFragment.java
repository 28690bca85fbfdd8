/*
 * Shows the social feed as a two-page ViewPager of PostListFragment pages, recommended and
 * friends, linked to a TabLayout whose tabs get custom text views. The pager adapter builds each
 * page on demand, records it by position in a weak-reference map and gives its tab a custom view.
 * The tab listener recolours tabs, logs a user action, and scrolls and refreshes the selected
 * page. The publish button starts the publish screen with request code 1003. Results come either
 * through onActivityResult or through the shared MainViewModel's activityResult LiveData, and an
 * OK publish result then selects the friends tab.
 */
package com.lantarix.news.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.constant.SNSConstants;
import com.lantarix.news.model.ActivityResult;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.BaseFragment;
import com.lantarix.news.ui.MainViewModel;

import java.lang.ref.WeakReference;

public class SNSMainFragment extends BaseFragment {
    public SNSMainFragment() {
    }

    private TabLayout tabLayout;
    private FragmentStatePagerAdapter pagerAdapter;
    private MainViewModel viewModel;
    /**
     * Maps pager position to the page built for it. Entries are weak so this map does not keep a
     * page alive, and destroyItem removes the entry so onPageSelected finds nothing for a
     * destroyed page.
     */
    private final SparseArray<WeakReference<PostListFragment>> postFragmentRefs = new SparseArray<>();

    public static BaseFragment newInstance() {
        return new SNSMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sns_main, container, false);
        // Scoped to the activity, so this is the same MainViewModel instance the host activity and
        // other activity-scoped users get.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        v.<ImageView>findViewById(R.id.btn_sns_main_publish).setOnClickListener(this::onPublishClick);

        ViewPager pager = v.findViewById(R.id.pager_sns_main);
        tabLayout = v.findViewById(R.id.tabs_sns_main);
        // setupWithViewPager creates the tabs from the adapter's page titles once the adapter is
        // set further down, so by the time getItem runs, createPage can find a tab for its
        // position.
        tabLayout.setupWithViewPager(pager);
        setupTabListener(tabLayout);
        if (getActivity() != null) {
            // Only on recreation, and before the new adapter is attached, restored
            // PostListFragment pages go to removeRestoredPages; the adapter's saveState returns
            // null, so it keeps no page state of its own to match them with.
            if (savedInstanceState != null) {
                removeRestoredPages(PostListFragment.class);
            }
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED and
            // the others stay STARTED.
            pagerAdapter = new PostPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            pager.setAdapter(pagerAdapter);
        }
        // Bound to the view lifecycle so the observer goes away with the view; each emitted result
        // runs through onActivityResult exactly like a direct result.
        viewModel.activityResult.observe(getViewLifecycleOwner(), this::onViewModelResult);
        return v;
    }

    private void onPublishClick(View v) {
        // 1003 is the request code onActivityResult checks before switching to the friends tab.
        PublishSNSActivity.startForResult(requireActivity(), 1003);
    }

    private void onViewModelResult(ActivityResult result) {
        onActivityResult(result.requestCode, result.resultCode, result.data);
    }

    private class PostPagerAdapter extends FragmentStatePagerAdapter {
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        PostPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        public PostListFragment createPage(int position) {
            // Position 0 gives a RECOMMEND list and every other position, here only 1, a FRIEND
            // list.
            PostListFragment fragment = PostListFragment.newInstance(position == 0 ? SNSConstants.PostType.RECOMMEND : SNSConstants.PostType.FRIEND);
            // Putting a new entry on each build keeps the map pointing at the newest page when the
            // pager rebuilds a position.
            postFragmentRefs.put(position, new WeakReference<>(fragment));
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                // The custom view is set only when a page is built, so a tab whose page has not
                // been built yet keeps the default TabLayout view.
                tab.setCustomView(createTabView(position));
            }
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            postFragmentRefs.remove(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is recommended and any other is friends; onPageSelected and
            // onActivityResult compare tabs against these same strings.
            return position == 0 ? getString(R.string.tab_sns_main_recommended) : getString(R.string.tab_sns_main_friends);
        }

        private View createTabView(int position) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View v = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_layout_tab, null);
            TextView tvTab = v.findViewById(R.id.iv_bottom_tab);
            tvTab.setText(getPageTitle(position));
            // Position 0 starts blue and the other tab in the small-text colour, matching the
            // first page being selected at start; after that the tab listener keeps the colours.
            tvTab.setTextColor(position == 0 ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.globalTextSmall));
            v.setLayoutParams(layoutParams);
            return v;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no page state, so after recreation pages are
            // rebuilt through getItem.
            return null;
        }
    }

    @Deprecated
    private void setFriendsDotVisible(TabLayout tabLayout, boolean visible) {
        TabLayout.Tab friendTab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
        if (friendTab == null || !TextUtils.equals(getString(R.string.text_friends), friendTab.getText())) {
            return;
        }

        View v = friendTab.getCustomView();
        if (v == null) {
            return;
        }
        v.findViewById(R.id.tv_point_show).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setupTabListener(@NonNull TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If the custom view has no iv_bottom_tab text view the method returns before
                // onPageSelected, so nothing is logged or refreshed; a tab with no custom view
                // still reaches onPageSelected.
                View v = tab.getCustomView();
                if (v != null) {
                    TextView tvTab = v.findViewById(R.id.iv_bottom_tab);
                    if (tvTab == null) {
                        return;
                    }
                    tvTab.setTextColor(getResources().getColor(R.color.blue));
                }
                onPageSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    TextView tvTab = v.findViewById(R.id.iv_bottom_tab);
                    if (tvTab == null) {
                        return;
                    }
                    tvTab.setTextColor(getResources().getColor(R.color.globalTextSmall));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected also logs and refreshes that page.
                onPageSelected(tab.getPosition());
            }
        });
    }

    private void onPageSelected(int position) {
        // The action to log is chosen by comparing the title with the two tab strings; a null
        // title becomes "" and a title matching neither logs nothing.
        CharSequence title = pagerAdapter.getPageTitle(position);
        String pageTitle = title == null ? "" : String.valueOf(title);
        if (TextUtils.equals(pageTitle, getString(R.string.tab_sns_main_recommended))) {
            UserAction.SNS_TYPE_RECOMMEND.commit();
        } else if (TextUtils.equals(pageTitle, getString(R.string.tab_sns_main_friends))) {
            UserAction.SNS_TYPE_FRIENDS.commit();
        }

        WeakReference<PostListFragment> ref = postFragmentRefs.get(position);
        PostListFragment fragment = ref == null ? null : ref.get();
        // Skipped when the page was never built, was destroyed or its reference was cleared.
        // Otherwise the list jumps to the top, shows the refresh indicator and calls onRefresh 500
        // ms later on a Handler bound to the calling thread's looper.
        if (fragment != null) {
            fragment.scrollToPosition2(0);
            fragment.showRefreshing();
            new Handler().postDelayed(fragment::onRefresh, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The friends tab is found by its text, not a fixed index, so it is matched wherever it
        // sits; other request codes or a result other than RESULT_OK do nothing.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // 发布成功后切换到好友页面
            int count = tabLayout.getTabCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null) {
                    continue;
                }
                if (TextUtils.equals(tab.getText(), getString(R.string.tab_sns_main_friends))) {
                    tab.select();
                    return;
                }
            }
        }
    }
}
