/*
 * Lists one user's posts on a data-binding list base fragment that supplies the RecyclerView and
 * the refresh and load-more hooks. Once the activity-scoped UserPostListViewModel is bound, it
 * adds a decoration grouping rows by publish year, takes the user id from arguments or the
 * session, observes posts and starts the first load. Refresh, load more and an OK result for
 * request 1001 all call loadPosts with that id, passing true for refresh and result and false for
 * load more. Row layouts come from each post's view type, and the diff treats posts with the same
 * id as the same row.
 */
package com.lantarix.news.sns.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;
import com.lantarix.news.ui.TwoWayDataBindingListBaseFragment;
import com.lantarix.news.view.recyclerview.GroupItemDecoration;
import com.midenia.framework.viewmodel.BaseViewModel;

public class UserPostListFragment extends TwoWayDataBindingListBaseFragment {
    private long userId;
    private GroupItemDecoration decoration;

    @Override
    public boolean useActivityViewModel() {
        return true;
    }

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        observeViewModel((UserPostListViewModel) viewModel);
    }

    @NonNull
    @Override
    public Class<UserPostListViewModel> getViewModelClass() {
        return UserPostListViewModel.class;
    }

    protected void observeViewModel(@NonNull UserPostListViewModel viewModel) {
        // A row's group is its post's publish year, so consecutive posts from one year share a
        // group; positions outside 0 to item count minus one give null.
        decoration = GroupItemDecoration.Builder.create(getContext())
                .setGroupProvider(new GroupItemDecoration.GroupNameProvider() {
                    @Override
                    public String getGroupName(int position) {
                        if (position >= getGroupCount() || position < 0) {
                            return null;
                        }
                        Post item = (Post) getItem(position);
                        return item.getPublishYear();
                    }

                    @Override
                    public int getGroupCount() {
                        return UserPostListFragment.this.getItemCount();
                    }
                })
                .setDividerColorRes(R.color.divider)
                .build();
        getRecyclerView().addItemDecoration(decoration);

        // UserPostListActivity always sets arguments carrying the id; without arguments the
        // signed-in user's own posts are shown, and a bundle without the key gives 0.
        if (getArguments() != null) {
            userId = getArguments().getLong(UserPostListActivity.EXTRA_USER_UID);
        } else {
            userId = SessionManager.getInstance().getUserId();
        }
        // Observed with the fragment, not its view lifecycle, as owner; each emitted list replaces
        // the adapter data through setData.
        viewModel.posts.observe(this, this::setData);
        // The first load passes true, the same flag onRefresh uses.
        viewModel.loadPosts(true, userId);
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // The cast means every item must be a Post; getPostViewType is the typed hook a subclass
        // can override.
        return getPostViewType(position, (Post) item);
    }

    public int getPostViewType(int position, Post item) {
        return item.getViewType();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_sns_list;
    }

    @Override
    protected void onBindItem(Object item, int position, int viewType, ViewDataBinding binding) {
        onBindPost((Post) item, position, viewType, binding);
    }

    protected void onBindPost(Post item, int position, int viewType, ViewDataBinding binding) {
        super.onBindItem(item, position, viewType, binding);
    }

    @Override
    public void onItemClick(Object item, int position) {
        onPostClick((Post) item, position);
    }

    public void onPostClick(Post post, int position) {
        // Only the post id is passed to the detail screen, and no result is requested.
        SNSDetailsActivity.start(requireActivity(), post.getId());
    }

    @Override
    public void onRefresh() {
        ((UserPostListViewModel) viewModel).loadPosts(true, userId);
    }


    @Override
    public void onLoadMore() {
        ((UserPostListViewModel) viewModel).loadPosts(false, userId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with RESULT_OK reloads the list with true, as a refresh does.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            ((UserPostListViewModel) viewModel).loadPosts(true, userId);
        }
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // The same id makes two posts the same row for the diff; areContentsTheSame then uses
        // Post.equals to decide whether that row is rebound.
        return arePostIdsEqual((Post) oldItem, (Post) newItem);
    }

    protected boolean arePostIdsEqual(@NonNull Post oldItem, @NonNull Post newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return arePostsEqual((Post) oldItem, (Post) newItem);
    }

    protected boolean arePostsEqual(@NonNull Post oldItem, @NonNull Post newItem) {
        return oldItem.equals(newItem);
    }

    // View types come from Post.getViewType()
    @Override
    public int getItemLayoutId(int viewType) {
        // Types 1, 4 and 20 share the text-and-image layout, 6 and 9 the forwarded text-and-image
        // layout and 5 the forwarded text-only layout; any other value, including unknown ones,
        // gets the text-only layout.
        switch (viewType) {
            case 1:
            case 4:
            case 20:
                return R.layout.item_user_sns_text_image;
            case 6:
            case 9:
                return R.layout.item_user_sns_text_image_forward;
            case 5:
                return R.layout.item_user_sns_only_text_forward;
            default:
                return R.layout.item_user_sns_only_text;
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

}
