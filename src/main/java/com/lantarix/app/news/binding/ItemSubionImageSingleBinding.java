/*
 * Holds the views of the item_subion_image_single layout: one image view, two included sub-layouts
 * exposed as their own bindings, and a bindable Feed. Static factories inflate the layout or bind
 * an existing view through DataBindingUtil or ViewDataBinding.bind, then cast the result to this
 * type. The subclass registered for that layout supplies the views and implements setFeed.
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
import com.lantarix.news.model.Feed;

public abstract class ItemSubionImageSingleBinding extends ViewDataBinding {
  @NonNull
  public final RecommendTopBinding recommendTop;
  @NonNull
  public final NewsLayoutExtraBinding extraLayout;
  @NonNull
  public final ImageView singleImage;
  /**
   * Null until a subclass's setFeed stores a value.
   */
  @Bindable
  protected Feed feed;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the includes and the image view are
   * supplied by the subclass from its mapped views.
   */
  protected ItemSubionImageSingleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecommendTopBinding recommendTop, NewsLayoutExtraBinding extraLayout,
      ImageView singleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTop = recommendTop;
    // Marks each include as contained by this binding, so its rebind requests go through this one.
    setContainedBinding(this.recommendTop);
    this.extraLayout = extraLayout;
    setContainedBinding(this.extraLayout);
    this.singleImage = singleImage;
  }

  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return feed;
  }

  @NonNull
  public static ItemSubionImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so globally installed binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemSubionImageSingleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_image_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubionImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached.
    return (ItemSubionImageSingleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_image_single, null, false, component);
  }

  public static ItemSubionImageSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubionImageSingleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Meant for a view inflated from item_subion_image_single.
    return (ItemSubionImageSingleBinding)bind(component, view, R.layout.item_subion_image_single);
  }
}
