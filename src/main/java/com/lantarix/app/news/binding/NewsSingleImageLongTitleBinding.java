/*
 * Base type for the long-title single-image news row: it exposes the barrier, the included
 * extra-info binding, the image and the title as public fields and keeps the bound News item. Its
 * factories inflate item_news_single_image_long_title or bind an existing view of that layout
 * through DataBindingUtil, which supplies the concrete subclass. The overloads without a component
 * fall back to the default component, and setNews is left to the subclass.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class NewsSingleImageLongTitleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NewsLayoutExtraBinding layoutExtra;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected News news;

  protected NewsSingleImageLongTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, NewsLayoutExtraBinding layoutExtra, ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.layoutExtra = layoutExtra;
    // Makes the included binding a child of this one, so the two bind together.
    setContainedBinding(this.layoutExtra);
    this.image = image;
    this.title = title;
  }

  public abstract void setNews(@Nullable News news);

  /**
   * Returns the item last given to setNews, possibly null.
   */
  @Nullable
  public News getNews() {
    return news;
  }

  @NonNull
  public static NewsSingleImageLongTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleImageLongTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on this resource being item_news_single_image_long_title; attachToRoot
    // decides whether root gets the view.
    return (NewsSingleImageLongTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_image_long_title, root, attachToRoot, component);
  }

  @NonNull
  public static NewsSingleImageLongTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleImageLongTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view is returned detached.
    return (NewsSingleImageLongTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_image_long_title, null, false, component);
  }

  public static NewsSingleImageLongTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of item_news_single_image_long_title for the bind lookup to succeed.
   */
  public static NewsSingleImageLongTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (NewsSingleImageLongTitleBinding)bind(component, view, R.layout.item_news_single_image_long_title);
  }
}
