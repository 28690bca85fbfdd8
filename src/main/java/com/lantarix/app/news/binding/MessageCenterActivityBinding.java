/*
 * Declares the typed binding for activity_message_center. It exposes the app bar, three BadgeView
 * counters, two empty-state TextViews, a comment label, a SwipeRefreshLayout and a TitleBar as
 * final fields, plus a bindable MessageCenterViewModel. The concrete subclass supplies
 * setViewModel and all binding logic; this class only keeps the views it is handed. Every inflate
 * and bind overload resolves to the same layout id, using DataBindingUtil's default component when
 * none is passed.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allenliu.badgeview.BadgeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.MessageCenterViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class MessageCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BadgeView friendMessagesBadge;

  @NonNull
  public final TextView emptyViewLeft;

  @NonNull
  public final BadgeView notificationsBadge;

  @NonNull
  public final TextView emptyViewRight;

  @NonNull
  public final BadgeView likesBadge;

  @NonNull
  public final TextView snsCommentLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set by the subclass's setViewModel, which also marks the binding dirty. getViewModel returns
   * the reference unchanged, and it is null before a model is set.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  /**
   * Argument order must match the subclass's super call, which takes each view from a fixed slot
   * of the bindings array. Swapping two views of the same type, such as two badges, would still
   * compile but bind the wrong widget.
   */
  protected MessageCenterActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BadgeView friendMessagesBadge,
      TextView emptyViewLeft, BadgeView notificationsBadge, TextView emptyViewRight,
      BadgeView likesBadge, TextView snsCommentLabel, SwipeRefreshLayout swipeRefreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.friendMessagesBadge = friendMessagesBadge;
    this.emptyViewLeft = emptyViewLeft;
    this.notificationsBadge = notificationsBadge;
    this.emptyViewRight = emptyViewRight;
    this.likesBadge = likesBadge;
    this.snsCommentLabel = snsCommentLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building this layout's binding type. attachToRoot decides
    // whether the new view is added to root.
    return (MessageCenterActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching; placing the root view is up to the caller.
    return (MessageCenterActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_center, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it goes through bindView with the default
   * component.
   */
  public static MessageCenterActivityBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the view.
   */
  public static MessageCenterActivityBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MessageCenterActivityBinding) bind(component, view, R.layout.activity_message_center);
  }
}
