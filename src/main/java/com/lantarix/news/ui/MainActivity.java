/*
 * Hosts the app's bottom-tab shell. The tab list comes from MainViewModel, and each tab's fragment
 * is added once into one container and then swapped by hide and show. initView wires the TabLayout
 * and view model, and initData observes the tab list. updateTabs rebuilds the bar while keeping
 * the earlier choice, which fires selectTab through the selection listener. Each resume reloads
 * the advertisement, whose LiveData drives showAd, and every incoming intent, first or later, is
 * handed to UrlRouter by its data string.
 */
package com.lantarix.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.app.lanjing.R;
import com.google.android.material.tabs.TabLayout;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.main.MainRegistry;
import com.lantarix.news.model.Ad;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.PersonCenterFragment;
import com.lantarix.news.news.ui.NewsMainFragment;
import com.lantarix.news.search.ui.FindMainFragment;
import com.lantarix.news.sns.ui.SNSMainFragment;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.workstation.ui.WorkstationMainFragment;
import com.midenia.framework.util.StatusBarUtils;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Assigned only in initView; onCreate, onResume and the tab callbacks all read it, so initView
     * must have run before any of them.
     */
    private MainViewModel viewModel;

    private TabLayout tabLayout;
    /**
     * The ad dialog shown last; kept so a new ad can close the old one first.
     */
    private AdDialog adDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs viewModel, which only initView assigns, to be set by the time super.onCreate
        // returns, or this observe call fails on a null reference.
        viewModel.adData.observe(this, this::showAd);
        // Routes a link the activity was launched with; onNewIntent does the same for later
        // intents reaching this instance.
        handleIntent(getIntent());
        UpdateDialogFragment.checkVersion(this);
        UserAction.MAIN_CREATED.commit();
    }

    private void showAd(Ad ad) {
        if(ad==null) return;
        // Closes a dialog still on screen so repeated ad emissions, such as those from loadAd on
        // each resume, never stack two dialogs.
        if(adDialog!=null && adDialog.isShowing()) adDialog.dismiss();
        adDialog = new AdDialog(this);
        adDialog.showAd(ad);
    }

    /**
     * Shows or hides the dot view in the last tab only; does nothing before initView has set
     * tabLayout, or when that tab or its custom view is missing.
     */
    public void setPointVisible(boolean visible){
        if(null != tabLayout){
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount()-1);
            if(tab != null){
                View tabView =  tab.getCustomView();
                if(tabView != null){
                    View tv = tabView.findViewById(R.id.tv_point_show);
                    tv.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;
        // getDataString gives null when the intent carries no data URI.
        UrlRouter.with(this).setUrl(intent.getDataString()).open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume; results arrive through adData and showAd.
        viewModel.loadAd();

        // The legacy red-dot state is released only for a logged-in session.
        if (SessionManager.getInstance().isLoggedIn()) {
            RedDotManager.getInstance().releaseLegacy();
        }
        MainRegistry.getInstance().onActivityResumed(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        tabLayout = findViewById(R.id.bottombar);
        // A null ripple color removes the press ripple on the bottom tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // unused
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tabLayout.getSelectedTabPosition();
                // listOrEmpty turns a missing list into an empty one, so the bounds check below
                // also covers that case.
                List<MainViewModel.MainTab> tabs = viewModel.listOrEmpty(viewModel.tabs);
                if (position >= 0 && position < tabs.size()) {
                    MainViewModel.MainTab mainTab = tabs.get(position);
                    // Tapping the tab that is already selected lets its fragment react through
                    // onViewReady without any fragment switch.
                    mainTab.fragment.onViewReady();
                }
            }
        });
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // Every new tab list rebuilds the bottom bar.
        viewModel.tabs.observe(this, tabs -> {
            updateTabs(tabs);
        });
    }

    private void updateTabs(List<MainViewModel.MainTab> menuItems) {
        // 之前选中的 item
        final TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // Tabs carry their title resource id as tag, which identifies a tab across rebuilds. With
        // no selection the first item's title is used; a tab without tag gives -1, which matches
        // no item. Example: if the tab tagged with the news title was selected and the new list
        // has that title at index 2, tab 2 is added selected.
        int selectedTitle = (selectedTab == null) ? menuItems.get(0).titleRes : (null == selectedTab.getTag() ? -1 : (int) selectedTab.getTag());
        // The selection has to be read before this line, since removing the tabs clears it.
        tabLayout.removeAllTabs();
        // An empty list leaves the bar with no tabs.
        if (menuItems.size() <= 0) return;
        for (int i = 0, length = menuItems.size(); i < length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            final int tag = menuItems.get(i).titleRes;
            tab.setTag(tag);
            tab.setCustomView(createTabView(this, menuItems.get(i)));
            boolean select = selectedTitle == tag;
            // Adding with select true fires onTabSelected, which runs selectTab for that position.
            tabLayout.addTab(tab, select);
        }
        // If the earlier title is no longer in the list nothing got selected, so the first tab is
        // chosen as a fallback.
        if (tabLayout.getSelectedTabPosition() == -1) {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
    }

    private View createTabView(Context context, MainViewModel.MainTab tab) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the TabLayout attaches it as the tab's custom view. It starts
        // with the normal icon, and updateTabIcons later switches the selected one.
        View view = inflater.inflate(R.layout.layout_bottom_tab, null);
        ImageView iconView = view.findViewById(R.id.iv_bottom_tab);
        TextView titleView = view.findViewById(R.id.tv_bottom_tab);
        iconView.setImageResource(tab.iconNormal);
        titleView.setText(tab.titleRes);
        return view;
    }

    private void selectTab(int position) {
        // Rejects positions outside the view model's list, such as -1.
        if (position < 0 || position >= viewModel.getTabCount()) return;
        MainViewModel.MainTab mainTab = viewModel.getTab(position);
        int title = viewModel.getTab(position).titleRes;
        setTitle(getString(title));
        final Fragment fragment = mainTab.fragment;
        final boolean mineTab = fragment instanceof PersonCenterFragment;
        if (mineTab) {
            // The personal-center tab gets a blue status bar, every other tab a white one.
            StatusBarUtils.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.per_blue), 0);
        } else {
            StatusBarUtils.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.white), 0);
        }
        // The fragment tag is the title resource id as a decimal string, so each tab title maps to
        // one tag in the manager.
        String tagName = String.valueOf(title);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // A fragment already registered under this tag is reused. The view model's instance is
        // added only when neither it nor a tagged fragment exists, so the container never holds
        // two fragments for one tab.
        Fragment restored = manager.findFragmentByTag(tagName);
        if (restored == null && !fragment.isAdded()) {
            trans.add(R.id.fragment_workstation, fragment, tagName);
        }
        updateTabIcons(position);
        List<Fragment> fragments = manager.getFragments();
        for (Fragment f : fragments) {
            // Hides every fragment now shown, the target included; operations in one transaction
            // run in order, so the show below leaves the target visible.
            if (f.isVisible() || !f.isHidden()) {
                trans.hide(f);
            }
        }
        trans.show(restored != null ? restored : fragment);
        trans.commit();

        // Logs one statistics event per tab type; any other fragment type logs nothing.
        if (fragment instanceof NewsMainFragment) {
            UserAction.MAIN_BOTTOM_NEWS.commit();
        } else if (fragment instanceof SNSMainFragment) {
            UserAction.MAIN_BOTTOM_SNS.commit();
        } else if (fragment instanceof FindMainFragment) {
            UserAction.MAIN_BOTTOM_FIND.commit();
        } else if (fragment instanceof WorkstationMainFragment) {
            UserAction.MAIN_BOTTOM_WORKSTATION.commit();
        } else if (mineTab) {
            UserAction.MAIN_BOTTOM_MINE.commit();
        }
    }

    private void updateTabIcons(int currentIndex) {
        int length = tabLayout.getTabCount();
        // Relies on the tabs matching viewModel's tab list index for index, which holds because
        // updateTabs builds one from the other.
        if (currentIndex < 0 || currentIndex >= length) return;
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            View customView = tab.getCustomView();
            if (customView != null) {
                ImageView iconView = customView.findViewById(R.id.iv_bottom_tab);
                TextView titleView = customView.findViewById(R.id.tv_bottom_tab);
                if (i == currentIndex) {
                    iconView.setImageResource(viewModel.getTab(i).iconSelected);
                    titleView.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    iconView.setImageResource(viewModel.getTab(i).iconNormal);
                    titleView.setTextColor(getResources().getColor(R.color.text_gray_light));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on, so requests started by this activity are handled in the view
        // model.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean showsHomeAsUp() {
        // The main screen has no back button in its title bar.
        return false;
    }

}
