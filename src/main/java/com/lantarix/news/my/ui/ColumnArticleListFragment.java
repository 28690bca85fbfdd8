/*
 * Lists a column's articles for one tab of the column detail screen, using the showAll argument to
 * pick which of two article streams in ColumnDetailViewModel it follows. newInstance stores uid
 * and the flag in arguments; observeViewModel reads them back, subscribes to the matching list,
 * no-more and busy LiveData, and triggers the first load. Each incoming list passes through
 * HandleNewsViewTypeFragment before setData, and the diff callbacks compare by article id for
 * identity and by equals for content. Pull-to-refresh reloads the column header and the first
 * page, while load-more asks for the next page of the same stream.
 */
package com.lantarix.news.my.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.news.model.News;
import com.lantarix.news.my.viewmodel.ColumnDetailViewModel;
import com.lantarix.news.news.ui.HandleNewsViewTypeFragment;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Objects;

/**
 * 专栏内容列表页
 */
public class ColumnArticleListFragment extends TwoWayDataBindingListBaseFragment {
    /**
     * Argument key for the tab flag; the uid uses the literal key "uid", which newInstance and
     * observeViewModel must keep in step.
     */
    private static final String KEY_ALL = "all";

    private long uid;
    /**
     * Starts as true, so a fragment created without arguments follows the latest-articles stream.
     */
    private boolean showAll = true;

    @Override
    public void bindViewModel(@NonNull BaseViewModel baseViewModel) {
        observeViewModel(((ColumnDetailViewModel) baseViewModel));
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameContent((News) oldItem, (News) newItem);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameArticle((News) oldItem, (News) newItem);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getNewsViewType(position, (News) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        onArticleClick((News) item, position);
    }

    public static ColumnArticleListFragment newInstance(long uid, boolean showAll) {
        ColumnArticleListFragment fragment = new ColumnArticleListFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putBoolean(KEY_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Identity for the list diff: two items are the same article when their string ids match, so
     * an edited article keeps its row; two null ids also count as equal.
     */
    protected boolean isSameArticle(@NonNull News oldItem, @NonNull News newItem) {
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    protected boolean isSameContent(@NonNull News oldItem, @NonNull News newItem) {
        return Objects.equals(oldItem, newItem);
    }


    @NonNull
    @Override
    public Class<ColumnDetailViewModel> getViewModelClass() {
        return ColumnDetailViewModel.class;
    }

    protected void observeViewModel(@NonNull ColumnDetailViewModel vm) {
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments uid keeps its field default 0; with arguments but no uid it
            // becomes -1. Either value is passed on to loadArticles as is.
            uid = args.getLong("uid", -1);
            showAll = args.getBoolean(KEY_ALL, showAll);
        }

        // Only one stream is observed per fragment, so the two tabs built by ColumnDetailActivity
        // never receive each other's lists.
        if (showAll) {
            vm.latestArticles.observe(this, this::handleNewsList);
            vm.noMoreLatest.observe(this, this::setNoMoreData);
            vm.isRefreshing.observe(this, this::onRefreshingChanged);
        } else {
            vm.olderArticles.observe(this, this::handleNewsList);
            vm.noMoreOlder.observe(this, this::setNoMoreData);
            vm.isLoadingMore.observe(this, this::onLoadingMoreChanged);
        }
        // The true third argument asks for the first page; onLoadMore passes false for the
        // following ones.
        vm.loadArticles(uid, showAll, true);

        getRecyclerView().addItemDecoration(new DrawableDividerItemDecoration(
                requireContext(), 20));
    }

    /**
     * Only the start of a refresh touches the footer, setting state 3; a false value leaves the
     * footer to setData and setNoMoreData.
     */
    private void onRefreshingChanged(Boolean isRefreshing) {
        if (isRefreshing) {
            setFooterState(3);
        }
    }

    private void onLoadingMoreChanged(Boolean isLoadingMore) {
        if (isLoadingMore) {
            setFooterState(3);
        }
    }

    private void onDataLoaded(List<News> newsList, Void result) {
        setData(newsList);
    }

    /**
     * setData runs only when the HandleNewsViewTypeFragment callback fires, using the list
     * captured here; the callback's Void result is dropped.
     */
    private void handleNewsList(List<News> newsList) {
        HandleNewsViewTypeFragment.show(getActivity(), newsList,
                (result) -> onDataLoaded(newsList, result));
    }

    /**
     * View types come from NewsListFragment so this list shares its row layouts; getItemLayoutId
     * maps each type back through the same class.
     */
    public int getNewsViewType(int position, News item) {
        return NewsListFragment.getViewType(requireActivity(), position, item);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return NewsListFragment.getLayoutRes(viewType);
    }

    /**
     * The article page opens by id alone; position is not used.
     */
    public void onArticleClick(News item, int position) {
        IntentUtils.openNewsPage(getActivity(), item.getId());
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Reloads the column as well, so the header's column data refreshes together with the first
     * page of this tab's stream.
     */
    @Override
    public void onRefresh() {
        ((ColumnDetailViewModel) viewModel).loadColumn(uid);
        ((ColumnDetailViewModel) viewModel).loadArticles(uid, showAll, true);
    }

    @Override
    public void onLoadMore() {
        ((ColumnDetailViewModel) viewModel).loadArticles(uid, showAll, false);
    }


    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_column_detail;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }
}
