/*
 * Declares the view handle for the ad row layout item_news_ad_image: a root container, an image,
 * two alternative tag labels and a source text, all bound from one News value. Static inflate and
 * bind helpers return an instance for a new or an existing view. The subclass implements setNews
 * and updates the views on a later rebind pass.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class ItemNewsAdImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * normalTag and adTag receive opposite visibility flags derived from the same news value.
   */
  @NonNull
  public final TextView normalTag;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView source;

  /**
   * Last value given to setNews, returned unchanged by getNews; null is allowed.
   */
  @Bindable
  protected News mNews;

  protected ItemNewsAdImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView normalTag, TextView adTag, TextView source) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.normalTag = normalTag;
    this.adTag = adTag;
    this.source = source;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ItemNewsAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Root only provides layout parameters when attachToRoot is false; the cast relies on
    // item_news_ad_image mapping to a subclass of this type.
    return (ItemNewsAdImageBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_ad_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so no container layout parameters apply until the row is added.
    return (ItemNewsAdImageBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_ad_image, null, false, component);
  }

  public static ItemNewsAdImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsAdImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from item_news_ad_image instead of creating one.
    return (ItemNewsAdImageBinding)bind(component, view, R.layout.item_news_ad_image);
  }
}
