/*
 * Declares the binding for the default_tow_way_data_binding layout with two untyped variables,
 * model and viewModel. Subclasses set them, and this class only reads them back. All static
 * inflate and bind overloads resolve to that one layout id, and the overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.midenia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midenia.framework.R;

public abstract class TwoWayDataBinding extends ViewDataBinding {

  /**
   * Typed as Object, so any value can be bound and callers must cast what getModel returns.
   */
  @Bindable
  protected Object model;

  @Bindable
  protected Object viewModel;

  protected TwoWayDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide whether storing a value also schedules a rebind; getModel only returns the
   * stored field.
   */
  public abstract void setModel(@Nullable Object model);

  @Nullable
  public Object getModel() {
    return model;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TwoWayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoWayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (TwoWayDataBinding)ViewDataBinding.<TwoWayDataBinding>inflateInternal(inflater, R.layout.default_tow_way_data_binding, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static TwoWayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoWayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false, so the root is returned unattached.
    return (TwoWayDataBinding)ViewDataBinding.<TwoWayDataBinding>inflateInternal(inflater, R.layout.default_tow_way_data_binding, null, false, _bindingComponent);
  }

  public static TwoWayDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoWayDataBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (TwoWayDataBinding)bind(_bindingComponent, view, R.layout.default_tow_way_data_binding);
  }
}
