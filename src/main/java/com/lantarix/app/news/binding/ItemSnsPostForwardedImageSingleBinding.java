/*
 * Declares the binding for a forwarded post shown with one image. It holds the image, the text
 * content view, the forwarded container, the top and bottom include bindings, and the bindable
 * post. setPost is left to a subclass. The static inflate and bind methods get an instance through
 * DataBindingUtil for the item_sns_post_forwarded_image_single layout, using the default component
 * when none is given.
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

public abstract class ItemSnsPostForwardedImageSingleBinding extends ViewDataBinding {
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
   * Written by the subclass's setPost and read back by getPost; null until a post is set.
   */
  @Bindable
  protected Post mPost;

  protected ItemSnsPostForwardedImageSingleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView mImage, LayoutItemPostBottomBinding layoutBottom,
      ConstraintLayout forwardedLayout, LayoutItemPostTopBinding layoutTop, PostContentView content) {
    // _localFieldCount tells the base class how many fields this binding may observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImage = mImage;
    this.layoutBottom = layoutBottom;
    // setContainedBinding links each include to this binding, so a rebind request from the include
    // is routed through this binding.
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
  public static ItemSnsPostForwardedImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.item_sns_post_forwarded_image_single producing a binding of this
    // type.
    return (ItemSnsPostForwardedImageSingleBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_forwarded_image_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostForwardedImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view is inflated unattached, and layout params from a parent are not
    // applied to its root.
    return (ItemSnsPostForwardedImageSingleBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_forwarded_image_single, null, false, component);
  }

  public static ItemSnsPostForwardedImageSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsPostForwardedImageSingleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemSnsPostForwardedImageSingleBinding)bind(component, view, R.layout.item_sns_post_forwarded_image_single);
  }
}
