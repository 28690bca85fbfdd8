/*
 * Shows one channel's flash news in a list whose data comes from FlashNewsViewModel. bindViewModel
 * reads the channel id, adds a decoration that groups rows by date, observes refreshData to
 * replace the list and loadMoreData to append to it, then requests the first page. Each bound row
 * gets its own listeners: tapping the time or title expands the item, tapping the cover opens a
 * share card, and a long press on the time or summary copies text. Pull refresh and load more are
 * switched off. onViewReady, which the host activity calls when it shows the channel again,
 * scrolls to the top and reloads after 500ms.
 */
package com.lantarix.news.news.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemFlashNewsBinding;
import com.lantarix.news.App;
import com.lantarix.news.flash.NewsCardFragment;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.FlashNewsViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.recyclerview.GroupItemDecoration;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;

public class FlashNewsListFragment extends TwoWayDataBindingListBaseFragment<News, FlashNewsViewModel> {

    private static final String CHANNEL_ID_KEY = "channelId";

    /**
     * The channel id goes into the arguments so it is still there when the system recreates the
     * fragment.
     */
    @NonNull
    public static FlashNewsListFragment newInstance(int channelId) {
        FlashNewsListFragment fragment = new FlashNewsListFragment();
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID_KEY, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Class<FlashNewsViewModel> getViewModelClass() {
        return FlashNewsViewModel.class;
    }

    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        bindViewModel((FlashNewsViewModel) viewModel);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_flash_news;
    }

    protected void bindViewModel(@NonNull FlashNewsViewModel viewModel) {
        Bundle args = getArguments();
        // Channel 1 is used when arguments are missing or lack the key.
        int channelId = args != null ? args.getInt(CHANNEL_ID_KEY, 1) : 1;

        GroupItemDecoration itemDecoration = GroupItemDecoration.Builder.create(requireContext())
                .setDividerColorRes(R.color.white)
                .setGroupProvider(new GroupItemDecoration.GroupNameProvider() {
                    @Override
                    public String getGroupName(int position) {
                        // Each row's group name is its date. Positions outside the list get null.
                        if (position >= 0 && position < getGroupCount()) {
                            return getItem(position).getDate();
                        }
                        return null;
                    }

                    @Override
                    public int getGroupCount() {
                        return getItemCount();
                    }
                }).build();

        getRecyclerView().addItemDecoration(itemDecoration);
        this.viewModel.refreshData.observe(this, this::showNewsList);
        this.viewModel.loadMoreData.observe(this, this::appendNewsList);
        // The channel is set before requestData(true), so the first request is for this fragment's
        // channel.
        this.viewModel.setChannelId(channelId);
        this.viewModel.requestData(true);
    }

    private void showNewsList(List<News> newsList) {
        // Both branches pass the value through to setData unchanged, null included.
        if (newsList == null) {
            setData(null);
        } else {
            setData(newsList);
        }
    }

    private void appendNewsList(List<News> newsList) {
        if (newsList != null) {
            addItems(newsList);
        }
    }

    @Override
    protected void onBindItem(News news, int position, int viewType, @NonNull ViewDataBinding binding) {
        super.onBindItem(news, position, viewType, binding);
        if (binding instanceof ItemFlashNewsBinding) {
            ItemFlashNewsBinding newsBinding = (ItemFlashNewsBinding) binding;

            // Marking the item as show-all and setting it on the binding again makes the row
            // redraw expanded.
            View.OnClickListener showAllClickListener = v -> onShowAllClick(news, newsBinding, v);
            newsBinding.timeText.setOnClickListener(showAllClickListener);
            newsBinding.titleText.setOnClickListener(showAllClickListener);
            newsBinding.coverImage.setOnClickListener(v -> onShareClick(news, v));

            // Returns false, so the long press is not marked as consumed.
            View.OnLongClickListener copyContentListener = (v) -> onTitleLongClick(newsBinding, v);
            newsBinding.timeText.setOnLongClickListener(copyContentListener);
            newsBinding.summaryText.setOnLongClickListener(copyContentListener);
        }
    }

    private static void onShowAllClick(News news, ItemFlashNewsBinding newsBinding, View v) {
        news.setShowAll(true);
        newsBinding.setNews(news);
    }

    private void onShareClick(News news, View v) {
        shareNews(news);
    }

    private boolean onTitleLongClick(ItemFlashNewsBinding newsBinding, View view) {
        String content = newsBinding.summaryText.getText().toString();
        // Copies the summary and the time text as separate lines.
        DeviceUtils.copyLinesToClipboard(requireContext(), content, newsBinding.timeText.getText().toString());
        return false;
    }

    private void shareNews(News news) {
        // The share card is added only when the item's share data is valid. commitNow attaches it
        // straight away rather than on a later pass.
        if (news.getShare().isValid()) {
            getChildFragmentManager().beginTransaction()
                    .add(NewsCardFragment.newInstance(news.getShare()), "share")
                    .commitNow();
        }
    }

    @Override
    public void onRefresh() {
        viewModel.requestData(true);
    }

    @Override
    public void onLoadMore() {
        viewModel.requestData(false);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull News oldItem, @NonNull News newItem) {
        return isSameNews(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull News oldItem, @NonNull News newItem) {
        return isSameContent(oldItem, newItem);
    }

    protected boolean isSameNews(@NonNull News oldNews, @NonNull News newNews) {
        return oldNews.getId().equals(newNews.getId());
    }

    protected boolean isSameContent(@NonNull News oldNews, @NonNull News newNews) {
        return oldNews.equals(newNews);
    }

    @Override
    public void onViewReady() {
        // Scroll and visibility happen at once, and the reload is deferred 500ms through
        // App.runDelayed.
        scrollToPosition2(0);
        viewModel.contentVisible.setValue(true);
        App.runDelayed(this::reloadAfterDelay, 500L);
    }

    private void reloadAfterDelay() {
        viewModel.requestData(true);
    }

    @Override
    public int getItemViewType(int position, News item) {
        return getViewTypeFor(position, item);
    }

    /**
     * Every row gets view type 0, matching the single layout that getItemLayoutId returns.
     */
    public int getViewTypeFor(int position, News item) {
        return 0;
    }

    /**
     * Empty, so tapping a row does nothing beyond the listeners set in onBindItem.
     */
    public void onNewsClick(News news, int position) {

    }

    @Override
    public void onItemClick(News item, int position) {
        onNewsClick(item, position);
    }
}
