/*
 * Shows the user's wealth history screen: on binding it sets the title, loads from the start
 * through WealthViewModel and commits the MY_WEALTH user action. Pull-to-refresh reloads from the
 * start, and every emission of historyItems ends the refresh spinner. The refresh gesture is
 * enabled only while the app bar is fully expanded.
 */
package com.lantarix.news.my.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.binding.WealthDetailBinding;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.WealthHistoryItem;
import com.lantarix.news.my.viewmodel.WealthViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

import java.util.List;

public class WealthDetailActivity extends TwoWayDataBindingActivity<WealthViewModel, WealthDetailBinding> {

    @Override
    public Class<WealthViewModel> getViewModelClass() {
        return WealthViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wealth_detail;
    }

    @Override
    public void onViewModelBound(@NonNull WealthViewModel viewModel, @NonNull WealthDetailBinding binding) {
        setTitle(R.string.title_wealth_detail);
        setTitleBarElevation(0);

        // Refresh calls loadHistory(true); the spinner stops when historyItems next emits.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshData(viewModel));
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so an
        // offset of -40 disables swipe refresh and 0 enables it again.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(binding, appBarLayout, verticalOffset));
        viewModel.historyItems.observe(this, goldHistoryItems -> onDataLoaded(binding, goldHistoryItems));
        viewModel.loadHistory(true);
        UserAction.MY_WEALTH.commit();
    }

    /**
     * The loaded list is not used here; any emission, even an empty list, just stops the spinner.
     */
    private static void onDataLoaded(WealthDetailBinding binding, List<WealthHistoryItem> goldHistoryItems) {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private static void onOffsetChanged(WealthDetailBinding binding, AppBarLayout appBarLayout, int verticalOffset) {
        binding.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }

    private static void refreshData(WealthViewModel viewModel) {
        viewModel.loadHistory(true);
    }

    /**
     * Takes a View so it fits a click-handler signature; opens the gold rule URL from the app
     * config through UrlRouter.
     */
    public void toRules(View view) {
        UrlRouter.with(this)
                .setUrl(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getGoldRule())
                .open();
    }

}
