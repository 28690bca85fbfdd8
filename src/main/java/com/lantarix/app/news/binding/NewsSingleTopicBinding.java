/*
 * Base type for the single-topic news row: it exposes an image frame, a title and four text views
 * as public fields and keeps the bound News item. Unlike the image rows it has no included layout,
 * so no child binding is registered. Its factories inflate item_news_single_topic or bind an
 * existing view of it through DataBindingUtil, which supplies the concrete subclass, and setNews
 * is left to that subclass.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class NewsSingleTopicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView focusNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView displayTime;

  @Bindable
  protected News news;

  /**
   * Stores the views exactly as the subclass passes them; no included binding is registered, since
   * the layout has none.
   */
  protected NewsSingleTopicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageLayout, TextView tvAll, TextView focusNum, TextView title, TextView tvFlash,
      TextView displayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.tvAll = tvAll;
    this.focusNum = focusNum;
    this.title = title;
    this.tvFlash = tvFlash;
    this.displayTime = displayTime;
  }

  public abstract void setNews(@Nullable News news);

  /**
   * Returns the last item given to setNews, which may be null.
   */
  @Nullable
  public News getNews() {
    return news;
  }

  @NonNull
  public static NewsSingleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only for item_news_single_topic; attachToRoot decides whether root receives
    // the view.
    return (NewsSingleTopicBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_topic, root, attachToRoot, component);
  }

  @NonNull
  public static NewsSingleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSingleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and returns the view detached.
    return (NewsSingleTopicBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_single_topic, null, false, component);
  }

  public static NewsSingleTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of item_news_single_topic for bind to succeed.
   */
  public static NewsSingleTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NewsSingleTopicBinding)bind(component, view, R.layout.item_news_single_topic);
  }
}
