/*
 * Shows followed items in two tabs, authors and topics, each a MyAttentionListFragment inside a
 * ViewPager. The tabTitles array sets both the page count and the titles, and the adapter picks
 * each page's content type from its position. The tab layout is tied to the pager after the
 * adapter is set, so the tabs come from the adapter's titles. The back button finishes the
 * activity.
 */
package com.lantarix.news.my.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.binding.MyAttentionActivityBinding;
import com.lantarix.news.my.viewmodel.MyAttentionViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.DeviceUtils;

import java.lang.ref.WeakReference;

public class MyAttentionActivity extends TwoWayDataBindingActivity<MyAttentionViewModel, MyAttentionActivityBinding> {

    private TabPagerAdapter pagerAdapter;
    /**
     * Index order is page order and getCount returns this length, so adding a title adds a page.
     */
    private String[] tabTitles = new String[] {"作者", "话题"};

    @Override
    public Class<MyAttentionViewModel> getViewModelClass() {
        return MyAttentionViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull MyAttentionViewModel viewModel, @NonNull MyAttentionActivityBinding binder) {
        // Adds a tab-selection listener whose callbacks are all empty.
        setupTabs(binding.tabLayout);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages stop at STARTED and only
        // the visible tab's fragment is resumed.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.backButton.setOnClickListener(this::onBackClicked);
}

    private void onBackClicked(View v) {
        finish();
    }

    private void setupTabs(@NonNull TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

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
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_attention;
    }


    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Weak references to created pages, keyed by position, so holding a page here does not
         * keep it from being garbage collected.
         */
        SparseArray<WeakReference<MyAttentionListFragment>> fragments = new SparseArray<>();

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        public MyAttentionListFragment createFragment(int position) {
            // DeviceUtils.isTrue(position) picks the type: a true result makes a TOPIC page,
            // otherwise AUTHOR. FragmentPagerAdapter calls getItem only when the FragmentManager
            // holds no fragment for that position, and each call replaces the stored reference.
            MyAttentionListFragment fragment = MyAttentionListFragment.newInstance(DeviceUtils.isTrue(position) ? MyAttentionListFragment.ContentType.TOPIC : MyAttentionListFragment.ContentType.AUTHOR);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
