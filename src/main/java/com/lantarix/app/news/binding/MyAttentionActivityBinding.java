/*
 * Declares the typed binding for activity_my_attention, exposing a back ImageView, a
 * DachshundTabLayout and a ViewPager as final fields. There are no bindable variables, so there is
 * no view model accessor. Every inflate and bind overload resolves to the same layout id, and
 * those without a component argument use DataBindingUtil's default component.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lantarix.app.news.R;
import com.lantarix.news.view.tablayout.DachshundTabLayout;

public abstract class MyAttentionActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DachshundTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already cast by the subclass from fixed slots of the mapped bindings array,
   * so argument order must match that call.
   */
  protected MyAttentionActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, DachshundTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyAttentionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyAttentionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building this layout's binding type. attachToRoot decides
    // whether the new view is added to root.
    return (MyAttentionActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_attention, root, attachToRoot, component);
  }

  @NonNull
  public static MyAttentionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyAttentionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching; placing the view is up to the caller.
    return (MyAttentionActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_attention, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it goes through bindView with the default
   * component.
   */
  public static MyAttentionActivityBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the view.
   */
  public static MyAttentionActivityBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MyAttentionActivityBinding) bind(component, view, R.layout.activity_my_attention);
  }
}
