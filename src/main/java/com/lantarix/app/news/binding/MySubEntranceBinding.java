/*
 * Abstract binding for layout_my_sub_entrance that exposes a RecyclerView and two TextViews and
 * declares no bindable variables. Every inflate and bind overload resolves to DataBindingUtil with
 * that layout id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;

public abstract class MySubEntranceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView allTextView;

  @NonNull
  public final TextView subTextView;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass reserves, 0 in the shown implementation.
   */
  protected MySubEntranceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView allTextView, TextView subTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.allTextView = allTextView;
    this.subTextView = subTextView;
  }

  @NonNull
  public static MySubEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MySubEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast works only if the layout inflates to a subclass of this binding; otherwise it
    // throws ClassCastException.
    return (MySubEntranceBinding) DataBindingUtil.inflate(inflater, R.layout.layout_my_sub_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static MySubEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MySubEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives an unattached root, and no parent layout params
    // are applied.
    return (MySubEntranceBinding) DataBindingUtil.inflate(inflater, R.layout.layout_my_sub_entrance, null, false, component);
  }

  public static MySubEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MySubEntranceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view hierarchy already built from layout_my_sub_entrance rather than inflating one.
    return (MySubEntranceBinding)bind(component, view, R.layout.layout_my_sub_entrance);
  }
}
