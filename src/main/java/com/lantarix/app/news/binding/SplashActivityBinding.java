/*
 * Declares the fields, the bindable variable and the factory methods shared by every binding of
 * the activity_splash layout, and leaves the variable setter to a subclass. The inflate overloads
 * either use a caller-supplied DataBindingComponent or fall back to the default one, and all of
 * them inflate R.layout.activity_splash. bind attaches to an already inflated view instead.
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
import com.lantarix.news.splash.model.AdStateViewModel;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplash;

  /**
   * Stored by the subclass setter and returned by getSplashData; it is null until set.
   */
  @Bindable
  protected AdStateViewModel mSplashData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected SplashActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
  }

  public abstract void setSplashData(@Nullable AdStateViewModel splashData);

  @Nullable
  public AdStateViewModel getSplashData() {
    return mSplashData;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SplashActivityBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the layout is inflated detached, so the caller must add the root view itself.
    return DataBindingUtil.<SplashActivityBinding>inflate(inflater, R.layout.activity_splash, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for the given view by the activity_splash layout id and casts it to
    // this type.
    return (SplashActivityBinding)bind(component, view, R.layout.activity_splash);
  }
}
