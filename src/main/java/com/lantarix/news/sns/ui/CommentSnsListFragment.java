/*
 * Shows a refreshable, pageable list of replies to posts. The list comes from a
 * CommentListViewModel's listResult and is reloaded whenever its myReplyMode changes. The
 * isMyReplyMode field keeps the last mode seen and is shared by the refresh, load-more and
 * source-comment binding paths, so a mode change alters both what is loaded and how each row's
 * quoted comment is worded. Each row is bound through bindReply, which builds collapsible rich
 * text for the reply and its source comment and wires taps to user cards and post details. Taps
 * that target a deleted post content do nothing.
 */
package com.lantarix.news.sns.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.viewmodel.CommentListViewModel;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.util.CommonUtils;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Objects;

public class CommentSnsListFragment extends LJTwoWayDataBindingListBaseFragment {
    /**
     * Passed as the source label to every UserCardActivity start in this class.
     */
    private static final String PAGE_NAME = "消息中心-评论列表页";

    /**
     * Starts true to match the first loadReplies call in observeViewModel. Only updateReplyMode
     * changes it, and onRefresh, onLoadMore and bindSourceComment read it.
     */
    private boolean isMyReplyMode = true;
    /**
     * Collapsed line limit for the source comment text and for the author-plus-content block in
     * bindNewsContent.
     */
    private static final int MAX_REPLY_LINES = 3;

    private static final int MAX_PREVIEW_REPLIES = 5;

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.empty_view_comment;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
        observeViewModel((CommentListViewModel) viewModel);
    }

    @Override
    protected void onBindItem(Object data, int pos, int viewType, ViewDataBinding binding) {
        bindReply((PostReply) data, pos, viewType, binding);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isEqualReply((PostReply) item1, (PostReply) item2);
    }

    @Override
    protected boolean areItemsTheSame(@NonNull Object item1, @NonNull Object item2) {
        return isSameReply((PostReply) item1, (PostReply) item2);
    }

    @Override
    public boolean useActivityViewModel() {
        return true;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        return resolveViewType(position, (PostReply) item);
    }

    @Override
    public void onItemClick(Object data, int pos) {
        openPostFromReply((PostReply) data, pos);
    }

    public static CommentSnsListFragment newInstance() {
        return new CommentSnsListFragment();
    }

    @Override
    @NonNull
    public Class<CommentListViewModel> getViewModelClass() {
        return CommentListViewModel.class;
    }

    /**
     * Row identity for diffing is the reply id alone, so a reply whose text changes keeps its row
     * and is rebound when isEqualReply reports a difference.
     */
    protected boolean isSameReply(@NonNull PostReply item1, @NonNull PostReply item2) {
        return item1.getId() == item2.getId();
    }

    /**
     * Delegates to PostReply.equals through Objects.equals, which would also treat two nulls as
     * equal.
     */
    protected boolean isEqualReply(@NonNull PostReply item1, @NonNull PostReply item2) {
        return Objects.equals(item1, item2);
    }

    protected void observeViewModel(@NonNull CommentListViewModel viewModel) {
        // Every emitted result goes through updateList, which drops results that are not tweets.
        viewModel.listResult.observe(this, result -> updateList(result));
        // A null mode is ignored in updateReplyMode, and any other value reloads the list.
        viewModel.myReplyMode.observe(this, mode -> updateReplyMode(viewModel, mode));
        // Initial first-page load in my-reply mode, made before any mode value arrives. The third
        // argument is true only on mode-change reloads.
        viewModel.loadReplies(true, true, false);
    }

    private void updateList(CommentListViewModel.ListResult result) {
        if (!result.isTweet()) return; // 资讯页的结果
        // A refresh result scrolls back to the top before the new data replaces the old, so the
        // first page is shown from its start rather than at a stale offset.
        if (result.getType() == CommentListViewModel.Type.refresh) {
            getRecyclerView().scrollToPosition(0);
        }
        // setLoading(true) is called only when the page has items. An empty or null-free empty
        // list skips it, and setData still runs.
        if (CommonUtils.isCollectionNotEmpty(result.getList())){
            setLoading(true);
        }
        setData(result.getList());
    }

    private void updateReplyMode(CommentListViewModel viewModel, Boolean mode) {
        if (mode == null) {
            return;
        }
        // Stored before reloading, so rows bound from the new result use the matching wording in
        // bindSourceComment.
        isMyReplyMode = mode;
        // Both branches amount to loadReplies(mode, true, true): first page, with the mode-change
        // flag set.
        if (mode) {
            viewModel.loadReplies(true, true, true);
        } else {
            viewModel.loadReplies(false, true, true);
        }
    }

    public void openPostFromReply(PostReply reply, int pos) {
        // Opens details by the content's tid only when isNotDeleted is true.
        if (reply.getPost().getContent().isNotDeleted()) {
            IntentUtils.IntentBuilder.newBuilder(requireActivity())
                    .target(SNSDetailsActivity.class).withLong("snsId", reply.getPost().getContent().getTid())
                    .start();
        }
    }

    /**
     * Reloads the first page in the current mode. The third flag stays false, which is what
     * separates this from a mode-change reload.
     */
    @Override
    public void onRefresh() {
        ((CommentListViewModel) viewModel).loadReplies(isMyReplyMode, true, false);
    }

    /**
     * Passing false as the second argument requests the next page in the current mode.
     */
    @Override
    public void onLoadMore() {
        ((CommentListViewModel) viewModel).loadReplies(isMyReplyMode, false, false);
    }

    public int resolveViewType(int position, PostReply post) {
        return post.getViewType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View types come from PostReply.getViewType. For example, 2 selects the
        // forward-without-subcomment layout, and any value outside 0 to 2, such as 5, falls to the
        // no-forward, no-subcomment layout.
        switch (viewType) {
            case 0:
                return R.layout.item_comment_sns_forward_subcomment;
            case 1:
                return R.layout.item_comment_sns_no_forward_subcomment;
            case 2:
                return R.layout.item_comment_sns_forward_no_subcomment;
            default:
                return R.layout.item_comment_sns_no_forward_no_subcomment;
        }
    }

    protected void bindReply(PostReply reply, int position, int viewType, ViewDataBinding binding) {
        // The base binding runs first. The two text views are then rebuilt and the click listeners
        // reattached, which replaces the ones left from the row's previous item.
        super.onBindItem(reply, position, viewType, binding);
        View root = binding.getRoot();
        bindContent(root.findViewById(R.id.tv_reply_one_comment_content), reply);
        bindSourceComment(root.findViewById(R.id.tv_one_comment_content), reply);
        root.findViewById(R.id.user_info_item_my_comment_list).setOnClickListener(v -> openUserCard(reply, v));
        root.findViewById(R.id.iv_item_comment_list_image_forwarded).setOnClickListener(v -> openForwardedPost(reply, v));

    }

    private void openUserCard(PostReply reply, View v) {
        UserCardActivity.startWithSource(getActivity(), reply.getUserId(),PAGE_NAME);
    }

    private void openForwardedPost(PostReply reply, View v) {
        Post.Content originContent = reply.getPost().getOriginContent();
        Post.Content content = reply.getPost().getContent();
        long tid = content.getTid();
        // A positive tid on the main content wins even if that content is deleted. The origin
        // content is consulted only when the main tid is zero or negative. Example: content tid 0
        // and origin tid 42, not deleted, opens 42; content tid 7 that is deleted opens nothing.
        boolean isAvailable = content.isNotDeleted() && tid > 0;
        if (tid <= 0) {
            tid = originContent.getTid();
            isAvailable = originContent.isNotDeleted() && tid > 0;
        }
        if (isAvailable) {
            IntentUtils.IntentBuilder.newBuilder(requireActivity())
                    .target(SNSDetailsActivity.class).withLong("snsId", tid)
                    .start();
        }
    }

    /**
     * 更新回复我的评论内容
     */
    private void bindContent(TextView textView, PostReply reply) {
        RichTextBuilder builder = RichTextBuilder.create(textView);
        builder.addText(new RichText(reply.getContent()));
        // Collapses past four lines behind a 全文 label. The secondary listener swaps in the raw
        // reply text, and the main listener opens the post.
        builder.setExpandable(true).setMaxLines(4)
                .setExpandLabel("全文")
                .setSecondaryClickListener(v -> showFullContent(
                        textView,reply,v))
                .setClickListener(v -> openPost(reply, v)).build();
    }

    private static void showFullContent(TextView textView, PostReply reply, View view) {
        // Replaces whatever the builder rendered with the plain reply content, so the collapse
        // label disappears.
        textView.setText(reply.getContent());
    }

    private void openPost(PostReply reply, View v) {
        if (reply.getPost().getContent().isNotDeleted()) {
            IntentUtils.IntentBuilder.newBuilder(requireActivity())
                    .target(SNSDetailsActivity.class).withLong("snsId", reply.getPost().getContent().getTid()).start();
        }

    }

    /**
     * 转发帖子的第一层转发的文字
     */
    private void bindForwardText(Post post, TextView textView) {
        RichTextBuilder builder = RichTextBuilder.create(textView);
        // Default label resource. It is replaced by the news-detail label only for non-forwarded
        // news posts, and it also decides where onExpandClick navigates.
        int action = R.string.read_more_more_post_list;
        if (post.isForward()) {
            List<Post.ForwardContent> forwardContentList = post.getContent().getForwardContentList();
            if (!forwardContentList.isEmpty()) {
                for (int i = 0; i < forwardContentList.size(); i++) {
                    Post.ForwardContent content = forwardContentList.get(i);
                    // The first forwarder gets @ and later ones get //@. Two entries A and B
                    // therefore render as @A：textA//@B：textB, each name in blue and opening that
                    // user's card.
                    String prefix = (i == 0) ? "@" : "//@";
                    builder.addText(new RichText(prefix + content.getUserNickname() + "：", R.color.blue,
                            text -> openForwardUser(content, text)));
                    builder.addText(new RichText(content.getContent()));
                }
            } else {
                // A forward with an empty chain shows the generic forward title instead.
                builder.addText(new RichText(getResources().getString(R.string.title_forward_post)));
            }
        } else {
            if (post.getContent().isNews()) {
                action = R.string.read_more_more_news_detail;
            }
            builder.addText(new RichText(post.getContent().getContent()));
        }
        // Effectively final copy for the lambda, needed because action may be reassigned above.
        int finalAction = action;
        builder.setMaxLines(5)
                .setExpandable(true).setExpandLabel(getString(action))
                .setClickListener(v -> onExpandClick(finalAction, post, v)).build();
    }

    private void openForwardUser(Post.ForwardContent content, RichText text) {
        UserCardActivity.startWithSource(requireActivity(), content.getUserId(),PAGE_NAME);
    }


    private void onExpandClick(int action, Post post, View v) {
        // News posts open the news page using the post id. Other posts open details by tid, but
        // only when the content is not deleted.
        if (action == R.string.read_more_more_news_detail) {
            IntentUtils.openNewsPage(requireActivity(), String.valueOf(post.getId()));
        } else {
            if (post.getContent().isNotDeleted()) {
                IntentUtils.IntentBuilder.newBuilder(requireActivity())
                        .target(SNSDetailsActivity.class).withLong("snsId", post.getContent().getTid())
                        .start();
            }
        }
    }

    private void bindNewsContent(Post.Content content, TextView textView) {
        RichTextBuilder builder = RichTextBuilder.create(textView);
        RichText user = new RichText();
        user.setText("@" + content.getUser().getRealName() + "：");
        user.setColor(R.color.color_222222);
        user.setOnClickListener(text -> openAuthorCard(content, text));
        builder.addText(user);
        builder.setExpandable(true).setMaxLines(MAX_REPLY_LINES);
        View.OnClickListener clickListener = v -> openContent(content, v);
        // News items add the title and body as separate parts. They also get a secondary listener
        // that opens the news page by newsId, while the main click opens details by tid.
        if (content.isNews()) {
            if (!TextUtils.isEmpty(content.getTitle())) {
                builder.addText(new RichText(content.getTitle()));
            }
            builder.addText(new RichText(content.getContent()));
            builder.setExpandLabel(getResources().getString(R.string.read_more_more_news_detail))
                    .setClickListener(clickListener)
                    .setSecondaryClickListener(v -> openNews(content, v));
        } else {
            if (!TextUtils.isEmpty(content.getTitle())) {
                // Non-news items join the title and body into one part with no separator.
                builder.addText(new RichText(content.getTitle() + content.getContent()));
            } else {
                builder.addText(new RichText(content.getContent()));
            }
            builder.setExpandLabel(getResources().getString(R.string.read_more_more_post_list))
                    .setClickListener(clickListener);
        }
        builder.build();
    }

    private void openAuthorCard(Post.Content content, RichText text) {
        UserCardActivity.startWithSource(requireActivity(), content.getUser().getId(),PAGE_NAME);
    }

    private void openContent(Post.Content content, View v) {
        if (content.isNotDeleted()) {
            IntentUtils.IntentBuilder.newBuilder(requireActivity())
                    .target(SNSDetailsActivity.class).withLong("snsId", content.getTid())
                    .start();
        }
    }

    private void openNews(Post.Content content, View v) {
        IntentUtils.openNewsPage(requireActivity(), String.valueOf(content.getNewsId()));
    }

    /**
     * 我的评论
     */
    private void bindSourceComment(TextView textView, PostReply reply) {
        RichTextBuilder builder = RichTextBuilder.create(textView);
        // Outside my-reply mode, the line names the source comment's author as a blue, tappable
        // @nickname. In my-reply mode it uses the fixed wording addressed to the user.
        if (!isMyReplyMode) {
            builder.addText(new RichText("回复了"));
            RichText user = new RichText();
            user.setText("@" + reply.getSrcCommentUserNickname());
            user.setColor(R.color.blue);
            user.setOnClickListener(text -> openSourceUser(reply, text));
            builder.addText(user);
            builder.addText(new RichText("评论【"));
        } else {
            builder.addText(new RichText("回复了您的评论 【"));
        }
        RichText content = new RichText();
        content.setText(reply.getSrcCommentContent());
        // Deleted source comments are still shown, only in gray.
        if (reply.isSrcCommentDeleted()) {
            content.setColor(R.color.gray2);
        }
        builder.addText(content);
        builder.addText(new RichText("】"));
        // Tapping the collapsed text passes this same builder to expandText.
        builder.setExpandable(true).setMaxLines(MAX_REPLY_LINES).setExpandLabel("展开全部")
                .setClickListener(v -> expandText(builder, v)).build();
    }

    private void openSourceUser(PostReply reply, RichText text) {
        UserCardActivity.startWithSource(getActivity(), reply.getSrcCommentUserId(),PAGE_NAME);
    }

    private static void expandText(RichTextBuilder builder, View v) {
        // Rebuilds from the parts already added, now without collapsing and without a click
        // listener, so the full text stays shown and further taps do nothing.
        builder.setExpandable(false).setClickListener(null).build();
    }
}
