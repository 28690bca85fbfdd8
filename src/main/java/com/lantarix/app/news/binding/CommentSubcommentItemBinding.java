/*
 * Declares the view references and the PostReply variable for the
 * item_comment_sns_no_forward_subcomment layout. The views are two guidelines, a post image, a
 * nested original-post layout, a time text, a post content view, two emoticon text views and a
 * user info view. Static inflate and bindView methods go through DataBindingUtil with that layout
 * id to obtain a concrete instance. setReply is left to that subclass, which in
 * CommentSubcommentItemBindingImpl writes the reply into the bound views; getReply only reads back
 * the stored field.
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

public abstract class CommentSubcommentItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ConstraintLayout layoutOriginal;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final PostContentView postContent;

  @NonNull
  public final EmoticonTextView oneCommentContent;

  @NonNull
  public final EmoticonTextView replyOneCommentContent;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Reply last given to setReply; null until one is set.
   */
  @Bindable
  protected PostReply mReply;

  /**
   * Receives views already located by the subclass and stores each in its final field. The
   * parameter order must match the order in which the subclass unpacks its bindings array.
   */
  protected CommentSubcommentItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideEnd, Guideline guideStart, ImageView postImage,
      ConstraintLayout layoutOriginal, TextView timeText, PostContentView postContent,
      EmoticonTextView oneCommentContent, EmoticonTextView replyOneCommentContent,
      UserInfoView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.postImage = postImage;
    this.layoutOriginal = layoutOriginal;
    this.timeText = timeText;
    this.postContent = postContent;
    this.oneCommentContent = oneCommentContent;
    this.replyOneCommentContent = replyOneCommentContent;
    this.userInfo = userInfo;
  }

  public abstract void setReply(@Nullable PostReply reply);

  @Nullable
  public PostReply getReply() {
    return mReply;
  }

  /**
   * Delegates to the four-argument form with the default component, which may be null.
   */
  @NonNull
  public static CommentSubcommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentSubcommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated item is
    // also added to root.
    return DataBindingUtil.<CommentSubcommentItemBinding>inflate(inflater, R.layout.item_comment_sns_no_forward_subcomment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentSubcommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentSubcommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and no attachment, so the item view has no parent layout parameters until the
    // caller adds it to a container.
    return DataBindingUtil.<CommentSubcommentItemBinding>inflate(inflater, R.layout.item_comment_sns_no_forward_subcomment, null, false, bindingComponent);
  }

  public static CommentSubcommentItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding for a view of this layout id; the view is expected to be the root of that
   * layout.
   */
  public static CommentSubcommentItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommentSubcommentItemBinding)bind(bindingComponent, view, R.layout.item_comment_sns_no_forward_subcomment);
  }
}
