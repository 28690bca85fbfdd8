/*
 * Declares the typed holder for the search-history layout: an image, a list, the root, a flag
 * text, a plain view and a bindable SearchViewModel. A subclass constructor passes in every view
 * field. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_search_history. The bind overloads attach to a view already built from that
 * layout, and overloads without a component use DataBindingUtil.getDefaultComponent().
 * setViewModel is left to a subclass, which stores the model and schedules a rebind.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.search.viewmodel.SearchViewModel;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSearchFlag;

  @NonNull
  public final View view;

  /**
   * Holds the model written by the subclass's setViewModel; getViewModel returns it unchanged and
   * it is null until that call.
   */
  @Bindable
  protected SearchViewModel viewModel;

  protected FragmentSearchHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, RecyclerView recyclerView, ConstraintLayout rootLayout,
      TextView tvSearchFlag, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvSearchFlag = tvSearchFlag;
    this.view = view;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast succeeds only because the layout id maps to this binding type; with attachToRoot
    // false the returned root is not added to root.
    return (FragmentSearchHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller must add the returned root to a container itself.
    return (FragmentSearchHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_history, null, false, component);
  }

  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the layout id so the component can check that view was inflated from
    // fragment_search_history before building the binding.
    return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
  }
}
