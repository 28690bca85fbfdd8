/*
 * Declares the typed binding for the activity_industry layout. It exposes the inflated FrameLayout
 * and TitleBar as final fields and holds a bindable IndustryViewModel, whose setter the concrete
 * subclass supplies. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.IndustryViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class IndustryActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only by the subclass's setViewModel, and getViewModel hands it back unchanged, so it
   * stays null until a model is set.
   */
  @Bindable
  protected IndustryViewModel mViewModel;

  /**
   * Receives views the subclass has already picked out of the mapped bindings array and keeps them
   * as final fields. _localFieldCount tells the base class how many observable slots to track.
   */
  protected IndustryActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable IndustryViewModel viewModel);

  @Nullable
  public IndustryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IndustryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument overload, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndustryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil builds this binding type for R.layout.activity_industry.
    // When attachToRoot is true, the inflated view is added to root.
    return (IndustryActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_industry, root, attachToRoot, component);
  }

  @NonNull
  public static IndustryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndustryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching, leaving the caller to decide where the
    // root view goes.
    return (IndustryActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_industry, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it goes through bindView with the default
   * component.
   */
  public static IndustryActivityBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the given view.
   */
  public static IndustryActivityBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IndustryActivityBinding) bind(component, view, R.layout.activity_industry);
  }
}
