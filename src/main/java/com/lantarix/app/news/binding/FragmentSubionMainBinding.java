/*
 * Abstract data binding for the fragment_subion_main layout. It exposes the action button, the
 * FrameLayout container and the TitleBar, and holds one bindable SubscriptionViewModel variable
 * whose setter a concrete subclass implements. Static factories inflate the layout or bind an
 * existing view through DataBindingUtil and cast the result to this type.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.subscription.viewmodel.SubscriptionViewModel;
import com.midenia.framework.view.TitleBar;

public abstract class FragmentSubionMainBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Protected so the concrete subclass can assign it in setViewModel. It stays null until a view
   * model is set, and getViewModel returns the stored reference.
   */
  @Bindable
  protected SubscriptionViewModel viewModel;

  /**
   * Only assigns the three views; the local field count comes from the subclass.
   */
  protected FragmentSubionMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, FrameLayout fragmentContainer,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.fragmentContainer = fragmentContainer;
    this.titlebar = titlebar;
  }

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Sets a new value for this variable.
   * @param viewModel The new value
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @NonNull
  public static FragmentSubionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.fragment_subion_main. With attachToRoot false, the caller adds the
    // returned root view itself.
    return (FragmentSubionMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subion_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment.
    return (FragmentSubionMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subion_main, null, false, component);
  }

  public static FragmentSubionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubionMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view. The cast assumes the view was inflated from
    // fragment_subion_main.
    return (FragmentSubionMainBinding)bind(component, view, R.layout.fragment_subion_main);
  }
}
