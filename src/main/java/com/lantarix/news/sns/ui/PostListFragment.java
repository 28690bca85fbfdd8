/*
 * Shows a refreshable, pageable feed of posts of one type. The type is read from the fragment
 * arguments and loaded through PostListViewModel. Each row shows up to five reply previews plus
 * controls to open the author, share, comment, like and open details. Three fields link the flows:
 * postType drives every load, draftText carries unsent comment text between dialogs until the view
 * model reports a comment sent, and sharingPost holds the post being shared so its count is raised
 * once. Activity results relayed through MainViewModel enter onActivityResult, where request code
 * 1000 finishes a share and 1001 removes a post by id from the list.
 */
package com.lantarix.news.sns.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.lantarix.news.constant.SNSConstants;
import com.lantarix.news.model.ActivityResult;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.viewmodel.PostListViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.MainViewModel;
import com.lantarix.news.ui.dialog.MainKeyPanelDialog;
import com.lantarix.news.util.CollectionUtils;
import com.lantarix.news.util.PermissionRequest;
import com.lantarix.news.util.RichTextBuilder;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.util.ToastUtil;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PostListFragment extends LJTwoWayDataBindingListBaseFragment {

    private static final String PAGE_NAME = "圈子列表页";

    /**
     * Null until observeViewModel resolves the argument. An unknown value leaves it null and no
     * load is started.
     */
    private @Nullable SNSConstants.PostType postType;
    /**
     * Set only when a BLUE_WHALE share starts, and cleared by refreshSharedPost after one
     * increment.
     */
    private @Nullable Post sharingPost;
    /**
     * Kept across dialogs, so reopening the comment panel restores unsent text.
     */
    private String draftText = "";

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_sns_list;
    }

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        observeViewModel((PostListViewModel) viewModel);
    }

    @Override
    protected void onBindItem(Object data, int pos, int viewType, ViewDataBinding binding) {
        bindPost((Post) data, pos, viewType, binding);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isEqualPost((Post) item1, (Post) item2);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameItem((Post) item1, (Post) item2);
    }

    @Override
    public boolean useActivityViewModel() {
        return false;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return resolveViewType(position, (Post) item);
    }

    @Override
    public void onItemClick(Object data, int pos) {
        openPostFromItem((Post) data, pos);
    }

    @NonNull
    public static PostListFragment newInstance(SNSConstants.PostType type) {
        PostListFragment fragment = new PostListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Class<PostListViewModel> getViewModelClass() {
        return PostListViewModel.class;
    }

    protected void observeViewModel(@NonNull PostListViewModel viewModel) {
        Bundle args = getArguments();
        // Missing arguments or an unknown type show a toast and return before any observer is
        // attached or any load is requested.
        if (args == null) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            return;
        }
        postType = SNSConstants.PostType.get(args.getInt("type"));
        if (postType == null) {
            ToastUtil.show(R.string.error_arg_invalid_argument);
            return;
        }
        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // List emissions go straight to setData, and comment-sent emissions may clear the draft.
        viewModel.postList.observe(this, this::setData);
        viewModel.commentSent.observe(this, b -> resetDraft(b));


        // First-page load. The boolean is true for refresh and false for load more, matching
        // onRefresh and onLoadMore.
        viewModel.loadPosts(postType, true);
        // Results posted to MainViewModel are fed into onActivityResult, so request codes 1000 and
        // 1001 are handled here.
        mainViewModel.activityResult.observe(this, result -> onShareResult(result));
    }

    private void resetDraft(Boolean b) {
        // Clears only when the emitted value is Boolean.TRUE; false or null keep the draft.
        if (b == Boolean.TRUE) {
            draftText = "";
        }
    }

    private void onShareResult(ActivityResult result) {
        onActivityResult(result.requestCode, result.resultCode, result.data);
    }

    public int resolveViewType(int position, Post post) {
        return post.getViewType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Example: view types 1, 4 and 20 share the multi-image layout, 6 and 9 share the
        // forwarded multi-image one, and 0 or any unmapped value uses the text-only layout.
        switch (viewType) {
            case 1:
            case 4:
            case 20:
                return R.layout.item_sns_post_image_multi;
            case 2:
                return R.layout.item_sns_post_image_single_horizontal;
            case 3:
                return R.layout.item_sns_post_image_single_long;
            case 5:
                return R.layout.item_sns_post_forwarded_text_only;
            case 6:
            case 9:
                return R.layout.item_sns_post_forwarded_image_multi;
            case 7:
                return R.layout.item_sns_post_forwarded_image_single_horitontal;
            case 8:
                return R.layout.item_sns_post_forwarded_image_single_long;
            case 0:
            default:
                return R.layout.item_sns_post_text_only;
        }
    }

    protected void bindPost(Post post, int pos, int viewType, ViewDataBinding binding) {
        super.onBindItem(post, pos, viewType, binding);
        // Reply previews and then action listeners are bound, both after the base binding.
        bindReplyPreview(post, binding);
        bindActions(post, binding);
    }

    private void bindReplyPreview(Post post, ViewDataBinding binding) {
        List<PostReply> list = post.getComments().getList();
        // Caps the previews at five. subList returns a view over the post's list rather than
        // changing it.
        if (list.size() > 5) {
            list = list.subList(0, 5);
        }
        View root = binding.getRoot();
        // Intentional fall-through: binds every visible reply line from the last one down to the first
        switch (list.size() - 1) {
            case 4:
                bindReplyLine(post.getId(), root.findViewById(R.id.tv_post_reply_4), list.get(4));
            case 3:
                bindReplyLine(post.getId(), root.findViewById(R.id.tv_post_reply_3), list.get(3));
            case 2:
                bindReplyLine(post.getId(), root.findViewById(R.id.tv_post_reply_2), list.get(2));
            case 1:
                bindReplyLine(post.getId(), root.findViewById(R.id.tv_post_reply_1), list.get(1));
            case 0:
                bindReplyLine(post.getId(), root.findViewById(R.id.tv_post_reply_0), list.get(0));
        }
    }

    private void bindReplyLine(long postId, TextView textView, PostReply reply) {
        RichTextBuilder builder = RichTextBuilder.create(textView);
        RichText name = new RichText(reply.getUserNickname(), R.color.blue);
        name.setOnClickListener(v -> openReplyUser(reply, v));
        builder.addText(name);
        // Replies to a comment insert the reply wording and the source author's tappable blue name
        // between the replier and the colon.
        if (reply.isReplyComment()) {
            builder.addText(new RichText(getString(R.string.text_append_replay)));
            RichText sourceName = new RichText(reply.getSrcCommentUserNickname(), R.color.blue);
            sourceName.setOnClickListener(v -> openSourceUser(reply, v));
            builder.addText(sourceName);
        }
        // Content past three lines collapses behind 全文, and a tap anywhere on the line opens the
        // parent post's details by postId.
        builder.addText(new RichText("：", R.color.blue))
                .addText(new RichText(reply.getContent()))
                .setExpandable(true).setMaxLines(3).setExpandLabel("全文")
                .setClickListener(v -> openPostById(postId, v)).build();
    }

    private void openReplyUser(PostReply reply, RichText v) {
        UserCardActivity.startWithSource(requireActivity(), reply.getUserId(),PAGE_NAME);
    }

    private void openSourceUser(PostReply reply, RichText v) {
        UserCardActivity.startWithSource(requireActivity(), reply.getSrcCommentUserId(),PAGE_NAME);
    }
    private void openPostById(long postId, View v) {
        SNSDetailsActivity.start(requireActivity(), postId);
    }

    private void bindActions(Post post, ViewDataBinding binding) {
        binding.getRoot().findViewById(R.id.view_post_user_info).setOnClickListener(v -> openAuthor(post, v));
        binding.getRoot().findViewById(R.id.tv_post_share_amount).setOnClickListener(v -> requestSharePermission(post, v));
        binding.getRoot().findViewById(R.id.tv_post_reply_amount).setOnClickListener(v -> showCommentDialog(post, v));
        binding.getRoot().findViewById(R.id.tv_post_like_amount).setOnClickListener(v -> likePost(post, v));
        binding.getRoot().findViewById(R.id.btn_post_reply_all).setOnClickListener(v -> openPostDetail(post, v));
    }

    private void openAuthor(Post post, View v) {
        UserCardActivity.startWithSource(requireActivity(), post.getUser().getId(),PAGE_NAME);
    }

    private void requestSharePermission(Post post, View v) {
        // Sharing requires storage write permission, and the callback receives the grant result as
        // b.
        PermissionRequest.with(requireActivity()).setMessage(R.string.tips_permission_write_storage)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback(b -> sharePost(post, b))
                .request();
    }

    private void sharePost(Post post, Boolean b) {
        if (b) {
            ShareInfo info = post.createShareInfo();
            // If createShareInfo returns null, no share board is shown.
            if (info == null) {
                return;
            }
            ShareManager.create().setBlueWhaleVisible(true).showShareBoard(requireActivity(), info, new ShareManager.ShareCallback() {
                @Override
                public void onShareStart(ShareInfo.SharePlatform platform) {
                    // Only BLUE_WHALE records sharingPost and opens the publish screen with
                    // request code 1000. When the post is itself a forward, the origin content is
                    // passed.
                    if (ShareInfo.SharePlatform.BLUE_WHALE == platform) {
                        sharingPost = post;
                        ArrayList<Post.ForwardContent> forwards = (ArrayList<Post.ForwardContent>) post.getContent().getForwardContentList();
                        PublishSNSActivity.startForResult(requireActivity(), post.getContent().getTid(),
                                post.isForward() ? post.getOriginContent() : post.getContent(), forwards, 1000);
                    }
                }

                @Override
                public void onShareSuccess(ShareInfo.SharePlatform platform) {
                    // For other platforms, this changes a count only if sharingPost was left set
                    // by an earlier BLUE_WHALE start.
                    refreshSharedPost();
                    UserAction.SNS_SHARE.addProperty("source", "圈子列表页").commit();
                }

                @Override
                public void onShareError(ShareInfo.SharePlatform platform, Throwable t) {

                }

                @Override
                public void onShareCancel(ShareInfo.SharePlatform platform) {

                }
            });
        }
    }


    private void showCommentDialog(Post post, View v) {
        // Opens the panel prefilled with draftText. Each input change updates draftText, and
        // sending passes the text to addComment with a null third argument.
        new MainKeyPanelDialog(draftText, new MainKeyPanelDialog.TextChangeCallback() {
                    @Override
                    public void callback(Object value) {
                        sendComment((String) value);
                    }

                    @Override
                    public void onInputChanged(Object value) {
                        updateDraft((String) value);
                    }

                    public void updateDraft(String s) {
                        draftText = s;
                    }

                    public void sendComment(String value) {
                        ((PostListViewModel) viewModel).addComment(post, value, null);

                    }
                }).show(requireActivity().getSupportFragmentManager(), "");
    }

    private void likePost(Post post, View v) {
        ((PostListViewModel) viewModel).like(post);
    }

    private void openPostDetail(Post post, View v) {
        SNSDetailsActivity.start(requireActivity(), post.getId());
    }

    public void openPostFromItem(Post data, int pos) {
        SNSDetailsActivity.start(requireActivity(), data.getId());
    }

    @Override
    public void onRefresh() {
        ((PostListViewModel) viewModel).loadPosts(postType, true);
    }

    @Override
    public void onLoadMore() {
        ((PostListViewModel) viewModel).loadPosts(postType, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the publish request from sharePost, and a successful result adds one to the
        // shared post's count.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                refreshSharedPost();
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // -1 marks a missing id, so such results are ignored.
                long id = data.getLongExtra("id", -1);
                if (id != -1) {
                    PostListViewModel postListViewModel = (PostListViewModel) viewModel;
                    List<Post> posts = postListViewModel.copyList(postListViewModel.postList);
                    // The list is set back only when removeMatching returns true, so an id not
                    // present causes no update.
                    boolean updated = CollectionUtils.removeMatching(posts, post -> isSamePost(id, post));
                    if (updated) {
                        postListViewModel.postList.setValue(posts);
                    }
                }
            }
        }
    }

    private static boolean isSamePost(long id, Post post) {
        return post.getId() == id;
    }

    private void refreshSharedPost() {
        if (sharingPost != null) {
            // The count is changed on the post object itself, and notifyChanged on postList then
            // lets observers rebind it.
            long amount = sharingPost.getShareAmount();
            sharingPost.setShareAmount(amount + 1);
            ((PostListViewModel) viewModel).notifyChanged(((PostListViewModel) viewModel).postList);
            // Cleared so a second call, for example from both onShareSuccess and the 1000 result,
            // adds nothing. A count of 4 becomes 5 once and stays 5.
            sharingPost = null;
        }
    }

    /**
     * Row identity for diffing is the post id, while isEqualPost compares contents through
     * Post.equals.
     */
    protected boolean isSameItem(@NonNull Post item1, @NonNull Post item2) {
        return item1.getId() == item2.getId();
    }

    protected boolean isEqualPost(@NonNull Post item1, @NonNull Post item2) {
        return item1.equals(item2);
    }
}
