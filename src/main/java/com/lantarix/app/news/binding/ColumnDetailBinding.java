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
import androidx.viewpager.widget.ViewPager;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.ColumnDetailViewModel;
import com.lantarix.news.view.ViewPagerCompatSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for R.layout.activity_column_detail. It holds the views as public final fields,
 * each set once in the constructor, plus the bindable view model. The concrete subclass supplies
 * the binding logic.
 */
public abstract class ColumnDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView imageBack;
  @NonNull
  public final ImageView imageBg;
  @NonNull
  public final ImageView flag;
  @NonNull
  public final ImageView flagSmall;
  @NonNull
  public final ImageView categoryIcon;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView introText;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final ViewPagerCompatSwipeRefreshLayout swipeRefresh;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView followButton;
  @NonNull
  public final TextView messageButton;
  /**
   * This field is written only through setViewModel and read back by getViewModel.
   */
  @Bindable
  protected ColumnDetailViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers LiveData in. The
   * views arrive in the order of this parameter list, and the subclass's casts must follow that
   * order.
   */
  protected ColumnDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar,
      CircleImageView avatar, androidx.appcompat.widget.Toolbar toolbar, TextView titleText,
      TextView subtitleText, ImageView imageBack, ImageView imageBg, ImageView flag,
      ImageView flagSmall, ImageView categoryIcon, TextView nameText, TextView introText,
      ViewPager viewPager, ViewPagerCompatSwipeRefreshLayout swipeRefresh,
      com.google.android.material.tabs.TabLayout tabLayout, ConstraintLayout contentLayout,
      TextView followButton, TextView messageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.flag = flag;
    this.flagSmall = flagSmall;
    this.categoryIcon = categoryIcon;
    this.nameText = nameText;
    this.introText = introText;
    this.viewPager = viewPager;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.followButton = followButton;
    this.messageButton = messageButton;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ColumnDetailViewModel viewModel);

  /**
   * Gets the ColumnDetailViewModel for this binding.
   *
   * @return The ColumnDetailViewModel this binding is assigned to, or null if not assigned.
   */
  @Nullable
  public ColumnDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates the view for this binding along with the given {@link LayoutInflater} and {@link ViewGroup}.
   *
   * @param inflater The LayoutInflater used when inflating the binding.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
   * @return The ViewDataBinding corresponding to the inflated view.
   */
  @NonNull
  public static ColumnDetailBinding inflateColumnDetail(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the default component from DataBindingUtil. Call the four-argument overload to
    // pass a specific component.
    return inflateColumnDetail(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view for this binding along with the given {@link LayoutInflater} and {@link ViewGroup}.
   *
   * @param inflater The LayoutInflater used when inflating the binding.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The ViewDataBinding corresponding to the inflated view.
   */
  @NonNull
  public static ColumnDetailBinding inflateColumnDetail(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    return androidx.databinding.DataBindingUtil.<ColumnDetailBinding>inflate(inflater, R.layout.activity_column_detail, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the view for this binding along with the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used when inflating the binding.
   * @return The ViewDataBinding corresponding to the inflated view.
   */
  @NonNull
  public static ColumnDetailBinding inflateColumnDetail(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply layout parameters declared on the XML root. Use
    // an overload that takes a parent when those parameters matter.
    return inflateColumnDetail(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view for this binding along with the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used when inflating the binding.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The ViewDataBinding corresponding to the inflated view.
   */
  @NonNull
  public static ColumnDetailBinding inflateColumnDetail(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated detached, with a null parent and attachToParent false, so the caller
    // must add the root view itself.
    return (ColumnDetailBinding)androidx.databinding.DataBindingUtil.<ColumnDetailBinding>inflate(inflater, R.layout.activity_column_detail, null, false, bindingComponent);
  }

  /**
   * Binds the given View to a new ColumnDetailBinding instance.
   *
   * @param view The root view of the layout.
   * @return The bound ColumnDetailBinding.
   */
  public static ColumnDetailBinding bindColumnDetail(@NonNull View view) {
    return bindColumnDetail(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given View to a new ColumnDetailBinding instance.
   *
   * @param view The root view of the layout.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The bound ColumnDetailBinding.
   */
  public static ColumnDetailBinding bindColumnDetail(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_column_detail layout. The result is cast
    // to this type.
    return (ColumnDetailBinding)bind(bindingComponent, view, R.layout.activity_column_detail);
  }
}
