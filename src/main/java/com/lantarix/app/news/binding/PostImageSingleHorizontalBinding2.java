/*
 * Declares the horizontal single-image post layout's image view together with a bindable URL and
 * Drawable for a subclass to apply. Reads go straight to the stored fields through getUrl and
 * getImageDrawable. Writes go through abstract setters so the subclass can flag the change and
 * request a rebind. Every static inflate or bind overload targets
 * layout_item_post_image_single_horizontal via DataBindingUtil and falls back to the default
 * component when none is passed.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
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

@SuppressWarnings("unused")
public abstract class PostImageSingleHorizontalBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Set only through the subclass's setUrl; getUrl returns it as stored, including null.
   */
  @Bindable
  protected String mUrl;

  /**
   * Handed to the image loader by the subclass together with the URL.
   */
  @Bindable
  protected Drawable imageDrawable;

  protected PostImageSingleHorizontalBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The subclass must both store the value and flag it dirty; writing mUrl directly would not
   * reach the views.
   */
  public abstract void setUrl(@Nullable String Url);

  public @Nullable String getUrl() {
    return mUrl;
  }

  /**
   * Same contract as setUrl: the subclass records the change and requests a rebind.
   */
  public abstract void setImageDrawable(@Nullable Drawable imageDrawable);

  public @Nullable Drawable getImageDrawable() {
    return imageDrawable;
  }

  @NonNull
  public static PostImageSingleHorizontalBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageSingleHorizontalBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the layout id selecting this binding's implementation; parent and attach
    // flag pass through unchanged.
    return (PostImageSingleHorizontalBinding2) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_single_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static PostImageSingleHorizontalBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageSingleHorizontalBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached root (null parent, attachToRoot false) that the caller must attach
    // itself.
    return (PostImageSingleHorizontalBinding2) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_single_horizontal, null, false, component);
  }

  public static PostImageSingleHorizontalBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostImageSingleHorizontalBinding2 bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The given view must be the root of layout_item_post_image_single_horizontal for the cast to
    // this type to hold.
    return ViewDataBinding.<PostImageSingleHorizontalBinding2>bind(component, view, R.layout.layout_item_post_image_single_horizontal);
  }
}
