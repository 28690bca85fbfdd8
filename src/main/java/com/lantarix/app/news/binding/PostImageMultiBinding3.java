/*
 * Holds the three image views of the multi-image post layout and the list of image URLs that feeds
 * them. The actual rebinding is left to a concrete subclass that implements setImageUrls. Callers
 * get an instance through the static inflate overloads, which all end in DataBindingUtil.inflate
 * with layout_item_post_image_multi, or through bind on a view that is already inflated. Each
 * overload without a component argument substitutes DataBindingUtil.getDefaultComponent().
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

import java.util.List;

@SuppressWarnings("unused")
public abstract class PostImageMultiBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Written by the subclass setter and read back during its binding pass; getImageUrls returns
   * this field as stored, so it can be null before any list is set.
   */
  @Bindable
  protected List<String> imageUrls;

  protected PostImageMultiBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  /**
   * Abstract so the implementing class can store the list and also mark it dirty. Assigning the
   * field directly would leave the views stale, because the binding pass runs only when a dirty
   * bit is set.
   */
  public abstract void setImageUrls(@Nullable List<String> imageUrls);

  public @Nullable List<String> getImageUrls() {
    return imageUrls;
  }

  @NonNull
  public static PostImageMultiBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageMultiBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root and attachToRoot arguments pass through unchanged. The cast holds because the
    // layout id selects which binding class DataBindingUtil creates.
    return (PostImageMultiBinding3) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_multi, root, attachToRoot, component);
  }

  @NonNull
  public static PostImageMultiBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageMultiBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy itself.
    return (PostImageMultiBinding3) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_multi, null, false, component);
  }

  public static PostImageMultiBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostImageMultiBinding3 bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view, which must be the root of layout_item_post_image_multi, since that
    // layout id decides the binding class that is created.
    return ViewDataBinding.<PostImageMultiBinding3>bind(component, view, R.layout.layout_item_post_image_multi);
  }
}
