/*
 * Base type for the single-image news row: it holds the layout's views as public fields and the
 * bound News item, and offers factories that inflate item_news_single_image or bind an existing
 * view of it. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind, which return
 * the concrete subclass, and the overloads without a component use the default one. setNews is
 * left to that subclass, which also schedules the rebind.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class NewsSingleImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NewsLayoutExtraBinding layoutExtra;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected News news;

  protected NewsSingleImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, NewsLayoutExtraBinding layoutExtra, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.layoutExtra = layoutExtra;
    // Registers the included binding as a child of this one, so it is bound together with its
    // container.
    setContainedBinding(this.layoutExtra);
    this.image = image;
    this.title = title;
  }

  public abstract void setNews(@Nullable News news);

  /**
   * Returns whatever setNews last stored, which may be null.
   */
  @Nullable
  public News getNews() {
    return news;
  }

  @NonNull
  public static NewsSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because the resource is item_news_single_image; with attachToRoot true
    // the new view is added to root.
    return (NewsSingleImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row is inflated detached and is not added to any group.
    return (NewsSingleImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_image, null, false, component);
  }

  public static NewsSingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_news_single_image layout, since bind matches it against
   * that resource id.
   */
  public static NewsSingleImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NewsSingleImageBinding)bind(component, view, R.layout.item_news_single_image);
  }
}
