/*
 * A paged list of search results that shows either articles or flash news, chosen by the type
 * passed to newInstance. Each instance has its own NewsListViewModel rather than the shared one.
 * When the view model is bound, the fragment reads the type, observes newsList and loads the first
 * page. Later keyword changes, refreshes and load-more requests all go through loadData, which
 * picks the view-model call by type. Flash-news rows also get handlers to expand the text, share
 * the item, or copy it to the clipboard.
 */
package com.lantarix.news.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemFlashNewsBinding;
import com.lantarix.news.flash.NewsCardFragment;
import com.lantarix.news.model.News;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.search.viewmodel.NewsListViewModel;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SearchResultArticleFragment extends LJTwoWayDataBindingListBaseFragment {

    public static final int TYPE_ARTICLE = 0;  // 文章
    public static final int TYPE_FLASH_NEWS = 1;   // 快报

    @IntDef({TYPE_ARTICLE, TYPE_FLASH_NEWS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType {
    }

    /**
     * Bundle key written by newInstance and read back in observeViewModel.
     */
    private static final String ARG_CONTENT_TYPE = "type";

    private String keyword;
    @ListType
    private int contentType = TYPE_ARTICLE;

    public SearchResultArticleFragment() {
    }

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        // The cast holds because getViewModelClass returns NewsListViewModel.
        observeViewModel((NewsListViewModel) viewModel);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // The generic base-class callbacks cast back to News, because this list only ever receives
        // News items.
        return isSameItem((News) oldItem, (News) newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameContent((News) oldItem, (News) newItem);
    }

    @Override
    protected void onBindItem(Object item, int itemLayoutId, int position, ViewDataBinding binding) {
        onBindItem((News) item, itemLayoutId, position, binding);
    }

    @Override
    public void onItemClick(Object item, int position) {
        openNewsDetail((News) item, position);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getNewsViewType(position, (News) item);
    }

    /**
     * @param contentType {@link SearchResultArticleFragment.ListType}
     */
    public static SearchResultArticleFragment newInstance(@ListType int contentType) {
        SearchResultArticleFragment fragment = new SearchResultArticleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONTENT_TYPE, contentType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setKeyword(String newText) {
        this.keyword = newText;
        reload();
    }

    public void reload() {
        // Does nothing before binding; observeViewModel later performs the first load with the
        // stored keyword.
        if (this.viewModel != null) {
            loadData(true);
        }
    }

    @NonNull
    @Override
    public Class<NewsListViewModel> getViewModelClass() {
        return NewsListViewModel.class;
    }

    protected void observeViewModel(@NonNull NewsListViewModel viewModel) {
        if (getArguments() != null) {
            // The type must be read before loadData below. Otherwise a flash-news instance would
            // load its first page as articles.
            contentType = getArguments().getInt(ARG_CONTENT_TYPE, TYPE_ARTICLE);
        }

        viewModel.newsList.observe(this, this::showList);
        loadData(true);
    }

    private void showList(List newsList) {
        // A null list clears the rows and hides the empty view, so no "no results" placeholder
        // appears before any search has run. A non-null list, even an empty one, goes to setData.
        if (newsList == null) {
            setData(null);
            if (getEmptyView() != null) {
                getEmptyView().setVisibility(View.GONE);
            }
            return;
        }
        setData(newsList);
    }

    private void loadData(boolean refresh) {
        // A refresh value of true requests the first page and false requests the next one. Any
        // type other than the two constants loads nothing.
        switch (contentType) {
            case TYPE_ARTICLE:
                ((NewsListViewModel) viewModel).loadNews(keyword, refresh);
                break;
            case TYPE_FLASH_NEWS:
                ((NewsListViewModel) viewModel).loadNewsWithViewType(keyword, refresh);
                break;
        }
    }

    public int getNewsViewType(int position, News item) {
        return item.getViewType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Uses the same view-type-to-layout mapping as the news sections on the combined "all"
        // page.
        return NewsListFragment.getLayoutRes(viewType);
    }

    /**
     * The second argument receives the click position and is not used.
     */
    public void openNewsDetail(News item, int type) {
        IntentUtils.openNewsPage(getContext(), item.getId());
    }

    protected void onBindItem(News item, int itemLayoutId, int position, ViewDataBinding binding) {
        super.onBindItem(item, itemLayoutId, position, binding);
        // Only flash-news bindings get the extra handlers; article rows keep just the base click
        // behaviour.
        if (binding instanceof ItemFlashNewsBinding) {
            ItemFlashNewsBinding moreBinding = (ItemFlashNewsBinding) binding;

            // Tapping the time or the title sets showAll on the News object and rebinds it.
            // Because the flag lives on the item, the row stays expanded whenever that same object
            // is bound again.
            View.OnClickListener expandContentListener = (v) -> expandContent(item, moreBinding, v);

            moreBinding.timeText.setOnClickListener(expandContentListener);
            moreBinding.titleText.setOnClickListener(expandContentListener);

            moreBinding.coverImage.setOnClickListener((v) -> {
                shareNews(item, v);
            });

            View.OnLongClickListener copyTextListener = (v) -> copyNewsText(moreBinding, v);
            moreBinding.timeText.setOnLongClickListener(copyTextListener);
            moreBinding.summaryText.setOnLongClickListener(copyTextListener);

        }
    }

    private static void expandContent(News item, ItemFlashNewsBinding moreBinding, View v) {
        item.setShowAll(true);
        moreBinding.setNews(item);
    }

    private void shareNews(News item, View v) {
        NewsCardFragment.show(requireActivity(), item.getShare());
    }

    /**
     * Copies the summary text and then the time text. Returning false marks the long press as not
     * consumed, so releasing the finger still performs a normal click, which on timeText also
     * expands the item.
     */
    private boolean copyNewsText(ItemFlashNewsBinding moreBinding, View v) {
        DeviceUtils.copyLinesToClipboard(requireContext(),
                moreBinding.summaryText.getText().toString(),
                moreBinding.timeText.getText().toString());
        return false;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_common;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public boolean useActivityViewModel() {
        // Each instance gets its own view model, so the article and flash-news tabs keep separate
        // lists and paging state.
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is turned off, but onRefresh still maps to a first-page load if the base
        // class calls it.
        return false;
    }


    protected boolean isSameItem(@NonNull News oldItem, @NonNull News newItem) {
        // Items are matched by id with the null-tolerant TextUtils.equals, while content changes
        // are detected by News.equals.
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    protected boolean isSameContent(@NonNull News oldItem, @NonNull News newItem) {
        return oldItem.equals(newItem);
    }
}
