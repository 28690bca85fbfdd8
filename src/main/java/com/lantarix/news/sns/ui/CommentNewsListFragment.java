/*
 * Lists PostReply items from the activity-level CommentListViewModel that CommentMainActivity also
 * drives. It follows topLevelChanged to switch between top-level and non-top-level mode and
 * reloads on each switch. It takes each list result except tweet results. Each row shows a quoted
 * source comment and the reply text as collapsible rich text. Taps on the row, the news block or
 * the body text open the news page, and taps on names open user cards.
 */
package com.lantarix.news.sns.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.news.model.RichText;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.sns.viewmodel.CommentListViewModel;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.RichTextBuilder;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;
import com.midenia.framework.viewmodel.BaseViewModel;

import java.util.Objects;

public class CommentNewsListFragment extends LJTwoWayDataBindingListBaseFragment {
  /**
   * Mirrors the view model's topLevelChanged value. onRefresh, onLoadMore and renderSourceComment
   * read it, so rows bound after a switch use the new mode.
   */
  private boolean isTopLevelComment = true;

  /**
   * Returns a fragment with an empty argument bundle; nothing in this class reads arguments.
   */
  public static CommentNewsListFragment createRefreshListener() {
    Bundle args = new Bundle();
    CommentNewsListFragment fragment = new CommentNewsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public Class<CommentListViewModel> getViewModelClass() {
    return CommentListViewModel.class;
  }

  @Override
  public boolean useActivityViewModel() {
    return true;
  }

  @Override
  protected boolean areItemsTheSame(@NonNull Object item, @NonNull Object other) {
    return isSameRecord((PostReply) item, (PostReply) other);
  }

  @Override
  protected boolean areContentsTheSame(@NonNull Object item, @NonNull Object other) {
    return hasSameContent((PostReply) item, (PostReply) other);
  }

  protected boolean isSameRecord(@NonNull PostReply record, @NonNull PostReply other) {
    return record.getId() == other.getId();
  }

  protected boolean hasSameContent(@NonNull PostReply record, @NonNull PostReply other) {
    return Objects.equals(record, other);
  }

  @Override
  protected void onViewModelBound(@NonNull BaseViewModel viewModel) {
    observeViewModel((CommentListViewModel) viewModel);
  }

  protected void observeViewModel(@NonNull CommentListViewModel viewModel) {
    viewModel.topLevelChanged.observe(this, topLevel -> onTopLevelChanged(viewModel, topLevel));
    viewModel.listResult.observe(this, listResult -> onResultLoaded(listResult));
    // The first load uses top-level mode and true as the second argument, like onRefresh in that
    // mode, with false as the third.
    viewModel.loadComments(true, true, false);
  }

  private void onTopLevelChanged(CommentListViewModel viewModel, Boolean topLevel) {
    // The flag is stored before loading, so refresh, load more and newly bound rows follow the new
    // mode. This is the only path that passes true as the third argument.
    isTopLevelComment = topLevel;
    if (topLevel) {
      viewModel.loadComments(true, true, true);
    } else {
      viewModel.loadComments(false,true, true);
    }
  }

  private void onResultLoaded(CommentListViewModel.ListResult result) {
    // Results flagged as tweet belong to the other list and are skipped. A refresh result also
    // scrolls back to the top before the data is replaced.
    if (result.isTweet()) return; // 瞬间页的结果
    if (result.getType() == CommentListViewModel.Type.refresh) {
      getRecyclerView().scrollToPosition(0);
    }
    setData(result.getList());
  }

  @Override
  public void onItemClick(Object item, int position) {
    onReplyClick((PostReply) item, position);
  }

  public void onReplyClick(PostReply record, int position) {
    IntentUtils.openNewsPage(getActivity(),String.valueOf(record.getShareId()));
  }

  @Override
  public boolean isRefreshEnabled() {
    return true;
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return true;
  }

  /**
   * Refresh passes true and load more passes false as the second argument; both keep the current
   * mode.
   */
  @Override
  public void onRefresh() {
    ((CommentListViewModel) viewModel).loadComments(isTopLevelComment,true, false);
  }

  @Override
  public void onLoadMore() {
    ((CommentListViewModel) viewModel).loadComments(isTopLevelComment,false, false);
  }

  @Override
  public int getItemViewType(int index, Object item) {
    return getReplyViewType(index, (PostReply) item);
  }

  public int getReplyViewType(int index, PostReply reply) {
    return reply.getViewType();
  }

  protected void bindReply(PostReply reply, int position, int viewType, ViewDataBinding viewDataBinding) {
    super.onBindItem(reply, position, viewType, viewDataBinding);
    // The row layout may lack the quoted-comment view; renderSourceComment returns early when it
    // is null.
    TextView sourceComment = viewDataBinding.getRoot().findViewById(R.id.tv_item_comment_content);
    TextView content = viewDataBinding.getRoot().findViewById(R.id.tv_item_comment_list_content);
    View layout = viewDataBinding.getRoot().findViewById(R.id.layout_news);

    // Listeners are set on every bind because rows are reused for other replies.
    viewDataBinding.getRoot().findViewById(R.id.user_info_item_my_comment_list)
        .setOnClickListener(v -> onUserClick(reply, v));
    layout.setOnClickListener(v -> onShareClick(reply, v));

    // for comment
    renderSourceComment(sourceComment, reply);

    bindContentText(content, reply);
  }

  private void onUserClick(PostReply reply, View v) {
    UserCardActivity.startWithSource(getActivity(), reply.getUserId(), "消息中心-评论列表页");
  }

  private void onShareClick(PostReply reply, View v) {
    IntentUtils.openNewsPage(getActivity(),String.valueOf(reply.getShareId()));
  }


  private void renderSourceComment(TextView sourceComment, PostReply reply) {
    if (sourceComment == null) {
      return;
    }
    RichTextBuilder builder = RichTextBuilder.create(sourceComment);
    // Non-top-level mode names the source comment's author as a blue, tappable "@nickname" that
    // opens their user card; top-level mode uses one fixed prefix instead.
    if (!isTopLevelComment) {

      RichText prefix = new RichText("回复了");
      builder.addText(prefix);
      RichText user = new RichText();
      user.setText("@" + reply.getSrcCommentUserNickname());
      user.setColor(R.color.blue);
      user.setOnClickListener(v -> onSourceUserClick(reply, v));
      builder.addText(user);
      builder.addText(new RichText("评论【"));
    } else {
      builder.addText(new RichText("回复了您的评论 【"));
    }

    RichText sourceContent = new RichText();
    sourceContent.setText(reply.getSrcCommentContent());
    // A deleted source comment keeps its text but is shown in gray.
    if (reply.isSrcCommentDeleted()) {
      sourceContent.setColor(R.color.gray2);
    }
    builder.addText(sourceContent);
    builder.addText(new RichText("】"));
    // The quote collapses to 2 lines; tapping the expand label calls expandText, which rebuilds
    // it.
    builder.setExpandable(true)
        .setMaxLines(2)
        .setExpandLabel("展开全部")
        .setClickListener(v -> expandText(builder, v))
        .build();
  }

  private void onSourceUserClick(PostReply reply, RichText v) {
    UserCardActivity.startWithSource(getActivity(), reply.getSrcCommentUserId(), "消息中心-评论列表页");
  }

  private static void expandText(RichTextBuilder builder, View v) {
    // Rebuilding with expansion off and no click listener shows the full quote and leaves no label
    // to tap again.
    builder.setExpandable(false).setClickListener(null).build();
  }

  private void bindContentText(TextView content, PostReply reply) {
    RichTextBuilder builder = RichTextBuilder.create(content);

    builder.addText(new RichText(reply.getContent()));
    // The body collapses at 4 lines. The secondary listener expands it, and the primary one opens
    // the news page.
    builder.setExpandable(true)
        .setMaxLines(4)
        .setExpandLabel("全文")
        .setSecondaryClickListener(v -> expandContent(content, reply, v))
        .setClickListener(v -> onContentClick(reply, v))
        .build();
  }

  private static void expandContent(TextView textView, PostReply reply, View v) {
    // Setting the plain string replaces the builder's output, so the full content appears without
    // rich formatting.
    textView.setText(reply.getContent());

  }

  private void onContentClick(PostReply reply, View v) {
    IntentUtils.openNewsPage(getActivity(),String.valueOf(reply.getShareId()));
  }

  @Override
  public int getItemLayoutId(int viewType) {
    // View type 1 selects the layout with a sub-comment. Type 2 and any other value fall back to
    // the layout without one.
    switch (viewType) {
      case 1:
        return R.layout.item_comment_news_subcomment;
      case 2:
      default:
        return R.layout.item_comment_news_no_subcomment;
    }
  }

  @Override
  protected void onBindItem(Object item, int position, int viewType, ViewDataBinding viewDataBinding) {
    // bindReply runs the base binding first, then fills the rich-text views and click listeners.
    bindReply((PostReply) item, position, viewType, viewDataBinding);
  }

  @Override
  public int getEmptyLayoutRes() {
    return R.layout.empty_view_comment;
  }

  @Override
  public boolean isDividerEnabled() {
    return false;
  }
}
