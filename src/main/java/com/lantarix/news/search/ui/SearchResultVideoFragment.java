/*
 * Shows video search results as a two-column grid, backed by its own SearchNewsViewModel. When
 * bound, it pads the list, adds grid spacing, observes newsList and fetches the first page for the
 * stored keyword. setKeyword and onRefresh call reloadNews, and onLoadMore calls loadMoreNews.
 * Tapping an item opens the video detail page with both its id and the full News.
 */
package com.lantarix.news.search.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.search.viewmodel.SearchNewsViewModel;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.recyclerview.GridSpaceDecoration;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;

public class SearchResultVideoFragment extends LJTwoWayDataBindingListBaseFragment {
    private String keyword;

    public SearchResultVideoFragment() {
    }

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        // The cast holds because getViewModelClass returns SearchNewsViewModel.
        observeViewModel((SearchNewsViewModel) viewModel);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameItem((News) oldItem, (News) newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameContent((News) oldItem, (News) newItem);
    }

    @Override
    public void onItemClick(Object item, int position) {
        openVideoDetail((News) item, position);
    }

    public static SearchResultVideoFragment newInstance() {
        return new SearchResultVideoFragment();
    }

    public void setKeyword(String newText) {
        this.keyword = newText;
        reload();
    }

    public void reload() {
        // Does nothing before binding; observeViewModel fetches with the stored keyword once the
        // view model exists.
        if (this.viewModel != null) {
            ((SearchNewsViewModel) viewModel).reloadNews(keyword);
        }
    }

    @NonNull
    @Override
    public Class<SearchNewsViewModel> getViewModelClass() {
        return SearchNewsViewModel.class;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns, matching the video section on the combined "all" page.
        return new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
    }

    protected void observeViewModel(@NonNull SearchNewsViewModel viewModel) {
        // The padding values are converted from dp to pixels: 20 on the left and right, 10 on top
        // and 0 at the bottom.
        getRecyclerView().setPadding(DensityUtils.dip2px(requireContext(), 20f),
                DensityUtils.dip2px(requireContext(), 10f), DensityUtils.dip2px(requireContext(), 20f), 0);
        getRecyclerView().addItemDecoration(new GridSpaceDecoration(8, 10, false));
        viewModel.newsList.observe(this, this::showList);
        // The first load uses fetchNews with true, while later keyword changes go through
        // reloadNews.
        viewModel.fetchNews(keyword, true);
    }

    private void showList(List newsList) {
        // A null list hides the empty view, so no placeholder appears before a search.
        if (newsList == null) {
            setData(null);
            if (getEmptyView() != null) {
                getEmptyView().setVisibility(View.GONE);
            }
            return;
        }
        // An empty list is passed on as null, but the empty view is not hidden, so the base class
        // can show the no-results layout.
        setData(DeviceUtils.isEmpty(newsList) ? null : newsList);
    }

    public void openVideoDetail(News item, int pos) {
        IntentUtils
                .IntentBuilder
                .newBuilder(requireActivity())
                .target(WhaleVideoDetailActivity.class)
                .withString("id", item.getId())
                .withParcelable("news", item)
                .start();

    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every item uses the same video layout, whatever its view type.
        return R.layout.item_whale_video_relative;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_common;
    }

    @Override
    public void onRefresh() {
        ((SearchNewsViewModel) viewModel).reloadNews(keyword);
    }

    @Override
    public void onLoadMore() {
        ((SearchNewsViewModel) viewModel).loadMoreNews(keyword);
    }

    @Override
    public boolean useActivityViewModel() {
        return false;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isSameItem(@NonNull News oldItem, @NonNull News newItem) {
        // Both identity and content are judged by News.equals, so a change in any compared field
        // makes the item count as a different row.
        return oldItem.equals(newItem);
    }

    protected boolean isSameContent(@NonNull News oldItem, @NonNull News newItem) {
        return oldItem.equals(newItem);
    }
}
