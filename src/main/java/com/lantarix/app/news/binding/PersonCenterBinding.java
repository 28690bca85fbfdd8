/*
 * Declares the twenty views of the fragment_person_center layout and a PersonCenterViewModel
 * variable for them. The static inflate and bind overloads pass that layout id to DataBindingUtil
 * or the ViewDataBinding helper, using the default component when none is given, and cast the
 * result to this type. A subclass supplies the views through the protected constructor. That
 * subclass must implement setViewModel, whose value getViewModel returns from mViewModel.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantarix.app.news.R;
import com.lantarix.news.my.view.HeaderView;
import com.lantarix.news.my.viewmodel.PersonCenterViewModel;

/**
 * The views include a custom HeaderView, a CardView and a SwipeRefreshLayout. The layout must
 * therefore produce views of exactly these classes for the casts in a subclass to succeed.
 */
public abstract class PersonCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected PersonCenterViewModel mViewModel;

  /**
   * Each argument is stored in the final field of the same name, in this exact order. A subclass
   * that swaps two views of the same type, such as two of the many TextViews, would compile but
   * display data in the wrong place.
   */
  protected PersonCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView editImage, HeaderView headerView, ImageButton settingsButton,
      ConstraintLayout contentLayout, CardView cardView, View divider, TextView nameText,
      SwipeRefreshLayout refreshLayout, TextView followCountText, TextView fansCountText,
      TextView likeCountText, TextView postCountText, TextView idText, TextView levelText,
      TextView signText, TextView genderText, TextView ageText, TextView nicknameText,
      RelativeLayout rootLayout) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable fields a subclass can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.editImage = editImage;
    this.headerView = headerView;
    this.settingsButton = settingsButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.divider = divider;
    this.nameText = nameText;
    this.refreshLayout = refreshLayout;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.postCountText = postCountText;
    this.idText = idText;
    this.levelText = levelText;
    this.signText = signText;
    this.genderText = genderText;
    this.ageText = ageText;
    this.nicknameText = nicknameText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations are expected to keep the model in mViewModel. Null is allowed.
   */
  public abstract void setViewModel(@Nullable PersonCenterViewModel viewModel);

  /**
   * Returns whatever the subclass last stored in mViewModel, or null if nothing has been stored.
   */
  @Nullable
  public PersonCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated view is
    // left unattached.
    return (PersonCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_person_center, root, attachToRoot, component);
  }

  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the root view and supply its layout
    // parameters.
    return (PersonCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_person_center, null, false, component);
  }

  public static PersonCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_person_center, or the cast to PersonCenterBinding fails.
   */
  public static PersonCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PersonCenterBinding)bind(component, view, R.layout.fragment_person_center);
  }
}
