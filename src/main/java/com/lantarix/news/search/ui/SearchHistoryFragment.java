/*
 * Shows the saved search keywords as a flow of tags and lets the user clear them after a
 * confirmation dialog. Once the shared SearchViewModel is bound, the fragment observes its
 * historyKeys and hands each emitted list to the adapter, which is also given the view model.
 * Whenever the fragment is shown again it calls reloadHistory. Confirming the dialog calls
 * clearHistory, and any updated list reaches the screen only through the same historyKeys
 * observer.
 */
package com.lantarix.news.search.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.FragmentSearchHistoryBinding;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.search.adapter.HistoryKeyAdapter;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.view.recyclerview.FlowLayoutManager;
import com.lantarix.news.view.recyclerview.SpacingItemDecoration;
import com.midenia.framework.ui.LJTwoWayDataBindingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页-历史记录Fragment
 */

public class SearchHistoryFragment extends LJTwoWayDataBindingFragment<SearchViewModel, FragmentSearchHistoryBinding> {

    private HistoryKeyAdapter historyAdapter;

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @NonNull
    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void onViewModelBound(@NonNull SearchViewModel viewModel, @NonNull FragmentSearchHistoryBinding binding) {
        // Each emission replaces the adapter's whole item list, and the observation is tied to
        // this fragment's lifecycle.
        viewModel.historyKeys.observe(this, this::updateHistory);

        setupViews(binding);
    }

    private void updateHistory(List<SearchKey> list) {
        historyAdapter.setItems(list);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The view model may not be bound yet when visibility changes, hence the null check. Only
        // the change to visible triggers a reload, not the change to hidden.
        if (!hidden && viewModel != null) {
            viewModel.reloadHistory();
        }
    }

    private void setupViews(FragmentSearchHistoryBinding binding) {
        // The flow layout wraps tags onto as many rows as they need, and the decoration adds
        // spacing of 10 between them.
        binding.recyclerView.setLayoutManager(new FlowLayoutManager(this.getContext()));  //标签布局管理器
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(10));//标签间距
        // The adapter starts with an empty list and gets real content only from updateHistory. It
        // holds the same view model instance that this fragment observes.
        historyAdapter = new HistoryKeyAdapter(this.getContext(), new ArrayList<>());
        historyAdapter.setViewModel(viewModel);
        binding.recyclerView.setAdapter(historyAdapter);
        binding.imgDelete.setOnClickListener(this::onClearClick);
    }

    private void onClearClick(View view) {
        AlertDialogBuilder
                .create(requireActivity())
                .setMessage("是否清除搜索历史？")
                .setNegativeButton("取消")
                .setPositiveButton("确定")
                .setPositiveListener(this::onConfirmClear)
                .show();
    }

    /**
     * The dialog and button index are not used. Clearing is left to the view model, and the tag
     * list updates only if historyKeys emits again.
     */
    private void onConfirmClear(DialogInterface dialog, int which) {
        viewModel.clearHistory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected boolean useActivityViewModel() {
        // Returning true asks the base class for the activity-level view model, as the sibling
        // result fragments also do, so history and results share one SearchViewModel.
        return true;
    }
}
