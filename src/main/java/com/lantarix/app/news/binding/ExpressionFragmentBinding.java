/*
 * Abstract binding for the fragment_expression layout, which holds an included
 * IndicatorPublishBinding and a KPSwitchPanelLinearLayout panel and exposes no bindable variables.
 * The constructor stores both and registers the included binding as contained, so the child's
 * rebind requests go through this binding. The static inflate and bind overloads pass
 * R.layout.fragment_expression to DataBindingUtil and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.lantarix.app.news.R;

public abstract class ExpressionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorPublishBinding indicatorPublish;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  protected ExpressionFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IndicatorPublishBinding indicatorPublish, KPSwitchPanelLinearLayout panelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorPublish = indicatorPublish;
    // Registration must follow the assignment, because it links the child binding that was just
    // stored to this parent.
    setContainedBinding(this.indicatorPublish);
    this.panelLayout = panelLayout;
  }

  @NonNull
  public static ExpressionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpressionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters for the root view.
    return (ExpressionFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_expression, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExpressionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpressionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate with no parent; the caller attaches the returned root.
    return (ExpressionFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_expression, null, false, bindingComponent);
  }

  public static ExpressionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExpressionFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from fragment_expression; the layout id selects the matching
    // subclass.
    return (ExpressionFragmentBinding)bind(bindingComponent, view, R.layout.fragment_expression);
  }
}
