/*
 * An abstract binding for the item_sns_post_forwarded_image_single_long layout. It exposes the
 * image, the container, the content view, the included top and bottom bindings and a bindable
 * post. Its static inflate and bind overloads go through DataBindingUtil, which returns the
 * concrete class for that layout id. Only setPost is left to the subclass, so a rebind can be
 * scheduled whenever the post changes.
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

public abstract class ForwardedImageSingleLongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forwardedImage;

  @NonNull
  public final PostBottomBinding postBottom;

  @NonNull
  public final ConstraintLayout forwardedContainer;

  @NonNull
  public final ItemPostTopBinding postTop;

  @NonNull
  public final PostContentView postContent;

  @Bindable
  protected Post post;

  /**
   * The views arrive already found by the subclass's mapping. Registering each include with
   * setContainedBinding ties it to this binding as a child.
   */
  protected ForwardedImageSingleLongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView forwardedImage, PostBottomBinding postBottom, ConstraintLayout forwardedContainer,
      ItemPostTopBinding postTop, PostContentView postContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardedImage = forwardedImage;
    this.postBottom = postBottom;
    setContainedBinding(this.postBottom);
    this.forwardedContainer = forwardedContainer;
    this.postTop = postTop;
    setContainedBinding(this.postTop);
    this.postContent = postContent;
  }

  /**
   * Implementations store the post, mark it dirty and request a rebind, rather than assigning the
   * field alone.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return post;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component.
   */
  @NonNull
  public static ForwardedImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForwardedImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The layout id selects which binding class DataBindingUtil creates, and the result is cast to
    // this type.
    return DataBindingUtil.<ForwardedImageSingleLongBinding>inflate(inflater, R.layout.item_sns_post_forwarded_image_single_long, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ForwardedImageSingleLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForwardedImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Passing a null parent with attachToRoot false inflates the layout detached, without layout
    // params from a parent.
    return DataBindingUtil.<ForwardedImageSingleLongBinding>inflate(inflater, R.layout.item_sns_post_forwarded_image_single_long, null, false, _bindingComponent);
  }

  public static ForwardedImageSingleLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForwardedImageSingleLongBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The view is expected to be the root of this layout, because the layout id passed here fixes
    // which binding is built.
    return (ForwardedImageSingleLongBinding)bind(_bindingComponent, view, R.layout.item_sns_post_forwarded_image_single_long);
  }
}
