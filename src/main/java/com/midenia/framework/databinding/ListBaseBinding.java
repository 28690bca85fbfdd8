/*
 * Exposes the views of the fragment_list_base layout and provides static ways to obtain it. The
 * layout holds a recycler view inside a swipe-refresh container under a constraint layout, with
 * stubs for a title bar and an empty state. Every inflate overload ends in inflateInternal with
 * that layout id, and both bind overloads hand an existing view to the base bind lookup for the
 * same id. The overloads without a component argument pass DataBindingUtil's default component.
 * The view fields are set once in the constructor and never reassigned.
 */
package com.midenia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midenia.common.widget.recyclerview.HeaderAndFooterRecyclerView;
import com.midenia.framework.R;

public abstract class ListBaseBinding extends ViewDataBinding {

  /**
   * Assigned only by the constructor from the views the subclass resolved, so the same instance is
   * returned for the binding's whole lifetime.
   */
  @NonNull
  public final HeaderAndFooterRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held as proxies because the stubbed layouts are inflated only on demand; the proxy's binding
   * stays null until its stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy titleBarStub;

  @NonNull
  public final ConstraintLayout constraintLayout;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderAndFooterRecyclerView recyclerView, ConstraintLayout constraintLayout,
      SwipeRefreshLayout swipeRefreshLayout, ViewStubProxy titleBarStub, ViewStubProxy emptyStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBarStub = titleBarStub;
    this.emptyStub = emptyStub;
  }

  @NonNull
  public static ListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form using the default component; the four-argument form taking an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ListBaseBinding)ViewDataBinding.<ListBaseBinding>inflateInternal(inflater, R.layout.fragment_list_base, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate passes a null parent and false, so the inflated root comes back unattached to
    // any container.
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ListBaseBinding)ViewDataBinding.<ListBaseBinding>inflateInternal(inflater, R.layout.fragment_list_base, null, false, _bindingComponent);
  }

  public static ListBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBaseBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ListBaseBinding)bind(_bindingComponent, view, R.layout.fragment_list_base);
  }
}
