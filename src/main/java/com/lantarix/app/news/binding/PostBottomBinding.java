/*
 * Declares the views of a post's footer (time, like, reply and share counts, liked users and five
 * EmoticonTextView lines) and the Post they display. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.layout_item_post_bottom, and bindView attaches to an
 * already inflated view. The view fields are final and are set by the subclass constructor. The
 * displayed post is kept in mPost; setPost is left abstract for the concrete binding to implement,
 * and getPost returns the stored value.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.view.EmoticonTextView;

public abstract class PostBottomBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPostTime;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView likeFlagView;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView likedUsersText;

  @NonNull
  public final EmoticonTextView contentText;

  @NonNull
  public final EmoticonTextView quoteText;

  @NonNull
  public final EmoticonTextView commentText;

  @NonNull
  public final EmoticonTextView replyContentText;

  @NonNull
  public final EmoticonTextView forwardContentText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView replyFlagText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected Post mPost;

  /**
   * All sixteen views are stored exactly as passed. The implementation takes each from a fixed
   * slot of its bindings array, so this argument order must match those casts.
   */
  protected PostBottomBinding(DataBindingComponent component, View root, int localFieldCount,
      Barrier barrierPostTime, TextView postTimeText, TextView likeFlagView,
      ConstraintLayout likeLayout, ConstraintLayout replyLayout, TextView likeCountText,
      TextView likedUsersText, EmoticonTextView contentText, EmoticonTextView quoteText,
      EmoticonTextView commentText, EmoticonTextView replyContentText,
      EmoticonTextView forwardContentText, TextView replyCountText, TextView replyFlagText,
      TextView shareCountText, TextView timeText) {
    super(component, root, localFieldCount);
    this.barrierPostTime = barrierPostTime;
    this.postTimeText = postTimeText;
    this.likeFlagView = likeFlagView;
    this.likeLayout = likeLayout;
    this.replyLayout = replyLayout;
    this.likeCountText = likeCountText;
    this.likedUsersText = likedUsersText;
    this.contentText = contentText;
    this.quoteText = quoteText;
    this.commentText = commentText;
    this.replyContentText = replyContentText;
    this.forwardContentText = forwardContentText;
    this.replyCountText = replyCountText;
    this.replyFlagText = replyFlagText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  /**
   * Left abstract so the concrete binding decides how a new post triggers a rebind. The parameter
   * may be null.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static PostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PostBottomBinding>inflate(inflater, R.layout.layout_item_post_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static PostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return DataBindingUtil.<PostBottomBinding>inflate(inflater, R.layout.layout_item_post_bottom, null, false, component);
  }

  public static PostBottomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostBottomBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding found for the view. Throws ClassCastException if that view's binding is
    // not a PostBottomBinding.
    return (PostBottomBinding)bind(component, view, R.layout.layout_item_post_bottom);
  }
}
