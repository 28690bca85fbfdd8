/*
 * Declares the long single-image post layout's image view, a flag text view, and two bindable
 * inputs, a URL and a Drawable. The getters read the fields back directly, while the abstract
 * setters let a subclass record changes and schedule a rebind. The static inflate and bind
 * overloads all reach layout_item_post_image_single_long through DataBindingUtil, substituting the
 * default component when none is passed.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

@SuppressWarnings("unused")
public abstract class PostImageSingleLongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Exposed so callers can reach the flag text view directly; no bindable input here feeds it.
   */
  @NonNull
  public final TextView flagText;

  /**
   * Changed only through the subclass's setUrl; getUrl returns it unchanged, null included.
   */
  @Bindable
  protected String mUrl;

  /**
   * Forwarded by the subclass to the image loader along with the URL.
   */
  @Bindable
  protected Drawable imageDrawable;

  protected PostImageSingleLongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView flagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.flagText = flagText;
  }

  /**
   * The subclass stores the URL and marks it dirty. Bypassing this by writing mUrl leaves the
   * image and container visibility stale.
   */
  public abstract void setUrl(@Nullable String Url);

  public @Nullable String getUrl() {
    return mUrl;
  }

  public abstract void setImageDrawable(@Nullable Drawable imageDrawable);

  public @Nullable Drawable getImageDrawable() {
    return imageDrawable;
  }

  @NonNull
  public static PostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Parent and attach flag pass through unchanged; the layout id decides that the result is this
    // binding type.
    return (PostImageSingleLongBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_single_long, root, attachToRoot, component);
  }

  @NonNull
  public static PostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostImageSingleLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is returned detached (null parent, attachToRoot false) for the caller to add.
    return (PostImageSingleLongBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_image_single_long, null, false, component);
  }

  public static PostImageSingleLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostImageSingleLongBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root of layout_item_post_image_single_long; another layout's root would yield a
    // different binding class.
    return ViewDataBinding.<PostImageSingleLongBinding>bind(component, view, R.layout.layout_item_post_image_single_long);
  }
}
