/*
 * Builds the combined "all" results page: four stacked lists for articles, flash news, videos and
 * authors inside one scroll view, all filled from a single SearchResult. The shared
 * SearchViewModel runs the search for the stored keyword and publishes searchResult. showResult
 * then spreads that result across the four adapters and hides the scroll view when nothing was
 * found. The "all" label above each section asks the parent SearchResultMainFragment to switch to
 * the matching tab. Item clicks open an article, a video or an author page. A keyword set before
 * the view model is bound is kept and searched once binding completes.
 */
package com.lantarix.news.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;
import com.lantarix.app.news.BindingVariables;
import com.lantarix.app.news.binding.FragmentSearchResultAllBinding;
import com.lantarix.news.model.News;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.model.User;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.news.ui.NewsListFragment;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.lantarix.news.view.recyclerview.GridSpaceDecoration;
import com.midenia.framework.ui.LJTwoWayDataBindingFragment;

public class SearchResultAllFragment extends LJTwoWayDataBindingFragment<SearchViewModel, FragmentSearchResultAllBinding> {

    /**
     * The four adapters are created in setupRecyclerViews during binding, so clearResults and
     * showResult depend on binding having happened first.
     */
    private NewsResultAdapter newsAdapter;  // 资讯
    private NewsResultAdapter flashNewsAdapter;     // 快报
    private NewsResultAdapter videoAdapter;     // 视频
    private UserResultAdapter userAdapter;      // 作者

    /**
     * Holds the keyword from the last setKeyword call. It stays null until one is dispatched and
     * is passed to search unchanged.
     */
    private String keyword;

    public static SearchResultAllFragment newInstance() {
        return new SearchResultAllFragment();
    }

    public void setKeyword(String newText) {
        keyword = newText;
        reload();
    }

    /**
     * Empties every section and hides both the results scroll view and the empty layout. A null
     * result therefore shows neither results nor an empty placeholder.
     */
    private void clearResults() {
        newsAdapter.setItems(null);
        flashNewsAdapter.setItems(null);
        videoAdapter.setItems(null);
        userAdapter.setItems(null);
        binding.scrollView.setVisibility(View.GONE);
        binding.includeLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Does nothing before binding. The keyword is not lost, because onViewModelBound searches
     * again with the stored value.
     */
    public void reload() {
        if (viewModel != null) {
            viewModel.search(keyword);
        }
    }

    @NonNull
    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected void onViewModelBound(@NonNull SearchViewModel viewModel, @NonNull FragmentSearchResultAllBinding binding) {
        setupRecyclerViews(binding);
        // The observer is registered and then a search is started with whatever keyword was stored
        // earlier. That keyword can still be null if the parent has not dispatched one yet.
        viewModel.searchResult.observe(this, this::showResult);
        viewModel.search(keyword);
        binding.tvArticleAll.setOnClickListener(this::onArticleTabClick);
        binding.tvVideoAll.setOnClickListener(this::onVideoTabClick);
        binding.tvAuthorAll.setOnClickListener(this::onAuthorTabClick);
        binding.tvFlashAll.setOnClickListener(this::onFlashTabClick);

    }

    /**
     * A null result clears the page. Otherwise the page scrolls back to the top so that a new
     * search does not open partway down.
     */
    private void showResult(SearchResult result) {
        if(result == null){
            clearResults();
            return;
        }
        binding.scrollView.scrollTo(0, 0);
        newsAdapter.setItems(result.getArticles());
        flashNewsAdapter.setItems(result.getFlashNews());
        videoAdapter.setItems(result.getVideos());
        userAdapter.setItems(result.getAuthors());
        // Visibility depends only on isEmpty. The empty layout is not touched here, so it keeps
        // whatever state clearResults last gave it.
        binding.scrollView.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
    }


    private void onArticleTabClick(View view) {
        // These titles must exactly match the titles of SearchViewModel.ResultTab. switchToTab
        // compares them with equals and falls back to index 0 when none matches.
        switchTab("文章");
    }

    private void onVideoTabClick(View view) {
        switchTab("视频");
    }

    private void onAuthorTabClick(View view) {
        switchTab("作者");
    }

    private void onFlashTabClick(View view) {
        switchTab("快报");
    }

    /**
     * Acts only when this fragment is nested in SearchResultMainFragment. Hosted anywhere else,
     * the label clicks do nothing.
     */
    private void switchTab(String tab) {
        if (getParentFragment() instanceof SearchResultMainFragment) {
            ((SearchResultMainFragment) getParentFragment()).switchToTab(tab);
        }
    }

    private void setupRecyclerViews(FragmentSearchResultAllBinding binding) {
        // 资讯列表
        binding.rvArticle.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Article rows get a drawable divider built with 20 and true, while the author list below
        // uses 12 and no flag.
        binding.rvArticle.addItemDecoration(new DrawableDividerItemDecoration(getContext(), 20, true));
        newsAdapter = new NewsResultAdapter(getContext(), this::openNewsDetail);
        binding.rvArticle.setAdapter(newsAdapter);


        // 快报列表
        binding.rvFlash.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // The one-argument constructor leaves clickListener2 null, so taps on flash-news rows are
        // ignored by handleItemClick.
        flashNewsAdapter = new NewsResultAdapter(getContext());
        binding.rvFlash.setAdapter(flashNewsAdapter);

        // 视频列表
        binding.rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        // The two-column video grid is spaced with GridSpaceDecoration(8, 10, true). The
        // standalone video tab uses the same values but passes false.
        binding.rvVideo.addItemDecoration(new GridSpaceDecoration(8, 10, true));
        // Passing an explicit layout makes every video row inflate item_whale_video_relative,
        // whatever its view type.
        videoAdapter = new NewsResultAdapter(getContext(),R.layout.item_whale_video_relative,this::openVideoDetail);
        binding.rvVideo.setAdapter(videoAdapter);

        // 作者列表
        binding.rvAuthor.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        binding.rvAuthor.addItemDecoration(new DrawableDividerItemDecoration(getContext(), 12));
        userAdapter = new UserResultAdapter(getContext(), this::openAuthorPage);
        binding.rvAuthor.setAdapter(userAdapter);
    }

    private void openNewsDetail(int pos, News item) {
        // The position is not used; only the news id is passed to the detail page.
        IntentUtils.openNewsPage(requireActivity(), item.getId());
    }

    private void openVideoDetail(int pos, News item) {
        // The video page receives both the id and the whole News as a parcelable, in the same way
        // as SearchResultVideoFragment.openVideoDetail.
        IntentUtils
                .IntentBuilder
                .newBuilder(requireActivity())
                .target(WhaleVideoDetailActivity.class)
                .withString("id", item.getId())
                .withParcelable("news", item)
                .start();
    }

    private void openAuthorPage(int i, User item) {
        // The fixed source label tells ColumnDetailActivity that it was opened from the author
        // search list.
        ColumnDetailActivity.startWithSource(requireActivity(),item.getId(), "搜索作者列表页");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_all;
    }

    @Override
    protected boolean useActivityViewModel() {
        return true;
    }

    /**
     * One adapter type serves the article, flash-news and video sections. Those sections differ
     * only in whether a fixed layout and a click listener are supplied.
     */
    private static class NewsResultAdapter extends BaseListAdapter<News, BindingViewHolder> {

        @LayoutRes
        private int layoutRes = -1;

        /**
         * Stays null when the one-argument constructor is used.
         */
        NewsResultAdapter.OnNewsItemClickListener clickListener2;


        public NewsResultAdapter(Context context) {
            super(context);
        }

        public NewsResultAdapter(Context context, @LayoutRes int layoutRes,OnNewsItemClickListener clickListener) {
            super(context);
            this.layoutRes = layoutRes;
            clickListener2  = clickListener;
        }

        public NewsResultAdapter(Context context, OnNewsItemClickListener clickListener) {
            super(context);
            clickListener2  = clickListener;
        }


        @LayoutRes
        private int resolveLayoutRes(int viewType) {
            // For example, videoAdapter holds item_whale_video_relative, so every view type
            // inflates that layout. newsAdapter keeps -1, so a News whose view type is t inflates
            // NewsListFragment.getLayoutRes(t).
            return layoutRes == -1 ? NewsListFragment.getLayoutRes(viewType) : layoutRes;
        }

        @Override
        protected BindingViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    resolveLayoutRes(viewType), viewGroup, false));
        }

        @Override
        protected int getItemViewType(int position, News item) {
            // The view type comes from the News item itself and then decides the layout through
            // resolveLayoutRes.
            return getNewsViewType(position, item);
        }

        protected int getNewsViewType(int position, News item) {
            return item.getViewType();
        }

        @Override
        protected void onBindItem(BindingViewHolder holder, News item, int position) {
            bindNews(holder, item, position);
        }

        protected void bindNews(BindingViewHolder holder, News item, int position) {
            ViewDataBinding binding = holder.getBinding();
            // Every layout this adapter inflates is expected to declare a model variable, because
            // ViewDataBinding.setVariable sets nothing for an undeclared variable.
            binding.setVariable(BindingVariables.model, item);
            // A new listener is attached on every bind, capturing the position and item of that
            // bind, so a recycled row reports its current item.
            binding.getRoot().setOnClickListener(v -> handleItemClick(position, item, v));
        }

        private void handleItemClick(int position, News item, View v) {
            if (clickListener2 != null) {
                clickListener2.onItemClick(position, item);
            }
        }

        public interface OnNewsItemClickListener {
            void onItemClick(int position, News news);
        }

    }

    /**
     * Always inflates item_user_list and binds each User as model, the same way NewsResultAdapter
     * binds news.
     */
    private static class UserResultAdapter extends BaseListAdapter<User, BindingViewHolder> {

        private OnUserItemClickListener clickListener3;

        public UserResultAdapter(Context context, OnUserItemClickListener clickListener) {
            super(context);
            clickListener3 = clickListener;
        }

        @Override
        protected BindingViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_user_list, viewGroup, false));
        }

        @Override
        protected void onBindItem(BindingViewHolder holder, User item, int position) {
            ViewDataBinding binding = holder.getBinding();
            binding.setVariable(BindingVariables.model, item);
            binding.getRoot().setOnClickListener(v -> handleItemClick(position, item, v));
        }

        private void handleItemClick(int position, User item, View v) {
            // Forwards to the listener given to the constructor; in this file that listener is
            // openAuthorPage.
            clickListener3.onItemClick(position, item);
        }

        public interface OnUserItemClickListener {
            void onItemClick(int position, User item);
        }

    }
}
