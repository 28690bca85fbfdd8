/*
 * Abstract binding for the empty_whale_video layout that exposes an ImageView, a plain View and a
 * TextView, plus one bindable nullable Boolean named visible. The constructor stores the view
 * references supplied by the subclass. The static inflate and bind overloads go through
 * DataBindingUtil with R.layout.empty_whale_video and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.lantarix.app.news.binding;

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

public abstract class EmptyWhaleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goBack;

  /**
   * Declared as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View imageLayout;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected Boolean visible;

  protected EmptyWhaleVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView goBack, View imageLayout, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.imageLayout = imageLayout;
    this.tvContent = tvContent;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static EmptyWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the root is added to the parent or the parent only supplies
    // layout parameters.
    return (EmptyWhaleVideoBinding) DataBindingUtil.inflate(inflater, R.layout.empty_whale_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmptyWhaleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate with no parent; the caller is responsible for attaching the returned root
    // view.
    return (EmptyWhaleVideoBinding) DataBindingUtil.inflate(inflater, R.layout.empty_whale_video, null, false, bindingComponent);
  }

  public static EmptyWhaleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyWhaleVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from empty_whale_video instead of inflating a new one.
    return (EmptyWhaleVideoBinding)bind(bindingComponent, view, R.layout.empty_whale_video);
  }
}
