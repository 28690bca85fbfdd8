/*
 * Gives typed access to the views of the news-comment item that has a sub-comment area, and holds
 * one bindable PostReply. Compared with the no-sub-comment variant it adds commentView. The
 * inflate overloads route through DataBindingUtil.inflate with
 * R.layout.item_comment_news_subcomment. The bind overloads wrap an existing view of that layout.
 * Every overload casts the library's result, so a mismatched layout fails at the cast. A subclass
 * provides the nine views through the constructor and implements setPostReply.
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

public abstract class CommentNewsSubcommentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutNews;

  /**
   * Exposed for callers alongside listContentView; the constructor stores whatever view the
   * subclass passes.
   */
  @NonNull
  public final EmoticonTextView commentView;

  @NonNull
  public final EmoticonTextView listContentView;

  @NonNull
  public final EmoticonTextView newsTitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Set through setPostReply implementations and returned as is by getPostReply, so it reads null
   * until first set.
   */
  @Bindable
  protected PostReply postReply;

  protected CommentNewsSubcommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideStart, Guideline guideEnd, ImageView imageView, LinearLayout layoutNews,
      EmoticonTextView commentView, EmoticonTextView listContentView, EmoticonTextView newsTitleView,
      TextView timeView, UserInfoView userInfoView) {
    // The nine view arguments are stored without checks, so callers must supply non-null views to
    // keep the @NonNull fields honest.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.imageView = imageView;
    this.layoutNews = layoutNews;
    this.commentView = commentView;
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
  public static CommentNewsSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut that delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentNewsSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommentNewsSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_news_subcomment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentNewsSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentNewsSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the root is returned detached and its layout_* attributes wait
    // until the caller adds it to a parent.
    return (CommentNewsSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_news_subcomment, null, false, component);
  }

  public static CommentNewsSubcommentBinding bind(@NonNull View view) {
    // Shortcut that wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentNewsSubcommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // No inflation happens here; the view must already belong to item_comment_news_subcomment.
    return (CommentNewsSubcommentBinding) ViewDataBinding.bind(component, view, R.layout.item_comment_news_subcomment);
  }
}
