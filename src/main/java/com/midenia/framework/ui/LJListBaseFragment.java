/*
 * Builds a reusable list screen. onCreateView inflates a fixed layout holding a swipe-refresh
 * container, a RecyclerView that can take header and footer views, and a stub for an empty view,
 * then wires them according to overridable hooks such as isRefreshEnabled, isLoadMoreEnabled,
 * isDividerEnabled and hasTitleBar. Data enters through setData, which passes a copy of the list
 * to an AsyncListDiffer inside DiffAdapter; the subclass's areItemsTheSame, areContentsTheSame and
 * getChangePayload decide the diff, and only after the new list is committed does updateEmptyState
 * switch between the list and the empty view. Pull-to-refresh and the load-more footer call the
 * abstract onRefresh and onLoadMore, and item taps travel from BaseViewHolder.bind through the
 * adapter to onItemClick. getItem, getItemCount, getCurrentList and isEmpty use the adapter
 * directly, so they need onCreateView to have run.
 */
package com.midenia.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midenia.common.widget.recyclerview.HeaderAndFooterRecyclerView;
import com.midenia.common.widget.recyclerview.LoadMoreFooter;
import com.lantarix.app.news.BindingVariables;
import com.midenia.framework.R;
import com.midenia.framework.util.ClickUtil;
import com.midenia.framework.view.TitleBar;
import com.midenia.framework.view.skeleton.SkeletonBuilder;
import com.midenia.framework.view.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      text: 当需要实现一个数据列表时，请使用本类
 * </pre>
 */
public abstract class LJListBaseFragment<T> extends LJBaseFragment {

    /**
     * Placeholder the empty layout is inflated into the first time an empty list commits; a
     * ViewStub can be inflated only once, so emptyView keeps the result.
     */
    private ViewStub emptyViewStub;

    @Nullable
    private View emptyView;

    @Nullable
    private SwipeRefreshLayout refreshLayout; // 下拉刷新布局

    @Nullable
    private HeaderAndFooterRecyclerView recyclerView; // 数据列表

    private DiffAdapter<T> adapter; // 数据适配器

    @Nullable
    private SkeletonScreen skeleton; //骨架屏

    @Nullable
    private LoadMoreFooter loadMoreFooter; //上拉加载布局

    private TitleBar titleBar2;

    private int emptyLayoutRes = -1;
    private boolean refreshEnabled = true;

    /**
     * Null until an empty list has committed while a positive empty layout resource is configured.
     */
    @Nullable
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Null unless hasTitleBar returned true during onCreateView or ensureTitleBar has since
     * inflated the bar.
     */
    public TitleBar getTitleBar() {
        return titleBar2;
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_base, container,false);

        // Reset with every new view so that a bar inflated into an earlier view is not reused
        // after the view is recreated.
        titleBar2 = null;
        if (hasTitleBar()) {
            ViewStub viewStub = v.findViewById(R.id.titlebar);
            // inflate() returns the inflated root, and the TitleBar is looked up by R.id.titlebar
            // inside it; findViewById also matches the root itself.
            titleBar2 = (TitleBar) viewStub.inflate().findViewById(R.id.titlebar);
            titleBar2.setCenterTitle(getTitle());
        }

        emptyViewStub = v.findViewById(R.id.view_fragment_list_base_empty);
        // Cleared for each new view because the stub found above is fresh and not inflated yet;
        // updateEmptyState inflates it lazily.
        emptyView = null;

        // 初始化下拉刷新布局
        refreshLayout = v.findViewById(R.id.srl_fragment_list_base);
        //通过refreshEnabled转换一下
        if (isRefreshEnabled() && refreshEnabled) {
            refreshLayout.setOnRefreshListener(createRefreshListener());
        } else {
            // With refresh off, the listener is dropped and the layout disabled so the pull
            // gesture does nothing.
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setEnabled(false);
        }

        // 初始化数据列表
        recyclerView = v.findViewById(R.id.cv_fragment_list_base);
        recyclerView.setBackgroundResource(getBackgroundColor());
        recyclerView.setLayoutManager(getLayoutManager());

        // Defaults to false through hasFixedSize, so the RecyclerView re-measures itself when the
        // adapter's contents change.
        recyclerView.setHasFixedSize(hasFixedSize());
        if (isDividerEnabled()) {
            // The divider is the first decoration added, so it sits at index 0, which
            // addItemDecoration relies on when it removes index 0.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
            recyclerView.addItemDecoration(itemDecoration);
        }

        // 初始化上拉加载
        if (isLoadMoreEnabled()) {
            // The footer calls onLoadMore through a method reference; its threshold is getPageSize
            // (20 by default) and auto-load follows isPreloadEnabled (false by default).
            loadMoreFooter = new LoadMoreFooter(getActivity(), recyclerView, this::onLoadMore);
            loadMoreFooter.setLoadMoreThreshold(getPageSize());
            loadMoreFooter.setAutoLoad(isPreloadEnabled());
        }

        // 初始化Adapter
        adapter = new DiffAdapter<>(LJListBaseFragment.this::getItemViewType,
                LJListBaseFragment.this::createViewHolder,
                LJListBaseFragment.this::dispatchItemClick, new DiffCallback<T>() {
            // The anonymous DiffCallback forwards each comparison to the fragment's own methods,
            // so the adapter's differ uses the subclass's notion of identity, equal content and
            // change payload.
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return LJListBaseFragment.this.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return LJListBaseFragment.this.areContentsTheSame(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(T oldItem, T newItem) {
                return LJListBaseFragment.this.getChangePayload(oldItem, newItem);
            }
        });

        // Any insertion at position 0 scrolls back to the top, including the first non-empty list
        // after an empty one, because the differ then reports all items inserted from 0.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                //if insert position equal 0, scroll to 0
                if (positionStart == 0) {
                    scrollToPosition2(0);
                }
            }
        });

        // Unless a subclass keeps them, change animations are switched off so rows rebound after a
        // content change are redrawn in place without a fade; this applies only when the animator
        // is a SimpleItemAnimator, as RecyclerView's default animator is.
        if (!shouldKeepChangeAnimation()) {
            //disable change animation
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                itemAnimator.setChangeDuration(0);
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }

        recyclerView.setAdapter(adapter);

        return v;
    }

    /**
     * Bridges the adapter's OnItemClickListener to the abstract onItemClick; the position is the
     * one captured when the row was last bound.
     */
    private void dispatchItemClick(T item, int position) {
        onItemClick(item, position);
    }

    /**
     * Reads the differ's committed list, so a list still being diffed in the background is not
     * visible yet; a position outside the list throws.
     */
    protected final T getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Counts data items only, taken from the differ's committed list.
     */
    protected final int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * 获取布局管理器对象
     */
    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 获取数据列表对象
     */
    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isSkeletonEnabled()) {
            // The skeleton covers the refresh layout from the moment the view exists; only setData
            // hides it.
            skeleton = SkeletonBuilder.bind(refreshLayout).load(getSkeletonLayout()).show();
        }
    }

    /**
     * Inflates the title bar on demand for subclasses whose hasTitleBar returned false; returns
     * the existing bar if there is one, or null before the fragment has a view.
     */
    @Nullable
    protected final TitleBar ensureTitleBar() {
        if (titleBar2 != null) {
            return titleBar2;
        }
        View v = getView();
        if (v == null) {
            return null;
        }

        ViewStub viewStub = v.findViewById(R.id.titlebar);
        titleBar2 = (TitleBar) viewStub.inflate().findViewById(R.id.titlebar);
        titleBar2.setCenterTitle(getTitle());
        return titleBar2;
    }


    /**
     * 判断两个数据是否是同一个Item
     */
    protected abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 判断两个数据的内容是否相同
     */
    protected abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    @NonNull
    public abstract BaseViewHolder<T> createViewHolder(ViewGroup parent, int viewType);

    @Nullable
    public List<T> getCurrentList() {
        // AsyncListDiffer exposes its current list as read-only, so callers must copy it before
        // changing it, as addItem and addItems do.
        return adapter.mDiffer.getCurrentList();
    }

    protected final void notifyItemChanged(final int index) {
        // Rebinds the row at index directly, bypassing the differ.
        adapter.notifyItemChanged(index);
    }

    @Deprecated
    protected final void addItem(@Nullable final T item) {
        if (item == null) {
            return;
        }
        // The committed list is copied and extended because the differ's list cannot be changed in
        // place.
        List<T> list = new ArrayList<>(adapter.mDiffer.getCurrentList());
        list.add(item);
        adapter.submitList(list);
        updateFooterState();
    }

    @Deprecated
    protected final void addItems(@Nullable final List<T> items) {
        // Null or empty input returns without submitting, so the footer state is left as it was.
        if (items == null || items.isEmpty()) {
            return;
        }
        List<T> list = new ArrayList<>(adapter.mDiffer.getCurrentList());
        list.addAll(items);
        adapter.submitList(list);
        updateFooterState();
    }

    /**
     * 设置数据列表，对于初次设置，数据可以是空的，目的是隐藏骨架屏，显示空布局
     */
    public final void setData(final List<T> items) {
        // 新列表可能在后台比较完才生效, 空提示等它生效后再更新
        adapter.submitList(items, this::updateEmptyState);
        // The refresh indicator and skeleton are cleared at once, without waiting for the diff to
        // commit; a null items clears the list, since DiffAdapter passes null through to the
        // differ.
        hideRefreshing();
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    public final void setLoading(final boolean isLoading) {
        // Only true has an effect, setting footer state 2; false leaves the footer unchanged.
        if (isLoading) {
            setFooterState(2);
        }
    }

    /**
     * An empty list sets the idle state. A non-empty list keeps the finished state if the footer
     * is in it, and otherwise sets the endless one.
     */
    private void updateFooterState() {
        if (isEmpty()) {
            setFooterState(LoadMoreFooter.STATE_IDLE);
        } else if (loadMoreFooter != null) {
            int state = loadMoreFooter.getState();
            // Keeping the finished state means that appending items does not reopen loading once
            // the end was reached.
            if (state == LoadMoreFooter.STATE_FINISHED) {
                setFooterState(state);
            } else {
                //其它状态默认都设置为 STATE_ENDLESS
                setFooterState(LoadMoreFooter.STATE_ENDLESS);
            }
        } else {
            setFooterState(LoadMoreFooter.STATE_ENDLESS);
        }
    }

    /**
     * 是否开启下拉刷新
     */
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Stores the flag and, if the view exists, applies it at once; before onCreateView only the
     * flag is kept and onCreateView applies it. The enable branch also turns the layout back on,
     * which the disable path turned off.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        if (refreshLayout == null) {
            return;
        }
        if (this.refreshEnabled) {
            refreshLayout.setOnRefreshListener(createRefreshListener());
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setEnabled(false);
        }
    }

    public final void enableRefresh() {
        setRefreshEnabled(true);
    }

    public final void disableRefresh() {
        setRefreshEnabled(false);
    }

    /**
     * This and setFooterNormal do nothing when load-more is disabled, because no footer exists
     * then.
     */
    public final void setFooterNoMore() {
        if (loadMoreFooter != null) {
            loadMoreFooter.setState(3);
        }
    }

    public final void setFooterNormal() {
        if (loadMoreFooter != null) {
            loadMoreFooter.setState(0);
        }
    }

    /**
     * 是否开启预加载请求
     */
    public boolean isPreloadEnabled() {
        return false;
    }

    /**
     * 是否开启上拉加载
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 获取骨架屏布局id
     */
    @LayoutRes
    public int getSkeletonLayout() {
        return R.layout.layout_skeleton_default;
    }

    @ColorRes
    public int getBackgroundColor() {
        return android.R.color.white;
    }

    /**
     * 分页加载数量
     */
    protected int getPageSize() {
        // Also used as the footer's load-more threshold in onCreateView.
        return 20;
    }

    /**
     * Takes effect only if set before the empty view is first inflated; after that
     * updateEmptyState never reads it again.
     */
    public void setEmptyLayoutRes(@LayoutRes int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;
    }

    /**
     * 获取空布局id
     */
    @LayoutRes
    public int getEmptyLayoutRes() {
        // The default 0 means no empty layout; consulted only while emptyLayoutRes is still -1,
        // and its answer is then cached.
        return 0;
    }

    /**
     * 当列表为空时，会显示空提示布局，该方法请勿手动调用
     */
    private void updateEmptyState() {
        // Runs as the differ's commit callback, so isEmpty reflects the list just submitted.
        if (isEmpty()) {
            if (emptyView == null) {
                // -1 means not resolved yet: the subclass is asked once and its answer cached, so
                // a result of 0 or below keeps the empty view from ever being inflated.
                if (emptyLayoutRes == -1) {
                    emptyLayoutRes = getEmptyLayoutRes();
                }
                if (emptyLayoutRes > 0) {
                    emptyViewStub.setLayoutResource(emptyLayoutRes);
                    // emptyView being null guards this single allowed inflate of the stub.
                    emptyView = emptyViewStub.inflate();
                    // An optional view with id btn_operation in the empty layout forwards its
                    // clicks to onEmptyAction.
                    View button = emptyView.findViewById(R.id.btn_operation);
                    if (button != null) {
                        button.setOnClickListener(this::onEmptyButtonClick);
                    }
                }
            }
            // Without an empty layout the RecyclerView keeps its current visibility.
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // Restoring the list is needed only when an empty view exists, because the
            // RecyclerView is hidden only together with it.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void onEmptyButtonClick(View view) {
        onEmptyAction();
    }

    /**
     * Does nothing by default; override it to react to the empty view's button.
     */
    public void onEmptyAction() {

    }

    protected boolean isEmpty() {
        // Counts data items only and needs the adapter created in onCreateView.
        return adapter.isEmpty();
    }

    /**
     * 返回是否启用分割线，默认启用
     */
    public boolean isDividerEnabled() {
        return true;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    public boolean isSkeletonEnabled() {
        return true;
    }

    protected boolean shouldKeepChangeAnimation() {
        return false;
    }

    protected Object getChangePayload(T o, T n) {
        return null;
    }

    public int getItemViewType(int position, T item) {
        return 0;
    }

    protected boolean hasFixedSize() {
        return false;
    }

    /**
     * When dividers are enabled, the default divider at index 0 is removed before the new
     * decoration is added, so the custom one replaces it.
     */
    public final void addItemDecoration(@NonNull RecyclerView.ItemDecoration decor) {
        if (recyclerView != null) {
            if (isDividerEnabled()) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(decor);
        }
    }

    public abstract void onItemClick(T item, int position);

    public abstract void onRefresh();

    public abstract void onLoadMore();

    protected String getTitle() {
        return "";
    }

    public final void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    public final void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Ignored when load-more is disabled, because no footer was created.
     */
    public final void setFooterState(final int newState) {
        if (loadMoreFooter != null) {
            loadMoreFooter.setState(newState);
        }
    }

    /**
     * 判断 view 是否是 {@link #recyclerView} 的 footerView
     *
     * @param view 需要判断的View对象
     * @return 返回true表示是footerView, 返回false表示不是footerView
     */
    public boolean isFooterView(View view) {
        return recyclerView != null && recyclerView.isFooterView(view);
    }

    /**
     * 判断 view 是否是 {@link #recyclerView} 的 headView
     *
     * @param view 需要判断的View对象
     * @return 返回true表示是HeaderView, 返回false表示不是HeaderView
     */
    public boolean isHeaderView(View view) {
        return recyclerView != null && recyclerView.isHeaderView(view);
    }

    public final void addHeaderView(View view) {
        if (recyclerView != null) {
            recyclerView.addHeaderView(view);
        }
    }

    public final void addHeaderView2(View view, int index) {
        if (recyclerView != null) {
            recyclerView.addHeaderViewAt(view, index);
        }
    }

    public final void removeHeaderView(View view) {
        if (recyclerView != null) {
            recyclerView.removeHeaderView(view);
        }
    }

    public final void addFooterView(View view) {
        if (recyclerView != null) {
            recyclerView.addFooterView(view);
        }
    }

    public final void addFooterView2(View view, int index) {
        if (recyclerView != null) {
            recyclerView.addFooterViewAt(view, index);
        }
    }

    public final void removeFooterView(View view) {
        if (recyclerView != null) {
            recyclerView.removeFooterView(view);
        }
    }

    /**
     * The position goes to the RecyclerView unchanged; the insert observer uses 0 to return to the
     * top.
     */
    public final void scrollToPosition2(final int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return this::onRefreshRequested;
    }

    /**
     * A pull first sets footer state 3 (a no-op without a footer) and then hands over to
     * onRefresh; the spinner stays until setData or hideRefreshing clears it.
     */
    private void onRefreshRequested() {
        setFooterState(3);
        onRefresh();
    }

    /**
     * RecyclerView的Adapter
     */
    private static class DiffAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

        private final String TAG = "ListBaseAdapter";

        /**
         * Built during field initialization, before the constructor assigns callback; this works
         * because its methods read callback only later, when the differ calls them.
         */
        private final DiffUtil.ItemCallback<T> diffCallback = new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return callback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return callback.areContentsTheSame(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
                return callback.getChangePayload(oldItem, newItem);
            }
        };

        private final ItemViewTypeProvider<T> itemViewTypeProvider;

        private final ViewHolderFactory<T> viewHolderFactory;

        @Nullable
        private final OnItemClickListener<T> itemClickListener;

        private final DiffCallback<T> callback;
        /**
         * Declared after diffCallback because Java runs field initializers in textual order;
         * declared earlier, it would hand null to the differ.
         */
        private final AsyncListDiffer<T> mDiffer = new AsyncListDiffer<>(this, diffCallback);

        DiffAdapter(@NonNull ItemViewTypeProvider<T> itemViewTypeProvider,
                    @NonNull ViewHolderFactory<T> viewHolderFactory,
                    @Nullable OnItemClickListener<T> itemClickListener, DiffCallback<T> callback) {
            this.itemViewTypeProvider = itemViewTypeProvider;
            this.viewHolderFactory = viewHolderFactory;
            this.itemClickListener = itemClickListener;
            this.callback = callback;
        }

        @Override
        public int getItemViewType(int position) {
            // Lets the fragment choose a view type from both position and item; the fragment's
            // default is 0.
            return itemViewTypeProvider.getItemViewType(position, getItem(position));
        }

        @NonNull
        @Override
        public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
            bindItemViewHolder(holder, position);
        }

        @NonNull
        public BaseViewHolder<T> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewHolderFactory.createViewHolder(parent, viewType);
        }

        public void bindItemViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
            // The listener is the one the fragment passed, which forwards to onItemClick.
            holder.bind(getItem(position), position, itemClickListener);
        }

        void submitList(@Nullable List<T> currentList) {
            submitList(currentList, null);
        }

        /**
         * Copies the list so later changes to the caller's list cannot alter what the differ
         * compares or shows; null clears the list, and committed runs once the new list is
         * current.
         */
        void submitList(@Nullable List<T> currentList, @Nullable Runnable committed) {
            if (currentList == null) {
                mDiffer.submitList(null, committed);
            } else {
                mDiffer.submitList(new ArrayList<>(currentList), committed);
            }
        }

        T getItem(int position) {
            return mDiffer.getCurrentList().get(position);
        }

        @Override
        public int getItemCount() {
            return mDiffer.getCurrentList().size();
        }

        public boolean isEmpty() {
            return mDiffer.getCurrentList().isEmpty();
        }
    }

    /**
     * Mirrors DiffUtil.ItemCallback as an interface that DiffAdapter's diffCallback forwards to;
     * the default null payload makes RecyclerView rebind the row without partial-update data.
     */
    private interface DiffCallback<T> {
        boolean areItemsTheSame(@NonNull final T oldItem, @NonNull final T newItem);

        boolean areContentsTheSame(@NonNull final T oldItem, @NonNull final T newItem);

        @Nullable
        default Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    /**
     * 条目点击事件回调
     */
    public interface OnItemClickListener<T> {

        /**
         * Item 点击事件回调
         *
         * @param item     Item的数据对象
         * @param position Item下标
         */
        void onItemClick(T item, int position);
    }

    private interface ItemViewTypeProvider<T> {
        int DEFAULT_VIEW_TYPE = 0;

        int getItemViewType(int position, final T item);
    }

    private interface ViewHolderFactory<T> {
        @NonNull
        BaseViewHolder<T> createViewHolder(
                @NonNull ViewGroup parent, int viewType);

    }

    /**
     * 数据项 ViewHolder
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * Set only by the binding constructor; holders built from a View or a layout id keep it
         * null, and bind then skips data binding.
         */
        @Nullable
        private ViewDataBinding binding;
        /**
         * Stored only by the layout-id constructors, and only after onItemViewCreated has run, so
         * it is still 0 inside that hook.
         */
        private int viewType;

        /**
         * Inflates layoutId into a String holder that adds nothing to the base behaviour; without
         * a binding, bind only installs the click listener.
         */
        public static BaseViewHolder<String> createStringHolder(ViewGroup parent, int viewType, @LayoutRes int layoutId) {
            return new BaseViewHolder<String>(parent, viewType, layoutId) {

                @Override
                public void onItemViewCreated(@NonNull View v) {
                    super.onItemViewCreated(v);
                }

                @CallSuper
                @Override
                public void bind(String item, int position, OnItemClickListener<String> itemClickListener) {
                    super.bind(item, position, itemClickListener);
                }
            };
        }

        /**
         * Calls the RecyclerView.ViewHolder constructor directly, so onItemViewCreated is not
         * called for binding-based holders.
         */
        public BaseViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public BaseViewHolder(ViewGroup parent, int viewType, @LayoutRes int layoutId) {
            this(parent.getContext(), parent, viewType, layoutId);
        }

        public BaseViewHolder(Context context, ViewGroup parent, int viewType, @LayoutRes int layoutId) {
            this(LayoutInflater.from(context).inflate(layoutId, parent, false));
            this.viewType = viewType;
        }

        public BaseViewHolder(@NonNull View v) {
            super(v);
            // Runs from the constructor, before subclass fields are initialized, so overrides must
            // not rely on their own fields.
            onItemViewCreated(v);
        }

        protected final <V extends View> V findViewById(@IdRes int viewId) {
            return itemView.findViewById(viewId);
        }

        public final ViewDataBinding getBinding() {
            return binding;
        }

        public void onItemViewCreated(@NonNull View v) {

        }

        @CallSuper
        public void bind(T item, int position, OnItemClickListener<T> itemClickListener) {
            // Each bind replaces the row's click listener with one capturing this item and
            // position; taps that ClickUtil.isFastClick rejects are dropped, and itemClickListener
            // must be non-null when a tap arrives.
            itemView.setOnClickListener(v -> {
                if (ClickUtil.isFastClick(v)) {
                    return;
                }
                itemClickListener.onItemClick(item, position);
            });
            if (binding != null) {
                binding.setVariable(BindingVariables.model, item);
                // Runs the bindings now instead of on the next frame, so the row shows the new
                // item before it is laid out.
                binding.executePendingBindings();
            }
        }

    }
}
