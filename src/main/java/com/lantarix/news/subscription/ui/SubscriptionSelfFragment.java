/*
 * Shows the user's subscription feed as a list under a horizontal header of the subscriptions
 * themselves, using a SubscriptionViewModel shared with the host activity. Data flows in a fixed
 * chain: loadSubscriptions fills the subscriptions LiveData, whose observer redraws the header and
 * then calls loadFeeds, whose feeds LiveData is handed to setData. Each feed picks its row layout
 * through its view type, and onBindItem attaches click handlers by the binding class it receives.
 * Pull-to-refresh restarts the chain from loadSubscriptions, so feeds are never reloaded without
 * first reloading subscriptions.
 */
package com.lantarix.news.subscription.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.ItemContentRecommendTopicBinding;
import com.lantarix.app.news.binding.ItemSubionFlashNewsBinding;
import com.lantarix.app.news.binding.MultiTopicsBinding;
import com.lantarix.app.news.binding.VideoPreviewBinding;
import com.lantarix.app.news.binding.MySubEntranceBinding;
import com.lantarix.news.flash.NewsCardFragment;
import com.lantarix.news.model.Feed;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.Topic;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.my.ui.MyAttentionActivity;
import com.lantarix.news.news.ui.AllTopicActivity;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.subscription.adapter.SubAuthorOrTopicAdapter;
import com.lantarix.news.subscription.adapter.TopicAdapter;
import com.lantarix.news.subscription.viewmodel.SubscriptionViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.recyclerview.DrawableDividerItemDecoration;
import com.lantarix.news.view.recyclerview.SpacingItemDecoration;

import java.util.List;

/**
 * Display self subscription feeds.
 */

public class SubscriptionSelfFragment extends TwoWayDataBindingListBaseFragment<Feed, SubscriptionViewModel> {

    /**
     * Inflated on the first non-empty subscription list and kept afterwards; an empty list only
     * detaches it, so the next non-empty list re-attaches this same view.
     */
    private View headerView;

    /**
     * Created together with headerView, so it is non-null whenever headerView is; the update
     * branch in updateSubscriptionHeader relies on that.
     */
    private SubAuthorOrTopicAdapter subscriptionAdapter;

    @NonNull
    public static SubscriptionSelfFragment newInstance() {
        return new SubscriptionSelfFragment();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @NonNull
    @Override
    public Class<SubscriptionViewModel> getViewModelClass() {
        return SubscriptionViewModel.class;
    }

    @Override
    public boolean useActivityViewModel() {
        // The tab's SubscriptionViewModel is shared with SubscriptionMainFragment.
        return true;
    }

    /**
     * Each subscription list that arrives redraws the header and reloads the feeds; an empty one
     * takes the header away.
     */
    @Override
    protected void onViewModelBound(@NonNull SubscriptionViewModel viewModel) {
        getRecyclerView().addItemDecoration(new DrawableDividerItemDecoration(getContext(), 20));
        // The fragment is the lifecycle owner, so updates stop reaching these handlers once it is
        // destroyed.
        viewModel.subscriptions.observe(this,
                data -> onSubscriptionsChanged(viewModel, data));
        viewModel.feeds.observe(this, this::setData);
        // Observers are attached before this call, so its result reaches onSubscriptionsChanged,
        // which in turn triggers the feed load that setData receives.
        viewModel.loadSubscriptions();
    }

    // Subscription updated. Refresh it's views.
    private void onSubscriptionsChanged(SubscriptionViewModel viewModel, List<Subscription> dataList) {
        // The header is refreshed before the feed request starts.
        updateSubscriptionHeader(dataList);
        // Passes true here, while onLoadMore passes false.
        viewModel.loadFeeds(true);
    }

    private void updateSubscriptionHeader(List<Subscription> dataList) {
        Context context = getContext();
        // With no context the header is left as it is, but the caller still reloads the feeds.
        if (null == context) {
            return;
        }
        if (DeviceUtils.isEmpty(dataList)) {
            if (null != headerView) {
                removeHeaderView(headerView);
            }
        } else {
            if (headerView == null) {
                // Inflated with attachToRoot false because the view is added to the list later
                // through addHeaderView.
                MySubEntranceBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_my_sub_entrance, getRecyclerView(), false);
                headerView = binding.getRoot();
                // Only the first list goes through the constructor; every later list is pushed
                // with setItems.
                subscriptionAdapter = new SubAuthorOrTopicAdapter(requireContext(),dataList);
                // The listener keeps the context captured in this call.
                subscriptionAdapter.setClickListener((subscription,index)->openSubscription(context,subscription,index));
                binding.recyclerView.setAdapter(subscriptionAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                binding.recyclerView.addItemDecoration(new SpacingItemDecoration(8,0,true,20));
                binding.allTextView.setOnClickListener(this::openMyAttention);
            } else {
                subscriptionAdapter.setItems(dataList);
            }
            // Prevents adding the header twice when several lists arrive, and re-adds it after an
            // empty list removed it.
            if (!isHeaderView(headerView)) {
                addHeaderView(headerView);
            }
        }

    }

    private static void openSubscription(Context context, Subscription subscription,int position){
        // Topic subscriptions open the topic detail screen; all others open the column detail
        // screen, both by the subscription's id.
        if (subscription.isTopic()) {
            TopicNewsDetailActivity.start(context, subscription.getId());
        } else {
            ColumnDetailActivity.start(context, subscription.getId());
        }
    }

    private void openMyAttention(View view){
        final Intent intent = new Intent(requireActivity(), MyAttentionActivity.class);
        startActivity(intent);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return getLayoutForType(viewType);
    }

    @Override
    public int getItemViewType(int position, Feed feed) {
        // The feed chooses its own view type; getLayoutForType turns it into a layout.
        return feed.getViewType();
    }

    /**
     * Two feeds are the same item only if subscription id, sub type and the id of the old feed's
     * model all match. The model is checked in the order news, flash, video; for example two feeds
     * with news id "a", the same subscription and the same sub type match. A feed with none of the
     * three models never matches, so it is always treated as a new row.
     */
    @Override
    protected boolean areItemsTheSame(@NonNull Feed oldFeed, @NonNull Feed newFeed) {
        boolean isSubscriptionEqual = oldFeed.getSubscription().getId() ==
                newFeed.getSubscription().getId();
        boolean isFeedTypeEqual = oldFeed.getSubType() ==
                newFeed.getSubType();
        boolean isModelEqual = false;
        if (oldFeed.isNewsAvailable()) {
            isModelEqual = oldFeed.getNewsModel().getId().equals(newFeed.getNewsModel().getId());
        } else if (oldFeed.isFlashAvailable()) {
            isModelEqual = oldFeed.getNewsFlashModel().getId().equals
                    (newFeed.getNewsFlashModel().getId());
        } else if (oldFeed.isVideoAvailable()) {
            isModelEqual = oldFeed.getVideoModel().getId().equals
                    (newFeed.getVideoModel().getId());
        }
        return isSubscriptionEqual && isFeedTypeEqual && isModelEqual;
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Feed oldFeed, @NonNull Feed newFeed) {
        // Only consulted for pairs that areItemsTheSame accepted; relies on Feed.equals to decide
        // whether the row must be rebound.
        return oldFeed.equals(newFeed);
    }

    @LayoutRes
    private static int getLayoutForType(int viewType) {
        // For example viewType 5 gives the flash layout, while any value outside 2 to 6 falls back
        // to the text-only layout.
        switch (viewType) {
            case 2:
                return R.layout.item_subion_image_single;

            case 3:
                return R.layout.item_subion_image_multi;

            case 4:
                return R.layout.item_subion_video_preview;

            case 5:
                return R.layout.item_subion_flash_news;

            case 6:
                return R.layout.item_subion_mulit_topics;

            default:
                return R.layout.item_subion_text_only;
        }
    }

    @Override
    protected void onBindItem(Feed model, int position, int viewType,
                            ViewDataBinding data) {
        // The base class binds the model before the click handlers below are attached.
        super.onBindItem(model, position, viewType, data);
        // The binding class, not the feed's view type, decides which handlers are attached.
        boolean isFlashSubscription = data instanceof ItemSubionFlashNewsBinding;
        boolean isRankSubscription = data instanceof MultiTopicsBinding;

        if (!isFlashSubscription && !isRankSubscription) {
            // Flash items and topic lists bind their own click handling.
            View.OnClickListener listener = v -> onSubscriptionHeaderClick(model, v);

            // Every other row layout must contain include_item_recommend_top holding iv_sub_header
            // and tv_topic_name, since findViewById results are used without a check.
            data.getRoot().findViewById(R.id.include_item_recommend_top).findViewById(R.id.iv_sub_header).setOnClickListener(
                    listener);
            data.getRoot().findViewById(R.id.include_item_recommend_top).findViewById(R.id.tv_topic_name).setOnClickListener(
                    listener);
            // Tapping the row opens the news page; for video rows bindVideoItem below replaces
            // this listener with the video detail one.
            data.getRoot().setOnClickListener(v -> onFeedClick(model, v));
        }
        if (isFlashSubscription) {
            bindNewsItem(model, (ItemSubionFlashNewsBinding) data);
        } else if (isRankSubscription){
            bindTopicList(model, (MultiTopicsBinding) data);
        }else if (data instanceof VideoPreviewBinding) {
            bindVideoItem(model, (VideoPreviewBinding) data);
        }
    }

    private void onSubscriptionHeaderClick(Feed model, View v) {
        // Same routing as openSubscription: topic detail for topics, column detail otherwise.
        if(model.getSubscription().isTopic()){
            TopicNewsDetailActivity.start(requireContext(), model.getSubscription().getId());
        }else {
            ColumnDetailActivity.start(requireContext(), model.getSubscription().getId());
        }
    }

    private void onFeedClick(Feed model, View v) {
        // Takes the news model's id and falls back to the video model's id when that is empty.
        String feedId = model.getNewsModel().getId();
        if (TextUtils.isEmpty(feedId)) {
            feedId = model.getVideoModel().getId();
        }
        IntentUtils.openNewsPage(requireContext(), feedId);
    }


    private void bindNewsItem(Feed feed, ItemSubionFlashNewsBinding data) {
        // Tapping the text or the expand label opens the full text in place.
        View.OnClickListener listener = v -> onNewsClick(feed, data, v);

        data.contentText.setOnClickListener(listener);
        data.expandLabel.setOnClickListener(listener);
        data.btnFlashNewsShare.setOnClickListener(v -> onShareClick(feed, v));
        View.OnLongClickListener longClickListener = v -> onNewsLongClick(data, v);

        data.contentText.setOnLongClickListener(longClickListener);
        data.tagText.setOnLongClickListener(longClickListener);
        data.avatar.setOnClickListener(v -> onSubscriptionClick(feed, v));
        data.subscriptionName.setOnClickListener(v -> onFeedHeaderClick(feed, v));
    }

    private static void onNewsClick(Feed feed, ItemSubionFlashNewsBinding data, View v) {
        // Only ever expands; rebinding the feed makes the layout read the new flag.
        feed.getNewsFlashModel().setShowAll(true);
        data.setFeed(feed);
    }

    private void onShareClick(Feed feed, View v) {
        NewsCardFragment.show(requireActivity(), feed.getNewsFlashModel().getShare());
    }

    private boolean onNewsLongClick(ItemSubionFlashNewsBinding data, View view) {
        DeviceUtils.copyLinesToClipboard(requireContext(), data.tagText.getText().toString(),
                data.contentText.getText().toString());
        // Returning false leaves the long click unconsumed after the text is copied.
        return false;
    }

    private void onSubscriptionClick(Feed feed, View v) {
        // Avatar and name both route through onSubscriptionHeaderClick, so they open the same
        // screen.
        onSubscriptionHeaderClick(feed, v);
    }

    private void onFeedHeaderClick(Feed feed, View v) {
        onSubscriptionHeaderClick(feed, v);
    }


    private void bindTopicList(Feed model, MultiTopicsBinding data) {
        data.titleView.setOnClickListener(this::openAllTopics);
        // A recycled topic row keeps its adapter, so the decoration and layout manager are added
        // only on first bind and later binds just swap in this feed's topics.
        if (null == data.topicList.getAdapter()) {
            data.topicList.addItemDecoration(new SpacingItemDecoration(4,0,true,20));
            final TopicAdapter adapter = new TopicAdapter(requireContext(),model.getTopics(),
                    R.layout.item_content_recommend_topic);
            // Each topic item gets its click handlers through bindTopicItem.
            adapter.setBindListener(this::bindTopicItem);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            data.topicList.setLayoutManager(linearLayoutManager);
            data.topicList.setAdapter(adapter);
            // Replaces the listener set above on first bind; both open the all-topics screen.
            data.titleView.setOnClickListener(v -> openAllTopicsFromHeader(v));
        } else {
            ((TopicAdapter) data.topicList.getAdapter()).setItems(model.getTopics());
        }
    }

    private void openAllTopicsFromHeader(View view) {
        AllTopicActivity.start(requireContext());
    }

    private void bindTopicItem(Topic topic,int position,ViewDataBinding binding){
        // The whole item opens the topic; the follow icon is wired only for
        // ItemContentRecommendTopicBinding items.
        binding.getRoot().setOnClickListener(view -> onTopicClick(topic, view));
        if (binding instanceof ItemContentRecommendTopicBinding) {
            ((ItemContentRecommendTopicBinding) binding).attentionIcon.setOnClickListener(view -> onTopicFocusClick
                    (topic, binding, view));
        }
    }

    private void onTopicClick(Topic topic, View view) {
        TopicNewsDetailActivity.start(requireContext(), topic.getTopicId());
    }

    private void onTopicFocusClick(Topic topic, ViewDataBinding binding, View view) {
        // Sends the topic's current focus value; onFocusResult flips it locally once the call
        // reports back.
        viewModel.getRepository().followAuthor(1, topic.getTopicId(),
                topic.getIsFocus(), result -> onFocusResult(topic, binding, result));
    }

    private static void onFocusResult(Topic topic, ViewDataBinding binding, Boolean result) {
        // Unless the request failed, a false value becomes 1 and anything else becomes 0.
        if (Boolean.FALSE.equals(result)) {
            return;
        }
        topic.setIsFocus(DeviceUtils.isFalse(topic.getIsFocus()) ? 1 : 0);
        ((ItemContentRecommendTopicBinding) binding).setTopic(topic);
    }

    private void openAllTopics(View v) {
        AllTopicActivity.start(requireContext());
    }


    private void bindVideoItem(Feed model, VideoPreviewBinding data) {
        // Overrides the news-page listener that onBindItem put on the same root view.
        data.getRoot().setOnClickListener(v -> openVideoDetail(model, v));
    }

    private void openVideoDetail(Feed feed, @NonNull View view) {
        // The detail screen gets the video id, the video model itself and arg_list_to_detail set
        // to false.
        IntentUtils.IntentBuilder.newBuilder(requireActivity())
                .target(WhaleVideoDetailActivity.class)
                .withString("id", feed.getVideoModel().getId())
                .withParcelable("news", feed.getVideoModel())
                .withBoolean("arg_list_to_detail", false)
                .start();

    }

    /**
     * Row clicks are handled by the per-view listeners from onBindItem instead.
     */
    @Override
    public void onItemClick(Feed feed, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Feeds are not requested here; they follow from the subscriptions observer.
        viewModel.loadSubscriptions();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadFeeds(false);
    }
}
