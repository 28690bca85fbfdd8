/*
 * Declares the views, the included bindings, the bindable News variable and the factory methods
 * for the activity_topic layout, and leaves setNews to a subclass. Two included layouts are
 * exposed as child bindings, topicDetailLayout and tvTitle, and the constructor registers each one
 * as contained in this binding. The inflate and bind overloads mirror each other: each either
 * takes a DataBindingComponent or uses DataBindingUtil's default, and all target
 * R.layout.activity_topic.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class TopicActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FragmentContainerView fragTopic;

  /**
   * This is the binding of an included layout rather than a view; the subclass sets its variables
   * from the outer News.
   */
  @NonNull
  public final TopicDetailBinding topicDetailLayout;

  /**
   * Despite the name, this is also an included layout's binding; the subclass sets its subscribed
   * state and title.
   */
  @NonNull
  public final NavigationLayoutBinding tvTitle;

  /**
   * Null until setNews is called.
   */
  @Bindable
  protected News mNews;

  protected TopicActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      FragmentContainerView fragTopic, TopicDetailBinding topicDetailLayout,
      NavigationLayoutBinding tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.fragTopic = fragTopic;
    this.topicDetailLayout = topicDetailLayout;
    // Registering the child routes its rebind requests through this binding.
    setContainedBinding(this.topicDetailLayout);
    this.tvTitle = tvTitle;
    setContainedBinding(this.tvTitle);
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TopicActivityBinding>inflate(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent; the caller attaches the root.
    return DataBindingUtil.<TopicActivityBinding>inflate(inflater, R.layout.activity_topic, null, false, component);
  }

  public static TopicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TopicActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the binding for the view by the activity_topic layout id and casts it to this type.
    return (TopicActivityBinding)bind(component, view, R.layout.activity_topic);
  }
}
