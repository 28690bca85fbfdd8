/*
 * Declares the views of the fragment_indicator_publish layout and the static ways to obtain a
 * binding for it. Each inflate or bind overload without a component fills in DataBindingUtil's
 * default component and delegates to its two-argument or four-argument partner. Every path ends in
 * a call keyed by R.layout.fragment_indicator_publish, and the result is cast to this type. The
 * views themselves come from a subclass through the protected constructor.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public abstract class IndicatorPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentNumText;

  @NonNull
  public final AppCompatImageView emotionImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  /**
   * Subclasses pass in views they have already looked up. The fields are final, so each reference
   * stays fixed for the life of the binding, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected IndicatorPublishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView contentNumText, AppCompatImageView emotionImage, AppCompatImageView imageView,
      ConstraintLayout rootLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNumText = contentNumText;
    this.emotionImage = emotionImage;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
  }

  @NonNull
  public static IndicatorPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters and
    // the inflated view is not added to it.
    return (IndicatorPublishBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_publish, root, attachToRoot, component);
  }

  @NonNull
  public static IndicatorPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null here, so the inflated root gets no layout parameters from a parent and
    // stays detached.
    return (IndicatorPublishBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_publish, null, false, component);
  }

  public static IndicatorPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IndicatorPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_indicator_publish. If the layout
    // differs, the helper's result will not be this type.
    return (IndicatorPublishBinding)bind(component, view, R.layout.fragment_indicator_publish);
  }
}
