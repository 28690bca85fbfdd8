/*
 * Declares the binding for a reply row without a forwarded post, tied to the
 * item_comment_sns_no_forward_no_subcomment layout. It holds one bindable PostReply and final
 * references to eight views. It lacks the originalContentView and tvOneCommentContent fields of
 * ForwardSubcommentBinding. The static inflate and bind methods pass the layout id to
 * DataBindingUtil or ViewDataBinding and return an instance of a concrete subclass, whose
 * setPostReply stores the reply and schedules a rebind.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.sns.PostReply;

/**
 * The bottom padding container that NoForwardSubcommentBindingImpl binds is not exposed here; only
 * these eight views are public.
 */
public abstract class NoForwardSubcommentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PostReply mPostReply;

  // views
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline guideItemMyCommentEnd;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline guideItemMyCommentStart;
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOriginal;
  @androidx.annotation.NonNull
  public final android.widget.TextView timeView;
  @androidx.annotation.NonNull
  public final com.lantarix.news.sns.view.PostContentView tvComment;
  @androidx.annotation.NonNull
  public final com.lantarix.news.view.EmoticonTextView tvReplyOneCommentContent;
  @androidx.annotation.NonNull
  public final com.lantarix.news.view.user.UserInfoView userInfoView;

  /**
   * Arguments are stored in the same-named fields. The two Guideline parameters share a type, so a
   * subclass that swapped them would still compile, and callers must keep this order.
   */
  protected NoForwardSubcommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , androidx.constraintlayout.widget.Guideline guideItemMyCommentEnd
    , androidx.constraintlayout.widget.Guideline guideItemMyCommentStart
    , android.widget.ImageView imageView
    , androidx.constraintlayout.widget.ConstraintLayout layoutOriginal
    , android.widget.TextView timeView
    , com.lantarix.news.sns.view.PostContentView tvComment
    , com.lantarix.news.view.EmoticonTextView tvReplyOneCommentContent
    , com.lantarix.news.view.user.UserInfoView userInfoView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideItemMyCommentEnd = guideItemMyCommentEnd;
    this.guideItemMyCommentStart = guideItemMyCommentStart;
    this.imageView = imageView;
    this.layoutOriginal = layoutOriginal;
    this.timeView = timeView;
    this.tvComment = tvComment;
    this.tvReplyOneCommentContent = tvReplyOneCommentContent;
    this.userInfoView = userInfoView;
  }
  /**
   * NoForwardSubcommentBindingImpl stores the reply, sets a dirty bit and requests a rebind. The
   * views update on the next binding pass, not inside this call.
   */
  public abstract void setPostReply(@androidx.annotation.Nullable com.lantarix.news.model.sns.PostReply PostReply);

  /**
   * Returns the reply last set, or null if none has been set.
   */
  @androidx.annotation.Nullable
  public com.lantarix.news.model.sns.PostReply getPostReply() {
    return mPostReply;
  }
  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @androidx.annotation.NonNull
  public static NoForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot decides whether the inflated row is added to root; root may supply layout
   * parameters either way.
   */
  @androidx.annotation.NonNull
  public static NoForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<NoForwardSubcommentBinding>inflate(inflater, com.lantarix.app.news.R.layout.item_comment_sns_no_forward_no_subcomment, root, attachToRoot, bindingComponent);
  }
  /**
   * Uses the default binding component and inflates with no parent.
   */
  @androidx.annotation.NonNull
  public static NoForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static NoForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent, so the caller adds the row to a container itself.
    return androidx.databinding.DataBindingUtil.<NoForwardSubcommentBinding>inflate(inflater, com.lantarix.app.news.R.layout.item_comment_sns_no_forward_no_subcomment, null, false, bindingComponent);
  }
  /**
   * For a view already inflated from this layout, using the default binding component.
   */
  public static NoForwardSubcommentBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static NoForwardSubcommentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The base bind is given this layout id and the result is cast to this type, so the view must
    // come from that layout.
    return (NoForwardSubcommentBinding)bind(bindingComponent, view, com.lantarix.app.news.R.layout.item_comment_sns_no_forward_no_subcomment);
  }
}
