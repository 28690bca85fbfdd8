/*
 * Shows recommended authors and topics as two three-column grids inside a header of a list
 * fragment whose own rows stay empty. Setup runs when bindViewModel hands over the shared view
 * model: the adapters are built first, then the header grids receive them, then the
 * recommendations load. Follow buttons wait for login and send the item's current focus state to
 * the repository. On a result that is not a failure they flip the flag, move the shared subscribed
 * count by one and redraw that cell. Pull-to-refresh reloads the subscription list, whose
 * emptiness drives both this page and the host fragment.
 */
package com.lantarix.news.subscription.ui;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.FragmentSubNormalBinding;
import com.lantarix.app.news.binding.ItemRecommendAuthorBinding;
import com.lantarix.app.news.binding.ItemRecommendTopicBinding;
import com.lantarix.news.App;
import com.lantarix.news.model.Recommend;
import com.lantarix.news.model.Topic;
import com.lantarix.news.model.User;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.subscription.adapter.RecommendAuthorAdapter;
import com.lantarix.news.subscription.adapter.TopicAdapter;
import com.lantarix.news.subscription.viewmodel.SubscriptionViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.recyclerview.SpacingItemDecoration;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Objects;

public class SubscriptionNormalFragment extends TwoWayDataBindingListBaseFragment {
   public static SubscriptionNormalFragment newInstance() {
       SubscriptionNormalFragment fragment = new SubscriptionNormalFragment();
       return fragment;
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
     * Created in bindSubscriptionViewModel and only attached to the grids in setupHeaderView, so
     * that order must be kept.
     */
    private RecommendAuthorAdapter userAdapter;
    private TopicAdapter topicAdapter;

    protected void bindSubscriptionViewModel(@NonNull SubscriptionViewModel viewModel) {
        userAdapter = new RecommendAuthorAdapter(getContext());
        // Called as each author cell binds; the position captured here is the one redrawn after a
        // follow, so it relies on the list not shifting since binding.
        userAdapter.setBindListener((user, position, dataBinding) -> {
            if (dataBinding instanceof ItemRecommendAuthorBinding) {
                ((ItemRecommendAuthorBinding) dataBinding).followIcon.setOnClickListener(view -> {
                    App.whenLoggedIn(loggedIn -> {
                        if (loggedIn) {
                            // The first argument is 2 for authors and 1 for topics; the current
                            // focus value is sent unchanged and the local flip happens only inside
                            // the callback.
                            viewModel.getRepository().followAuthor(2, user.getId(), user.getIsFocus(), succeeded -> {
                                // Runs after the follow call returns. Unless it failed, the focus
                                // flag flips locally and the shared count moves one step the same
                                // way, so hasSubscriptions updates without a reload.
                                if (Boolean.FALSE.equals(succeeded)) {
                                    return;
                                }
                                // Example: focus 0 becomes 1, then adjustSubscribedCount(true)
                                // raises the count by one; focus 1 becomes 0 and lowers it, never
                                // below zero. A null result is not FALSE, so it also takes this
                                // path.
                                user.setIsFocus(DeviceUtils.isFalse(user.getIsFocus()) ? 1 : 0);
                                viewModel.adjustSubscribedCount(DeviceUtils.isTrue(user.getIsFocus()));
                                userAdapter.notifyItemChanged(position);
                            });
                        }
                    });
                });
            }
            // Tapping anywhere on the cell opens the author's column detail by id; the follow icon
            // keeps its own listener.
            dataBinding.getRoot().setOnClickListener(v -> {
                ColumnDetailActivity.start(requireContext(), user.getId());
            });
        });

        topicAdapter = new TopicAdapter(getContext(), R.layout.item_recommend_topic);
        topicAdapter.setBindListener((topic, position, dataBinding) -> {
            if (dataBinding instanceof ItemRecommendTopicBinding) {
                ((ItemRecommendTopicBinding) dataBinding).attentionButton.setOnClickListener(view -> {
                    App.whenLoggedIn(loggedIn -> {
                        if (loggedIn) {
                            // Same flow as the author follow, with the topic id and the topic type
                            // code.
                            viewModel.getRepository().followAuthor(1, topic.getTopicId(), topic.getIsFocus(), succeeded -> {
                                if (Boolean.FALSE.equals(succeeded)) {
                                    return;
                                }
                                topic.setIsFocus(DeviceUtils.isFalse(topic.getIsFocus()) ? 1 : 0);
                                viewModel.adjustSubscribedCount(DeviceUtils.isTrue(topic.getIsFocus()));
                                topicAdapter.notifyItemChanged(position);
                            });
                        }
                    });
                });
            }
            dataBinding.getRoot().setOnClickListener(v -> {
                TopicNewsDetailActivity.start(requireContext(), topic.getTopicId());

            });
        });
        viewModel.users.observe(this, this::showUsers);

        viewModel.topics.observe(this, this::showTopics);
        // Clears the base list's own data; what the user sees comes from the header added next.
        setData(null);
        setupHeaderView();
        // Resets both page cursors; if the count is already positive this only hides the empty tip
        // and makes no request.
        viewModel.refreshSubscriptions(true);
        //关注列表为空时重新加载推荐
        viewModel.subscriptions.observe(this, subscriptions -> {
            // The list is shared with SubscriptionMainFragment, so a result from onRefresh reaches
            // this observer too.
            if (subscriptions.isEmpty()) {
                viewModel.refreshSubscriptions(true);
            }
        });

    }

    private void showUsers(List<User> dataList) {
        userAdapter.setItems(dataList);

    }
    private void showTopics(List<Topic> dataList) {
        topicAdapter.setItems(dataList);
    }
    @Override
    public void onLoadMore() {
        // ignore
    }

    /**
     * Refresh fetches the subscription list, not the grids; those reload through the header
     * buttons or the empty-list observer.
     */
    @Override
    public void onRefresh() {
        ((SubscriptionViewModel) viewModel).loadSubscriptions();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Only pull-to-refresh is offered, so onLoadMore is not reached through paging.
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    public int getRecommendViewType(int position, Recommend item) {
        return 0;
    }

    protected boolean isSameRecommend(@NonNull Recommend oldItem, @NonNull Recommend newItem) {
        // Returning false makes any diff of the outer list treat each pair as different items.
        return false;
    }

    protected boolean isRecommendContentSame(@NonNull Recommend oldItem, @NonNull Recommend newItem) {
        return false;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    public void setupHeaderView() {
        // Inflated against the recycler for its layout params but not attached; addHeaderView adds
        // it.
        FragmentSubNormalBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_sub_normal, getRecyclerView(), false);
        // Passing false advances the page cursor; after nine pages the view model starts over from
        // the first.
        headerBinding.tvTopicRefresh.setOnClickListener(view -> {
            ((SubscriptionViewModel) viewModel).loadTopics(false);
        });
        headerBinding.tvAuthorRefresh.setOnClickListener(view -> {
            ((SubscriptionViewModel) viewModel).loadUsers(false);
        });
        headerBinding.rvAuthor.setLayoutManager(new GridLayoutManager(getContext(), 3));
        headerBinding.rvAuthor.addItemDecoration(new SpacingItemDecoration(5));
        headerBinding.rvAuthor.setAdapter(userAdapter);
        headerBinding.rvTopic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        headerBinding.rvTopic.addItemDecoration(new SpacingItemDecoration(5));
        headerBinding.rvTopic.setAdapter(topicAdapter);
        // A zero change duration makes notifyItemChanged after a follow redraw the cell at once,
        // without a crossfade.
        Objects.requireNonNull(headerBinding.rvAuthor.getItemAnimator()).setChangeDuration(0);
        Objects.requireNonNull(headerBinding.rvTopic.getItemAnimator()).setChangeDuration(0);
        addHeaderView(headerBinding.getRoot());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    @Override
    public void bindViewModel(@NonNull BaseViewModel viewModel) {
        // The cast holds because getViewModelClass asks the base to create a
        // SubscriptionViewModel.
        bindSubscriptionViewModel((SubscriptionViewModel) viewModel);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // The outer list's items are treated as Recommend, so an item of another type fails this
        // cast.
        return isSameRecommend((Recommend) oldItem, (Recommend) newItem);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isRecommendContentSame((Recommend) oldItem, (Recommend) newItem);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return getRecommendViewType(position, (Recommend) item);
    }

    @Override
    public void onItemClick(Object item, int position) {
        onRecommendClick((Recommend) item, position);
    }

    public void onRecommendClick(Recommend recommend, int id) {

    }

}
