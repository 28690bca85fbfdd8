/*
 * An abstract binding for the item_sns_post_image_multi layout. It exposes three image views, the
 * included top and bottom bindings and a bindable post. Its static inflate and bind overloads
 * resolve the concrete class by layout id through DataBindingUtil. The subclass supplies setPost,
 * which is what fills the three images and the includes.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;

public abstract class ImageMultiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final PostBottomBinding postBottom;

  @NonNull
  public final ItemPostTopBinding postTop;

  @Bindable
  protected Post post;

  /**
   * The three image views are stored as given. Only the two includes are registered with
   * setContainedBinding, because only they are bindings of their own.
   */
  protected ImageMultiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, PostBottomBinding postBottom,
      ItemPostTopBinding postTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.postBottom = postBottom;
    setContainedBinding(this.postBottom);
    this.postTop = postTop;
    setContainedBinding(this.postTop);
  }

  /**
   * Left abstract so the implementation can mark the post dirty and request a rebind under its own
   * flags.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return post;
  }

  @NonNull
  public static ImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the overload uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The layout id decides which binding class DataBindingUtil instantiates, and the result is
    // cast to this type.
    return DataBindingUtil.<ImageMultiBinding>inflate(inflater, R.layout.item_sns_post_image_multi, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent with attachToRoot false gives a detached root view without parent layout
    // params.
    return DataBindingUtil.<ImageMultiBinding>inflate(inflater, R.layout.item_sns_post_image_multi, null, false, _bindingComponent);
  }

  public static ImageMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageMultiBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    // The view is expected to be the root of item_sns_post_image_multi, since that layout id
    // selects the binding created.
    return (ImageMultiBinding)bind(_bindingComponent, view, R.layout.item_sns_post_image_multi);
  }
}
