/*
 * Exposes typed handles to the views of the news-comment item without sub-comments, plus one
 * bindable PostReply. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.item_comment_news_no_subcomment. The bind overloads wrap a view that is already
 * inflated. Each overload casts the library's result, so a view of another layout fails at that
 * cast. A subclass supplies the views through the constructor and implements setPostReply to fill
 * them.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.view.EmoticonTextView;
import com.lantarix.news.view.user.UserInfoView;

public abstract class CommentNewsNoSubcommentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final EmoticonTextView listContentView;

  @NonNull
  public final EmoticonTextView newsTitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Assigned by setPostReply implementations and handed back unchanged by getPostReply; it is null
   * until the first assignment.
   */
  @Bindable
  protected PostReply postReply;

  protected CommentNewsNoSubcommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideStart, Guideline guideEnd, ImageView imageView, LinearLayout layoutNews,
      EmoticonTextView listContentView, EmoticonTextView newsTitleView, TextView timeView,
      UserInfoView userInfoView) {
    // Each view argument is stored as given, so the caller must pass non-null views for the
    // @NonNull contract to hold.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.imageView = imageView;
    this.layoutNews = layoutNews;
    this.listContentView = listContentView;
    this.newsTitleView = newsTitleView;
    this.timeView = timeView;
    this.userInfoView = userInfoView;
  }

  public abstract void setPostReply(@Nullable PostReply postReply);

  @Nullable
  public PostReply getPostReply() {
    return postReply;
  }

  @NonNull
  public static CommentNewsNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentNewsNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommentNewsNoSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_news_no_subcomment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentNewsNoSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentNewsNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached root whose layout_* attributes are ignored until
    // the caller attaches it.
    return (CommentNewsNoSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_news_no_subcomment, null, false, component);
  }

  public static CommentNewsNoSubcommentBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentNewsNoSubcommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Does not inflate; the view passed in must already come from item_comment_news_no_subcomment.
    return (CommentNewsNoSubcommentBinding) ViewDataBinding.bind(component, view, R.layout.item_comment_news_no_subcomment);
  }
}
