/*
 * Binds the share menu layout, whose root is a single RecyclerView exposed as shareList; no
 * bindable variables are declared. The inflate overloads load R.layout.fragment_share_menu through
 * DataBindingUtil, and the bindView overloads wrap an existing view. Both fall back to the default
 * component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;

public abstract class FragmentShareMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shareList;

  protected FragmentShareMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shareList) {
    // FragmentShareMenuBindingImpl passes zero local fields, because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareList = shareList;
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the list is added to root; otherwise root only supplies layout
    // parameters.
    return (FragmentShareMenuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached; the caller must add getRoot(), which is shareList itself, to a parent.
    return (FragmentShareMenuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_menu, null, false, component);
  }

  public static FragmentShareMenuBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareMenuBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be inflated from fragment_share_menu for the cast to hold.
    return (FragmentShareMenuBinding)bind(component, view, R.layout.fragment_share_menu);
  }
}
