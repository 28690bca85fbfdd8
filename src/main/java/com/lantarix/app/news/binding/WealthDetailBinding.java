/*
 * Holds typed references to the views of the activity_wealth_detail layout, plus the
 * WealthViewModel bound to it, and offers static factories that inflate or bind that layout
 * through DataBindingUtil. The constructor is protected and setViewModel is abstract, so working
 * instances come from the subclass that these factories produce. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Overloads without a parent inflate with a null parent and
 * attachToRoot false. Callers keep the returned object to reach the views and to set the view
 * model, which later drives the amount text.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.WealthViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class WealthDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView historyCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView emptyHistoryText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountTipsText;

  @NonNull
  public final TextView rulesText;

  /**
   * Current view model, written only by the subclass's setViewModel; getViewModel returns null
   * until one is set or after null is passed.
   */
  @Bindable
  protected WealthViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, the slot it uses for the view model's gold text LiveData.
   */
  protected WealthDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView historyCard, SwipeRefreshLayout swipeRefreshLayout,
      TextView historyTitle, TitleBar titleBar, ImageView topBackground,
      TextView emptyHistoryText, TextView amountText, TextView amountTipsText,
      TextView rulesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.historyCard = historyCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.historyTitle = historyTitle;
    this.titleBar = titleBar;
    this.topBackground = topBackground;
    this.emptyHistoryText = emptyHistoryText;
    this.amountText = amountText;
    this.amountTipsText = amountTipsText;
    this.rulesText = rulesText;
  }

  public abstract void setViewModel(@Nullable WealthViewModel viewModel);

  @Nullable
  public WealthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WealthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WealthDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root, and the binding for it is
    // still returned.
    return DataBindingUtil.inflate(inflater, R.layout.activity_wealth_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent the root element's layout attributes have no parent to resolve against,
    // so the caller must supply layout params when adding the view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_wealth_detail, null, false, component);
  }

  public static WealthDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WealthDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_wealth_detail layout; the base bind looks
    // up the binding for that layout id and the result is cast to this type.
    return (WealthDetailBinding)bind(component, view, R.layout.activity_wealth_detail);
  }
}
