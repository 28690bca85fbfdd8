/*
 * Binds the search main layout, exposing its divider view, its DachshundTabLayout and its
 * ViewPager as final fields. It declares no bindable variables, so binding pushes nothing into
 * these views. The inflate overloads load R.layout.fragment_search_main through DataBindingUtil,
 * and the bindView overloads wrap a view that is already inflated. Overloads without a component
 * use DataBindingUtil's default one.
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
import androidx.viewpager.widget.ViewPager;

import com.lantarix.app.news.R;
import com.lantarix.news.view.tablayout.DachshundTabLayout;

public abstract class FragmentSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final DachshundTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentSearchMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, DachshundTabLayout tabs, ViewPager viewPager) {
    // There are no bindable variables here, so FragmentSearchMainBindingImpl passes zero as the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the new
    // view is also added to root.
    return (FragmentSearchMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller must add getRoot() to a parent itself.
    return (FragmentSearchMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_main, null, false, component);
  }

  public static FragmentSearchMainBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchMainBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must have been inflated from fragment_search_main, because the layout id selects which
    // binding class is built.
    return (FragmentSearchMainBinding)bind(component, view, R.layout.fragment_search_main);
  }
}
