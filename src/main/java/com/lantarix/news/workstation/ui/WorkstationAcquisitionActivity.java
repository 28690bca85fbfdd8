/*
 * Hosts a three-tab pager of person lists (hot, all, my) with a search bar and an add action in
 * the menu. initView builds the titles, links the TabLayout to the ViewPager and installs the
 * adapter. Selecting or reselecting a tab goes through onPageSelected, which logs the tab and asks
 * that page's fragment to refresh. The adapter records each fragment it creates or restores in a
 * weak-reference cache so onPageSelected can reach it. An OK result from the add-address screen
 * moves to the third tab and refreshes it.
 */
package com.lantarix.news.workstation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.IntentUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WorkstationAcquisitionActivity extends BaseActivity {
    /**
     * Request code that ties the add-address launch in onOptionsItemSelected to the check in
     * onActivityResult; both must use this same constant.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 0x1ED;

    private TextView searchBar;

    /**
     * Tab titles in page order. getCount and getPageTitle read this list, so its size sets the
     * number of pages and must match the positions getTabType handles.
     */
    private List<String> tabTitles;
    private ViewPager viewPager;
    private AcquisitionPagerAdapter pagerAdapter;

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_workstation_acquisition);

        searchBar = findViewById(platform.push.R.id.search_bar);
        searchBar.setOnClickListener(this::onSearchBarClick);

        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.name_acquisition_tab_hot));
        tabTitles.add(getString(R.string.name_acquisition_tab_all));
        tabTitles.add(getString(R.string.name_acquisition_tab_my));

        viewPager = findViewById(R.id.pager);
        // With three titles the limit is 2, so every page stays created while the activity is
        // shown, which keeps the adapter's cached fragments reachable for refreshes.
        viewPager.setOffscreenPageLimit(tabTitles.size() - 1);
        TabLayout slidingTabs = findViewById(R.id.sliding_tabs);
        slidingTabs.setTabRippleColor(null);
        slidingTabs.setupWithViewPager(viewPager);
        // setupWithViewPager also selects the tab when the pager is swiped, so this listener
        // covers both taps and swipes; reselecting the current tab refreshes it as well.
        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onPageSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onPageSelected(tab.getPosition());
            }
        });

        pagerAdapter = new AcquisitionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private void onSearchBarClick(View view) {
        startActivity(new Intent(this, WorkstationSearchActivity.class));
    }

    /**
     * Position 2 logs no user action but still refreshes. If the fragment was never created or its
     * weak reference has been cleared, nothing happens. The spinner is shown at once, and the
     * reload starts 500 ms later on this thread's looper.
     */
    private void onPageSelected(int position) {
        if (position == 0) {
            UserAction.ACQUISITION_TAB_HOT.commit();
        } else if (position == 1) {
            UserAction.ACQUISITION_TAB_ALL.commit();
        }
        InterviewPersonListFragment fragment = pagerAdapter.getCachedFragment(position);
        if (fragment != null) {
            fragment.showRefreshing();
            new Handler().postDelayed(fragment::onRefresh, 500);
        }
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workstation_acquisition;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workstation_acquisition, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_workstation_acquisition_add) {
            IntentUtils.IntentBuilder.newBuilder(this)
                    .target(EditAddressBookActivity.class)
                    .withRequestCode(REQUEST_CODE_ADD_ADDRESS)
                    .start();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setCurrentItem on the page already shown selects no new tab, so the listener would not
        // fire; in that case onPageSelected is called directly to refresh the list.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            // 切换到“我的”
            if (viewPager.getCurrentItem() == 2) {
                onPageSelected(2);
            } else {
                viewPager.setCurrentItem(2);
            }
        }
    }


    private class AcquisitionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps page position to its fragment. Weak references let fragments that the
         * FragmentManager destroys be collected, so lookups can return null.
         */
        SparseArray<WeakReference<InterviewPersonListFragment>> fragmentCache = new SparseArray<>();

        AcquisitionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @NonNull
        public InterviewPersonListFragment createFragment(int position) {
            InterviewPersonListFragment fragment = InterviewPersonListFragment.newInstance(getTabType(position));
            fragmentCache.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a state restore the base class hands back saved fragments without calling
            // getItem, so the cache is filled here as well as in createFragment.
            Object item = super.instantiateItem(container, position);
            if (item instanceof InterviewPersonListFragment) {
                fragmentCache.put(position, new WeakReference<>((InterviewPersonListFragment) item));
            }
            return item;
        }

        @Nullable
        public InterviewPersonListFragment getCachedFragment(int position) {
            WeakReference<InterviewPersonListFragment> reference = fragmentCache.get(position);
            return reference == null ? null : reference.get();
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Page state is kept so restored pages are reused; instantiateItem refills the cache.
            return super.saveState();
        }
    }

    /**
     * Position 0 is HOT and 2 is MY. Position 1 and any other value fall to ALL through the shared
     * default label.
     */
    private InterviewPersonListFragment.TYPE getTabType(int position) {
        switch (position) {
            case 0: return InterviewPersonListFragment.TYPE.HOT;
            case 1:
            default: return InterviewPersonListFragment.TYPE.ALL;
            case 2: return InterviewPersonListFragment.TYPE.MY;
        }
    }

}
