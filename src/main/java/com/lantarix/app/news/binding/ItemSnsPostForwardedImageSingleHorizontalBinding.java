/*
 * Declares the binding for the item_sns_post_forwarded_image_single_horitontal layout. It holds
 * the image, the text content view, the forwarded container, the top and bottom include bindings,
 * and the bindable post. setPost is left to a subclass. The static inflate and bind methods go
 * through DataBindingUtil with that layout and use the default component when none is passed.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;

/**
 * Abstract: setPost and the binding logic are supplied by a subclass.
 */
public abstract class ItemSnsPostForwardedImageSingleHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImage;

  @NonNull
  public final LayoutItemPostBottomBinding layoutBottom;

  @NonNull
  public final ConstraintLayout forwardedLayout;

  @NonNull
  public final LayoutItemPostTopBinding layoutTop;

  @NonNull
  public final PostContentView content;

  /**
   * Set by the subclass's setPost and returned by getPost; null until a post is set.
   */
  @Bindable
  protected Post mPost;

  protected ItemSnsPostForwardedImageSingleHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView mImage, LayoutItemPostBottomBinding layoutBottom,
      ConstraintLayout forwardedLayout, LayoutItemPostTopBinding layoutTop, PostContentView content) {
    // _localFieldCount tells the base class how many fields it may observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImage = mImage;
    this.layoutBottom = layoutBottom;
    // Each include is linked to this binding so its rebind requests go through this binding.
    setContainedBinding(this.layoutBottom);
    this.forwardedLayout = forwardedLayout;
    this.layoutTop = layoutTop;
    setContainedBinding(this.layoutTop);
    this.content = content;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.item_sns_post_forwarded_image_single_horitontal producing a
    // binding of this type.
    return (ItemSnsPostForwardedImageSingleHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_forwarded_image_single_horitontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so parent layout params are not applied to the root
    // view.
    return (ItemSnsPostForwardedImageSingleHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_forwarded_image_single_horitontal, null, false, component);
  }

  public static ItemSnsPostForwardedImageSingleHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsPostForwardedImageSingleHorizontalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from this layout instead of inflating a new one.
    return (ItemSnsPostForwardedImageSingleHorizontalBinding)bind(component, view, R.layout.item_sns_post_forwarded_image_single_horitontal);
  }
}
