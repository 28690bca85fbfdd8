/*
 * Drives the discover tab: a scrolling list of recommended columns under a header that holds a
 * rotating search hint, a hot-author strip, a snapshot carousel, a news list and a keyword grid.
 * FindPageViewModel feeds both parts. The header adapters are all filled from one FindPageData
 * value in onFindPageLoaded, while the column rows, footer states and paging go through the
 * ListBaseFragment hooks. The view model is created in onCreate and must exist before
 * onViewCreated binds it to the header, and the header binding must exist before onActivityCreated
 * starts delivering data into it.
 */
package com.lantarix.news.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ColumnItemBinding;
import com.lantarix.app.news.binding.HotAuthorItemBinding;
import com.lantarix.app.news.binding.SearchHeaderLayoutBinding;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.model.find.ColumnNewsList;
import com.lantarix.news.model.find.FindPageData;
import com.lantarix.news.model.find.HotMen;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.search.adapter.FindNewsAdapter;
import com.lantarix.news.search.adapter.HotMenAdapter;
import com.lantarix.news.search.adapter.HotSearchKeyAdapter;
import com.lantarix.news.search.viewmodel.FindPageViewModel;
import com.lantarix.news.ui.ListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.recyclerview.NoScrollLayoutManager;
import com.lantarix.news.view.recyclerview.SpacingItemDecoration;
import com.midenia.common.widget.recyclerview.LoadMoreFooter;
import com.midenia.common.widget.scrollview.discretescrollview.InfiniteScrollAdapter;
import com.midenia.framework.ui.LJBaseFragment;
import com.midenia.framework.ui.LJListBaseFragment;

import java.util.List;
import java.util.Objects;

/**
 * Rows of the base list are ColumnNewsList.Info items, and the casts in the overrides below rely
 * on that.
 */
public class FindMainFragment extends ListBaseFragment {
    private HotSearchKeyAdapter searchKeywordAdapter;
    private FindNewsAdapter waterNewsAdapter;
    /**
     * Backs the carousel, and is wrapped anew in an InfiniteScrollAdapter each time page data
     * arrives.
     */
    private FindNewsAdapter snapshotAdapter;
    private HotMenAdapter hotMenAdapter;
    /**
     * Set in onViewCreated; every header helper below dereferences it, so none of them may run
     * before then.
     */
    private SearchHeaderLayoutBinding headerBinding;
    private FindPageViewModel viewModel;

    /**
     * Content equality is the model's own equals, through isSameContent, while identity is by news
     * id, through isSameNews.
     */
    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameContent((ColumnNewsList.Info) oldItem, (ColumnNewsList.Info) newItem);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isSameNews((ColumnNewsList.Info) oldItem, (ColumnNewsList.Info) newItem);
    }

    /**
     * Row taps go to openColumnNews; the avatar has its own listener, set in createViewHolder.
     */
    @Override
    public void onItemClick(Object item, int position) {
        openColumnNews((ColumnNewsList.Info) item, position);
    }

    public static LJBaseFragment newInstance() {
        return new FindMainFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the list's root view with attach off, so it gets that parent's layout
        // params, then handed to the base class as a header row.
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.include_search_heard_layout, (ViewGroup) view, false);
        headerBinding.setLifecycleOwner(this);
        // viewModel comes from onCreate, which runs before this method.
        headerBinding.setViewModel(viewModel);
        addHeaderView(headerBinding.getRoot());
        bindSearchClick();
        // Starts the hint switcher with no words; the real list arrives later in onFindPageLoaded.
        setSearchWords(null);
        // The adapters must exist before initRecyclerViews attaches them.
        initAdapters();
        initRecyclerViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(FindPageViewModel.class);
        // Observed with the fragment itself as owner, so this observer outlives view re-creation,
        // unlike the ones in onActivityCreated.
        viewModel.netErrorVisible.observe(this, visible -> updateWaterNewsState(visible));
    }

    /**
     * The loading footer on a network error, else the endless one. A null value would throw when unboxed.
     */
    private void updateWaterNewsState(Boolean isError) {
        if (isError) {
            setFooterState(LoadMoreFooter.STATE_LOADING);
        } else {
            setFooterState(LoadMoreFooter.STATE_ENDLESS);
        }
    }

    private void initAdapters() {
        waterNewsAdapter = new FindNewsAdapter(getContext(), R.layout.item_water_news, FindNewsAdapter.Type.WATER_NEWS);
        snapshotAdapter = new FindNewsAdapter(getContext(), R.layout.item_spanhot_news, FindNewsAdapter.Type.SNAPSHOT);
        searchKeywordAdapter = new HotSearchKeyAdapter(getContext());
        hotMenAdapter = new HotMenAdapter(getContext());
        // Each hot-author row calls back into bindHotMenItem so that its click targets can be
        // wired to the fragment.
        hotMenAdapter.setBindListener(this::bindHotMenItem);
    }


    /**
     * Only HotAuthorItemBinding rows get listeners, and other bindings are left as they are.
     * Listeners are set on every bind, so a recycled row always acts on the item it now shows.
     */
    private void bindHotMenItem(HotMen item, int position, ViewDataBinding binding) {
        if (binding instanceof HotAuthorItemBinding) {
            HotAuthorItemBinding rowBinding = (HotAuthorItemBinding) binding;
            rowBinding.avatarImage.setOnClickListener(v -> openHotMenColumn(item, v));
            rowBinding.attentionButton.setOnClickListener(v -> toggleFollow(item, rowBinding, v));
            rowBinding.imageLayout1.setOnClickListener(v -> openFirstArticle(item, v));
            rowBinding.firstArticleTitle.setOnClickListener(v -> openCoverArticle(item, v));
            rowBinding.imageLayout2.setOnClickListener(v -> openSecondArticle(item, v));
            rowBinding.secondArticleTitle.setOnClickListener(v -> openSecondArticleFromCard(item, v));
        }
    }

    private void openHotMenColumn(HotMen item, View v) {
        // Opens the author's column page by id, with a fixed source label.
        ColumnDetailActivity.startWithSource(requireContext(), item.getId(), "发现-热\u2ed4人物专栏");
    }

    private void toggleFollow(HotMen item, HotAuthorItemBinding rowBinding, View v) {
        // Sends the author id and the current focus value; the outcome comes back through
        // onFollowChanged.
        viewModel.getDataHelper().followAuthor(2, item.getId(), item.getIsFocus(), isFollow -> onFollowChanged(item, rowBinding, isFollow));
    }

    private static void onFollowChanged(HotMen item, HotAuthorItemBinding rowBinding, Boolean isFollow) {
        // Unless the request failed, flips the stored focus from its old value: a false value
        // becomes 1, anything else 0. Rebinding redraws the row.
        if (Boolean.FALSE.equals(isFollow)) {
            return;
        }
        Integer isFocus = DeviceUtils.isFalse(item.getIsFocus()) ? 1 : 0;
        item.setIsFocus(isFocus);
        rowBinding.setHotMen(item);
    }

    /**
     * The first image block and the first title both open the first article's jump link, and the
     * second pair opens the second article's link.
     */
    private void openFirstArticle(HotMen item, View v) {
        openUrl(item.getArticle().get(0).getJump());
    }

    private void openCoverArticle(HotMen item, View v) {
        openUrl(item.getArticle().get(0).getJump());
    }

    private void openSecondArticle(HotMen item, View v) {
        openUrl(item.getArticle().get(1).getJump());
    }

    private void openSecondArticleFromCard(HotMen item, View v) {
        openUrl(item.getArticle().get(1).getJump());
    }

    private void openUrl(String url) {
        // requireContext throws if the fragment is not attached, so a click is only routed while
        // it is.
        UrlRouter.with(requireContext()).setUrl(url).open();
    }

    private void initRecyclerViews() {
        // Hot keywords are laid out in two columns.
        headerBinding.recyclerViewBottom.setLayoutManager(new GridLayoutManager(getContext(), 2));
        headerBinding.recyclerViewBottom.setAdapter(searchKeywordAdapter);

        // The water news items are laid out vertically through NoScrollLayoutManager.
        headerBinding.recyclerViewMiddle.setLayoutManager(new NoScrollLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        headerBinding.recyclerViewMiddle.setAdapter(waterNewsAdapter);

        // One row laid out horizontally, so hot authors form a sideways strip. The spacing
        // decoration is added once for each view creation.
        GridLayoutManager hotmenLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false);
        headerBinding.recyclerViewTop.setLayoutManager(hotmenLayoutManager);
        headerBinding.recyclerViewTop.addItemDecoration(new SpacingItemDecoration(8, 0, true, 20));
        headerBinding.recyclerViewTop.setAdapter(hotMenAdapter);

    }

    @NonNull
    @Override
    public LJListBaseFragment.BaseViewHolder<ColumnNewsList.Info> createViewHolder(ViewGroup parent, int viewType) {
        // Each column row inflates item_column_layout, and the cast in bind assumes that this
        // layout yields a ColumnItemBinding.
        return new LJListBaseFragment.BaseViewHolder<ColumnNewsList.Info>(DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_column_layout, parent, false)) {
            @Override
            public void bind(ColumnNewsList.Info item, int position, LJListBaseFragment.OnItemClickListener<ColumnNewsList.Info> listener) {
                super.bind(item, position, listener);
                ((ColumnItemBinding) getBinding()).avatarView.setOnClickListener(v -> {
                    openColumnDetail(item, v);
                });
            }

            private void openColumnDetail(ColumnNewsList.Info item, View v) {
                ColumnDetailActivity.startWithSource(FindMainFragment.this.requireActivity(), item.getUid(), "发现-推荐专栏");
            }
        };
    }

    public void openColumnNews(ColumnNewsList.Info item, int position) {
        // Opens the column's go URL with two extra params that name the source page and the
        // channel.
        UrlRouter.with(getActivity())
                .setUrl(item.getGoUrl())
                .addParam("sourcePage", "newsList")
                .addParam("newsChannel", "热门专栏")
                .open();
    }

    @Override
    public void onRefresh() {
        viewModel.loadPage(false);
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadPage(true);
    }

    protected boolean isSameNews(@NonNull ColumnNewsList.Info oldItem, @NonNull ColumnNewsList.Info newItem) {
        // Two rows are the same item when their nid strings match; TextUtils.equals also counts
        // two nulls as equal.
        return TextUtils.equals(oldItem.getNid(), newItem.getNid());
    }

    protected boolean isSameContent(@NonNull ColumnNewsList.Info oldItem, @NonNull ColumnNewsList.Info newItem) {
        // Objects.equals copes with nulls and otherwise defers to the model's equals.
        return Objects.equals(oldItem, newItem);
    }

    private void setSearchWords(List<String> words) {
        // Passes the list straight to the switcher, which is given null on first view creation.
        headerBinding.switchView.setData(words);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tied to the view lifecycle, so these observers stop when the view is destroyed and are
        // registered again for each new view.
        viewModel.columnList.observe(getViewLifecycleOwner(), datas -> setData(datas));
        // noMore must not be null, because updateLoadingState unboxes it.
        viewModel.noMoreColumns.observe(getViewLifecycleOwner(), noMore -> updateLoadingState(noMore));
        viewModel.findPageData.observe(getViewLifecycleOwner(), data -> onFindPageLoaded(data));
    }

    /**
     * The finished footer once a page brings no more columns, else the endless one.
     */
    private void updateLoadingState(Boolean noMore) {
        if (noMore) {
            setFooterState(LoadMoreFooter.STATE_FINISHED);
        } else {
            setFooterState(LoadMoreFooter.STATE_ENDLESS);
        }
    }

    private void onFindPageLoaded(FindPageData data) {
        // A null value becomes an empty FindPageData, so each adapter is reset to what a new model
        // returns instead of keeping its old rows.
        if (data == null) {
            data = new FindPageData();
        }
        setSearchWords(data.getSearchWordList());
        searchKeywordAdapter.setItems(data.getSearchKeyList());
        snapshotAdapter.setItems(data.getFindNewsList());

        // On each delivery the carousel gets a fresh infinite wrapper around the same snapshot
        // adapter, with a 200 ms item transition.
        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(snapshotAdapter);
        headerBinding.carousel.setItemTransitionTimeMillis(200);
        headerBinding.carousel.setAdapter(infiniteAdapter);

        waterNewsAdapter.setItems(data.getWaterNewsList());
        hotMenAdapter.setItems(data.getHotMenList());
        hideRefreshing();
    }

    private void openSearchPage(View view) {
        // Opens search with an empty keyword and the discover-search source label, which
        // SearchActivity reports as a find-search event.
        SearchActivity.startSearchFromPage(getActivity(), "", "发现-搜索");
    }

    private void bindSearchClick() {
        headerBinding.switchView.setOnClickListener(this::openSearchPage);
    }

    @Override
    public boolean isSkeletonEnabled() {
        return true;
    }

    @Override
    public int getSkeletonLayout() {
        return R.layout.layout_skeleton_find;
    }


}
