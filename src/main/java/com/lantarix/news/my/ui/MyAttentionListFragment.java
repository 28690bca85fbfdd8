/*
 * Lists one kind of followed item, authors or topics, chosen by the content type stored in the
 * fragment's arguments and backed by its own MyAttentionViewModel. newInstance encodes the type as
 * 2 for authors and 1 for topics. setupViewModel reads it into type, which every load passes to
 * loadSubscriptions. Rows pick their layout from subType, author rows get a follow toggle that
 * calls the follow service and redraws the row, and a tap opens the topic or column page.
 */
package com.lantarix.news.my.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.AttentionAuthorItemBinding;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.my.viewmodel.MyAttentionViewModel;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.midenia.framework.viewmodel.BaseViewModel;

public class MyAttentionListFragment extends TwoWayDataBindingListBaseFragment {

    enum ContentType {
        TOPIC, AUTHOR
    }

    /**
     * Argument key holding the encoded content type: 2 for AUTHOR, 1 for TOPIC.
     */
    private static final String CONTENT_TYPE = "content_type";

    /**
     * Set from arguments in setupViewModel, and left at 0 when there are no arguments.
     */
    private int type;

    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        setupViewModel((MyAttentionViewModel) viewModel);
    }

    @Override
    protected void onBindItem(Object item, int position, int viewType, ViewDataBinding itemBinding) {
        bindSubscription((Subscription) item, position, viewType, itemBinding);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameContent((Subscription) item1, (Subscription) item2);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameItem((Subscription) item1, (Subscription) item2);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return viewTypeOf(position, (Subscription) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        openSubscription((Subscription) item, position);
    }

    @Override
    public boolean useActivityViewModel() {
        // Each tab keeps its own list of one type.
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    public static MyAttentionListFragment newInstance(ContentType contentType) {
        MyAttentionListFragment fragment = new MyAttentionListFragment();
        Bundle bundle = new Bundle();
        // The same numbers serve as subType in getItemLayoutId and openSubscription.
        bundle.putInt(CONTENT_TYPE, contentType == ContentType.AUTHOR ? 2 : 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        ((MyAttentionViewModel) viewModel).loadSubscriptions(type, true);
    }

    @Override
    public void onLoadMore() {
        ((MyAttentionViewModel) viewModel).loadSubscriptions(type, false);
    }

    protected boolean isSameItem(@NonNull Subscription item1, @NonNull Subscription item2) {
        return item1.getId() == item2.getId();
    }

    protected boolean isSameContent(@NonNull Subscription item1, @NonNull Subscription item2) {
        return item1.equals(item2);
    }

    @NonNull
    @Override
    public Class<MyAttentionViewModel> getViewModelClass() {
        return MyAttentionViewModel.class;
    }

    protected void setupViewModel(@NonNull MyAttentionViewModel viewModel) {
        getRecyclerView().addItemDecoration(new DrawableDividerItemDecoration(getContext()));
        if (getArguments() != null) {
            // A missing key falls back to 2, the author type.
            type = getArguments().getInt(CONTENT_TYPE, 2);
        }
        viewModel.subscriptions.observe(this, this::setData);
        viewModel.loadSubscriptions(type, true);
    }

    public int viewTypeOf(int position, Subscription item) {
        // subType doubles as the view type: 1 selects the topic layout, and any other value the
        // author layout.
        return item.getSubType();
    }

    protected void bindSubscription(Subscription item, int position, int viewType, ViewDataBinding itemBinding) {
        super.onBindItem(item, position, viewType, itemBinding);
        // Only author rows, whose binding is AttentionAuthorItemBinding, get the follow listener.
        if (itemBinding instanceof AttentionAuthorItemBinding) {
            ((AttentionAuthorItemBinding) itemBinding).attentionText.setOnClickListener(v -> onFollowClick(item, itemBinding, v));
        }
    }

    /**
     * Sends the current isSub along with the type and id, and the callback receives the outcome as
     * b.
     */
    private void onFollowClick(Subscription item, ViewDataBinding itemBinding, View view) {
        ((MyAttentionViewModel)viewModel).getFollowService().followAuthor(item.getSubType(), item.getId(), item.getIsSub(), b ->  onFollowToggled(item, itemBinding, b));
    }

    private static void onFollowToggled(Subscription item, ViewDataBinding itemBinding, Boolean b) {
        // Unless the request failed, flips isSub between 0 and 1 and sets the item back on the
        // binding, so the row redraws with the new state.
        if (Boolean.FALSE.equals(b)) {
            return;
        }
        // A null b counts as success, since only FALSE returns early. When DeviceUtils.isFalse
        // reports isSub as false the new value is 1, otherwise 0.
        item.setIsSub(DeviceUtils.isFalse(item.getIsSub()) ? 1 : 0);
        ((AttentionAuthorItemBinding) itemBinding).setSubscription(item);
    }

    public void openSubscription(Subscription subscription, int position) {
        // subType 1 opens the topic detail page, and any other value opens the column detail page.
        if (subscription.getSubType() == 1) {
            TopicNewsDetailActivity.start(requireContext(), subscription.getId());
        } else {
            ColumnDetailActivity.start(requireContext(), subscription.getId());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // default falls through into case 2, so any unknown viewType gets the author layout.
        switch (viewType) {
            default:
            case 2:
                return R.layout.item_attention_author;
            case 1:
                return R.layout.item_attention_topic;
        }
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_common;
    }
}
