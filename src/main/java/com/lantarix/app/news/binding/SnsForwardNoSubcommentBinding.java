/*
 * Declares the typed view handles for the forwarded-post comment item without sub-comments, along
 * with one bindable PostReply. Unlike the news-comment items, it exposes its root ConstraintLayout
 * publicly and holds two PostContentView fields, one for the forward and one for the original
 * post. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.item_comment_sns_forward_no_subcomment. The bind overloads wrap an existing view of
 * that layout, and each casts the library's result. A subclass supplies the nine views and
 * implements setPostReply.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.view.EmoticonTextView;
import com.lantarix.news.view.user.UserInfoView;

public abstract class SnsForwardNoSubcommentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView imageView;

  /**
   * Kept as a public final field here, so callers can reach the root layout directly through the
   * binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PostContentView forwardContentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final PostContentView originalContentView;

  @NonNull
  public final EmoticonTextView commentView;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Filled by setPostReply implementations and read back unchanged through getPostReply; it
   * remains null until assigned.
   */
  @Bindable
  protected PostReply postReply;

  protected SnsForwardNoSubcommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideStart, Guideline guideEnd, ImageView imageView,
      ConstraintLayout rootLayout, PostContentView forwardContentView, TextView timeView,
      PostContentView originalContentView, EmoticonTextView commentView, UserInfoView userInfoView) {
    // The count goes straight to ViewDataBinding. The nine view arguments are stored unchecked, so
    // the caller must supply non-null views to match the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.forwardContentView = forwardContentView;
    this.timeView = timeView;
    this.originalContentView = originalContentView;
    this.commentView = commentView;
    this.userInfoView = userInfoView;
  }

  public abstract void setPostReply(@Nullable PostReply postReply);

  @Nullable
  public PostReply getPostReply() {
    return postReply;
  }

  @NonNull
  public static SnsForwardNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnsForwardNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SnsForwardNoSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_sns_forward_no_subcomment, root, attachToRoot, component);
  }

  @NonNull
  public static SnsForwardNoSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnsForwardNoSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and not attached, so its root layout_* attributes take
    // effect only once the caller adds it to a parent.
    return (SnsForwardNoSubcommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_sns_forward_no_subcomment, null, false, component);
  }

  public static SnsForwardNoSubcommentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SnsForwardNoSubcommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must already be an inflated item_comment_sns_forward_no_subcomment, since
    // nothing is inflated here.
    return (SnsForwardNoSubcommentBinding) ViewDataBinding.bind(component, view, R.layout.item_comment_sns_forward_no_subcomment);
  }
}
