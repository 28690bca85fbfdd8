/*
 * Exposes typed views of the activity_edit_user_info_blue_whale layout, including a
 * CircleImageView avatar, together with the UserInfoEditViewModel bound to them. Callers obtain an
 * instance through the static inflate or bind methods; these go through DataBindingUtil, which
 * returns the concrete ActivityEditUserInfoBlueWhaleBindingImpl. That subclass implements
 * setViewModel and keeps the views in step with the model. Apart from mViewModel, every field is a
 * final view reference assigned once in the constructor.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.UserInfoEditViewModel;
import com.lantarix.news.view.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewModel is declared without a body. The constructor is protected, so other
 * code goes through the static factories.
 */
public abstract class ActivityEditUserInfoBlueWhaleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatEditText realNameEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView labelW;

  @NonNull
  public final TextView labelM;

  @NonNull
  public final TextView labelN;

  @NonNull
  public final TextView labelX;

  @NonNull
  public final TextView labelY;

  @NonNull
  public final TextView labelZ;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelT;

  @NonNull
  public final TextView labelU;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView industryText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView ukindNameText;

  @NonNull
  public final TextView joinTimeText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass passes its bindings array entries.
   * Because most parameters are TextView or View, a reordering compiles silently but binds the
   * wrong views.
   */
  protected ActivityEditUserInfoBlueWhaleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, AppCompatEditText realNameEdit,
      AppCompatEditText emailEdit, Guideline guideline, LinearLayout userInfoLayout,
      ConstraintLayout rootLayout, TitleBar titleBar, TextView labelW, TextView labelM,
      TextView labelN, TextView labelX, TextView labelY, TextView labelZ, TextView labelA,
      TextView labelB, TextView labelC, TextView labelT, TextView labelU, TextView sexText,
      TextView industryText, TextView companyText, TextView ukindNameText, TextView joinTimeText,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, View divider8, View divider9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.realNameEdit = realNameEdit;
    this.emailEdit = emailEdit;
    this.guideline = guideline;
    this.userInfoLayout = userInfoLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.labelW = labelW;
    this.labelM = labelM;
    this.labelN = labelN;
    this.labelX = labelX;
    this.labelY = labelY;
    this.labelZ = labelZ;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelT = labelT;
    this.labelU = labelU;
    this.sexText = sexText;
    this.industryText = industryText;
    this.companyText = companyText;
    this.ukindNameText = ukindNameText;
    this.joinTimeText = joinTimeText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
  }

  /**
   * Implemented by the subclass, which stores the model, marks its dirty flag and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  /**
   * Null until setViewModel has stored a model.
   */
  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shorthand for the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityEditUserInfoBlueWhaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil mapping R.layout.activity_edit_user_info_blue_whale to this
   * binding type. When attachToRoot is true the new tree is added to root; when it is false, root
   * only provides layout parameters.
   */
  @NonNull
  public static ActivityEditUserInfoBlueWhaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBlueWhaleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_user_info_blue_whale, root, attachToRoot, component);
  }

  /**
   * Detached inflation with the default component.
   */
  @NonNull
  public static ActivityEditUserInfoBlueWhaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller is responsible for placing getRoot() in the
   * hierarchy.
   */
  @NonNull
  public static ActivityEditUserInfoBlueWhaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBlueWhaleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_user_info_blue_whale, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityEditUserInfoBlueWhaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding's bind, which creates the binding for the view, and
   * casts the result.
   */
  public static ActivityEditUserInfoBlueWhaleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBlueWhaleBinding)bind(component, view, R.layout.activity_edit_user_info_blue_whale);
  }
}
