/*
 * Holds the views of the item_subion_image_multi layout: three image views, two included
 * sub-layouts exposed as their own bindings, and one bindable Feed. Static factories inflate the
 * layout or bind an existing view through DataBindingUtil and cast the result to this type. The
 * concrete subclass supplies the views and implements setFeed, and its binding pass passes data
 * from the feed on to the two included bindings.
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

public abstract class ItemSubionImageMultiBinding extends ViewDataBinding {
  @NonNull
  public final RecommendTopBinding recommendTop;
  @NonNull
  public final NewsLayoutExtraBinding extraLayout;
  @NonNull
  public final ImageView imageOne;
  @NonNull
  public final ImageView imageTwo;
  @NonNull
  public final ImageView imageThree;
  /**
   * Null until setFeed runs; getFeed returns the stored value.
   */
  @Bindable
  protected Feed feed;

  protected ItemSubionImageMultiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecommendTopBinding recommendTop, NewsLayoutExtraBinding extraLayout, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTop = recommendTop;
    // Registers the included binding as contained by this one, so rebind requests from the include
    // are routed through this binding.
    setContainedBinding(this.recommendTop);
    this.extraLayout = extraLayout;
    // The extra layout is registered the same way.
    setContainedBinding(this.extraLayout);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return feed;
  }

  @NonNull
  public static ItemSubionImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflating with a parent and attachToRoot true adds the root to that parent; the layout id
    // and the cast must agree.
    return (ItemSubionImageMultiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_image_multi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubionImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent.
    return (ItemSubionImageMultiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_image_multi, null, false, component);
  }

  public static ItemSubionImageMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubionImageMultiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from item_subion_image_multi.
    return (ItemSubionImageMultiBinding)bind(component, view, R.layout.item_subion_image_multi);
  }
}
