/*
 * Hosts search: a search bar above one container that shows either a history fragment or a result
 * fragment. Intent extras supply the starting keyword, the source label and the video flag. After
 * that, SearchViewModel's keyword and searchTriggered values drive the screen: keyword is mirrored
 * into the bar, and searchTriggered picks the fragment and the bar's mode. Submitting in the bar
 * sets both values, clearing the bar sets searchTriggered to false, and each switch to results
 * logs an analytics event for the two discover sources.
 */
package com.lantarix.news.search.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.SearchBinding;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

public class SearchActivity extends TwoWayDataBindingActivity<SearchViewModel, SearchBinding> {
    public static final String EXTRA_JUMP_VIDEO_PAGE = "jumpVideoPage";
    private String sourcePage;
    /**
     * Placeholder, so the first switchFragment call has something to hide before either real
     * fragment is shown.
     */
    private Fragment currentFragment = new Fragment();
    private SearchHistoryFragment historyFragment;
    private SearchResultMainFragment resultFragment;

    @Override
    public Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    private void onCancelClicked(View view) {
        finish();
    }

    @Override
    public void onViewModelBound(@NonNull SearchViewModel viewModel, @NonNull SearchBinding binding) {
        this.binding.searchBar.setOnCancelButtonClickListener(this::onCancelClicked);
        // Kept for trackSearchEvent; it is null when the launcher passed no source.
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    public static void startSearch(Context from, String key) {
        launchSearch(from, key, null,  false);
    }


    public static void startSearchWithVideo(Context from, String key, boolean jumpVideo) {
        launchSearch(from, key, null,  jumpVideo);
    }

    public static void startSearchFromPage(Context from, String key, @Nullable String sourcePage) {
        launchSearch(from, key, sourcePage, false);
    }

    /**
     * Every start helper ends here. sourcePage may be null, and jumpVideo is read back in initData
     * to build the result fragment.
     */
    public static void launchSearch(Context from, String key, @Nullable String sourcePage, boolean jumpVideo) {
        Intent intent = new Intent(from, SearchActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("sourcePage", sourcePage);
        intent.putExtra(EXTRA_JUMP_VIDEO_PAGE, jumpVideo);
        from.startActivity(intent);
    }


    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        super.initData(intent, savedInstanceState);
        String keyword = getIntent().getStringExtra("key");
        bindViewModel(binding);
        historyFragment = SearchHistoryFragment.newInstance();
        // The video flag is fixed when the result fragment is built, so it holds for the
        // activity's whole life.
        resultFragment = SearchResultMainFragment.newInstance(getIntent().getBooleanExtra(EXTRA_JUMP_VIDEO_PAGE,false));
        viewModel.keyword.observe(this, this::syncKeywordToInput);
        viewModel.searchTriggered.observe(this, this::updateResultVisibility);
        // The observers are registered before these values are set, so the initial keyword and
        // mode reach them once the activity is active. A keyword of only spaces, such as "  ",
        // trims to empty and opens history.
        viewModel.keyword.setValue(keyword);
        viewModel.searchTriggered.setValue(!TextUtils.isEmpty(keyword.trim()));
        viewModel.loadHistory();
        binding.searchBar.setInputListener(this::onSearchSubmitted);
        binding.searchBar.setOnEditTextEmptyListener(this::onInputCleared);
    }

    private void syncKeywordToInput(String keyword) {
        // Skips setText when the bar already shows the value, so echoing the user's own input back
        // does not reset the field.
        if (!TextUtils.equals(keyword, binding.searchBar.getText())) {
            binding.searchBar.setText(keyword);
        }
    }

    private void updateResultVisibility(Boolean isResultMode) {
        if (isResultMode == null) {
            return;
        }
        // null means there is no mode yet and changes nothing. Bar mode changes are posted, so
        // they run later through the bar's message queue.
        if (!isResultMode) {
            switchFragment(historyFragment);
            binding.searchBar.post(this::showHistoryMode);
        } else {
            switchFragment(resultFragment);
            binding.searchBar.post(this::showResultMode);
            // Logs the text currently in the bar, not the view model's keyword.
            trackSearchEvent(binding.searchBar.getText());
        }
    }

    private void showHistoryMode() {
        binding.searchBar.switchToHistory();
    }

    private void showResultMode() {
        binding.searchBar.switchToResult();
    }

    private void onSearchSubmitted(boolean isEmpty, String keyword) {
        // searchTriggered is set before keyword, so updateResultVisibility logs the bar's text as
        // it was typed.
        viewModel.searchTriggered.setValue(true);
        viewModel.keyword.setValue(keyword);
    }

    private void onInputCleared() {
        viewModel.searchTriggered.setValue(false);
    }

    private void switchFragment(Fragment target) {
        // Does nothing if the target is already showing. Otherwise it hides the current fragment
        // and adds the target to R.id.fragment on first use, or only shows it afterwards.
        if (currentFragment != target) {
            FragmentTransaction trascation = getSupportFragmentManager().beginTransaction();
            trascation.hide(currentFragment);
            currentFragment = target;
            if (!target.isAdded()) {
                trascation.add(R.id.fragment, target).show(target).commit();
            } else {
                trascation.show(target).commit();
            }
        }
    }

    private void trackSearchEvent(String keyword) {
        // Only the two discover source labels are reported; searches from any other source are not
        // logged.
        if ("发现-搜索".equals(sourcePage)) {
            UserAction.FIND_SEARCH.addProperty("keywords", keyword).commit();
        } else if ("发现-热搜关键词".equals(sourcePage)) {
            UserAction.FIND_HOT_KEYWORD.addProperty("keywords", keyword).commit();
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }
}
