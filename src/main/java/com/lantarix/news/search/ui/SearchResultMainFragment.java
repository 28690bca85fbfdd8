/*
 * Hosts the search result tabs. A ViewPager gets its pages from SearchViewModel.tabs through
 * SearchPagerAdapter and is linked to a TabLayout. The fragment observes the shared keyword and
 * pushes each non-empty value into every tab fragment's setKeyword. It also offers switchToTab,
 * which the "all" page and the jumpVideoPage argument use to select a tab by title.
 */
package com.lantarix.news.search.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.binding.FragmentSearchMainBinding;
import com.lantarix.news.search.adapter.SearchPagerAdapter;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.lantarix.news.workstation.ui.UserListFragment;
import com.midenia.framework.ui.LJTwoWayDataBindingFragment;

public class SearchResultMainFragment extends LJTwoWayDataBindingFragment<SearchViewModel, FragmentSearchMainBinding> {

    /**
     * Set in onViewModelBound and read by switchToTab, so that method works only after binding.
     */
    private SearchViewModel viewModel2;
    public String keyword;

    public static SearchResultMainFragment newInstance(boolean jumpVideoPage) {
        SearchResultMainFragment fragment = new SearchResultMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpVideoPage", jumpVideoPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void onViewModelBound(@NonNull SearchViewModel viewModel, @NonNull FragmentSearchMainBinding binding) {
        viewModel2=viewModel;
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,viewModel);
        //viewPager左右两边缓存多少个页面
        binding.viewPager.setOffscreenPageLimit(viewModel2. tabs.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Must come after setAdapter, because TabLayout takes its tab titles from the pager
        // adapter.
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The jump to the video tab happens once, before keyword observation starts. If the
        // argument is missing, it is treated as false.
        if (getArguments() != null && getArguments().getBoolean("jumpVideoPage")) {
            switchToTab("视频");
        }
        viewModel.keyword.observe(this, this::dispatchKeyword);

    }

    private void dispatchKeyword(String keyword) {
        // A null or empty keyword is ignored, and the results already shown stay in place.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            // Each of these fragment types has its own setKeyword. A tab fragment of any other
            // type receives no keyword.
            for (SearchViewModel.ResultTab tab : viewModel.tabs) {
                if (tab.fragment instanceof SearchResultAllFragment) {
                    ((SearchResultAllFragment) tab.fragment).setKeyword(keyword);
                } else if (tab.fragment instanceof SearchResultArticleFragment) {
                    ((SearchResultArticleFragment) tab.fragment).setKeyword(keyword);
                } else if (tab.fragment instanceof SearchResultVideoFragment) {
                    ((SearchResultVideoFragment) tab.fragment).setKeyword(keyword);
                } else if (tab.fragment instanceof UserListFragment) {
                    ((UserListFragment) tab.fragment).setKeyword(keyword);
                }
            }
        }
    }

    public void switchToTab(String tabName) {
        // The index stays 0 when no title matches, so an unknown name selects the first tab.
        int index = 0;
        for (int i = 0; i < viewModel2.tabs.size(); i++) {
            if (tabName.equals(viewModel2.tabs.get(i).title)) {
                index = i;
                break;
            }
        }

        // Passing true makes the pager scroll to the page with animation rather than jump.
        binding.viewPager.setCurrentItem(index, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    @Override
    protected boolean useActivityViewModel() {
        return true;
    }
}
