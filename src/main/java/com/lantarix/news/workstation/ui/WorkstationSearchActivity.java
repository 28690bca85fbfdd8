/*
 * Search screen for people. Cancel on the search bar closes the activity, and submitted text goes
 * to PersonListViewModel. An InterviewPersonListFragment of type ALL sits in the result container
 * with refresh disabled.
 */
package com.lantarix.news.workstation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.view.SearchBar;
import com.lantarix.news.workstation.interview.PersonListViewModel;

import platform.push.R;

public class WorkstationSearchActivity extends BaseActivity {

    private PersonListViewModel searchViewModel;

    @Override
    public void initView(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        SearchBar searchBar = findViewById(R.id.search_bar);
        searchBar.setOnCancelButtonClickListener(this::onCancelClick);
        searchBar.setInputListener(this::onSearchSubmit);
        // The keyboard opens after a 500 ms delay rather than during initView.
        searchBar.postDelayed(searchBar::showSoftInput, 500);

        // add search result fragment
        InterviewPersonListFragment fragment = InterviewPersonListFragment.newInstance(InterviewPersonListFragment.TYPE.ALL, false);
        fragment.disableRefresh();
        getSupportFragmentManager().beginTransaction().replace(com.app.lanjing.R.id.fragment_search_result, fragment).commit();
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * The text is passed on whether or not hascontent is true, and each submit is logged with the
     * text under the keywords property.
     */
    private void onSearchSubmit(boolean hascontent, String content) {
        searchViewModel.search(content);
        UserAction.ACQUISITION_SEARCH.addProperty("keywords", content).commit();
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // searchViewModel is set only here, so onSearchSubmit depends on initData having run
        // before the first submit.
        searchViewModel  = obtainViewModel(PersonListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return com.app.lanjing.R.layout.activity_workstation_search;
    }
}
