/*
 * Declares the binding for the forwarded-reply comment row of the
 * item_comment_sns_forward_subcomment layout. It holds one bindable PostReply and final references
 * to ten views. The static inflate and bind methods pass that layout id to DataBindingUtil or
 * ViewDataBinding and return an instance of a concrete subclass. Callers then hand the reply to
 * setPostReply, whose implementation stores it in the protected field and schedules a rebind, and
 * read it back through getPostReply.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.sns.PostReply;

/**
 * In the shown code only a subclass's setPostReply writes mPostReply. The view fields are final
 * and set once in the constructor, so a holder can keep this binding and rebind it with new
 * replies.
 */
public abstract class ForwardSubcommentBinding extends ViewDataBinding {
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
  public final com.lantarix.news.sns.view.PostContentView originalContentView;
  @androidx.annotation.NonNull
  public final android.widget.TextView timeView;
  @androidx.annotation.NonNull
  public final com.lantarix.news.sns.view.PostContentView tvComment;
  @androidx.annotation.NonNull
  public final com.lantarix.news.view.EmoticonTextView tvOneCommentContent;
  @androidx.annotation.NonNull
  public final com.lantarix.news.view.EmoticonTextView tvReplyOneCommentContent;
  @androidx.annotation.NonNull
  public final com.lantarix.news.view.user.UserInfoView userInfoView;

  /**
   * Each view argument lands in the field of the same name. A subclass must pass them in this
   * exact order: the two Guidelines, the two PostContentViews and the two EmoticonTextViews each
   * share a type, so a swapped pair would still compile. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields it listens to.
   */
  protected ForwardSubcommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , androidx.constraintlayout.widget.Guideline guideItemMyCommentEnd
    , androidx.constraintlayout.widget.Guideline guideItemMyCommentStart
    , android.widget.ImageView imageView
    , androidx.constraintlayout.widget.ConstraintLayout layoutOriginal
    , com.lantarix.news.sns.view.PostContentView originalContentView
    , android.widget.TextView timeView
    , com.lantarix.news.sns.view.PostContentView tvComment
    , com.lantarix.news.view.EmoticonTextView tvOneCommentContent
    , com.lantarix.news.view.EmoticonTextView tvReplyOneCommentContent
    , com.lantarix.news.view.user.UserInfoView userInfoView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideItemMyCommentEnd = guideItemMyCommentEnd;
    this.guideItemMyCommentStart = guideItemMyCommentStart;
    this.imageView = imageView;
    this.layoutOriginal = layoutOriginal;
    this.originalContentView = originalContentView;
    this.timeView = timeView;
    this.tvComment = tvComment;
    this.tvOneCommentContent = tvOneCommentContent;
    this.tvReplyOneCommentContent = tvReplyOneCommentContent;
    this.userInfoView = userInfoView;
  }
  /**
   * In ForwardSubcommentBindingImpl this stores the reply, sets a dirty bit and requests a rebind.
   * The views change on the next binding pass, not inside this call.
   */
  public abstract void setPostReply(@androidx.annotation.Nullable com.lantarix.news.model.sns.PostReply PostReply);

  /**
   * Returns the reply last set, or null if none has been set yet. It does not read anything back
   * from the views.
   */
  @androidx.annotation.Nullable
  public com.lantarix.news.model.sns.PostReply getPostReply() {
    return mPostReply;
  }
  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @androidx.annotation.NonNull
  public static ForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates item_comment_sns_forward_subcomment. Per LayoutInflater's rules, root supplies layout
   * parameters, and the row is added to root only when attachToRoot is true.
   */
  @androidx.annotation.NonNull
  public static ForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<ForwardSubcommentBinding>inflate(inflater, com.lantarix.app.news.R.layout.item_comment_sns_forward_subcomment, root, attachToRoot, bindingComponent);
  }
  /**
   * Uses the default binding component and inflates with no parent.
   */
  @androidx.annotation.NonNull
  public static ForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ForwardSubcommentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent, so the caller must add the returned root view to a
    // container itself.
    return androidx.databinding.DataBindingUtil.<ForwardSubcommentBinding>inflate(inflater, com.lantarix.app.news.R.layout.item_comment_sns_forward_subcomment, null, false, bindingComponent);
  }
  /**
   * For a view already inflated from this layout, using the default binding component.
   */
  public static ForwardSubcommentBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ForwardSubcommentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The base bind is told this layout id and the result is cast to this type, so view must come
    // from item_comment_sns_forward_subcomment.
    return (ForwardSubcommentBinding)bind(bindingComponent, view, com.lantarix.app.news.R.layout.item_comment_sns_forward_subcomment);
  }
}
