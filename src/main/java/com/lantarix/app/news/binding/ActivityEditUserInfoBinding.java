/*
 * Holds typed references to the views of the activity_edit_user_info layout, plus the
 * UserInfoEditViewModel bound to them. The static inflate overloads build the view tree through
 * DataBindingUtil, either under a parent or detached, and bind wraps a tree that already exists;
 * each returns an instance of a concrete subclass, because setViewModel has no body here. The
 * constructor only stores the views it is handed, so each view field is final and is set once per
 * instance. mViewModel is the one piece of mutable state: the subclass writes it, and getViewModel
 * reads it back.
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
import com.lantarix.news.my.view.HeaderView;
import com.lantarix.news.my.viewmodel.UserInfoEditViewModel;
import com.lantarix.news.view.TitleBar;

/**
 * The constructor is protected, so only subclasses and this package can call it; other callers
 * obtain instances through the static inflate and bind methods.
 */
public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText realNameEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView labelL;

  @NonNull
  public final TextView labelW;

  @NonNull
  public final TextView labelM;

  @NonNull
  public final TextView labelN;

  @NonNull
  public final TextView labelO;

  @NonNull
  public final TextView labelP;

  @NonNull
  public final TextView labelQ;

  @NonNull
  public final TextView labelR;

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
  public final TextView labelS;

  @NonNull
  public final TextView labelT;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView labelV;

  @NonNull
  public final TextView labelW2;

  @NonNull
  public final TextView labelX2;

  @NonNull
  public final TextView labelY2;

  @NonNull
  public final TextView labelZ2;

  @NonNull
  public final TextView labelAa;

  @NonNull
  public final TextView industryText;

  @NonNull
  public final TextView sexText;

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

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * The views must arrive in exactly this parameter order. Many of them share the type TextView or
   * View, so a swapped pair would still compile but would point a field at the wrong view.
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
   */
  protected ActivityEditUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText realNameEdit, AppCompatEditText emailEdit, Guideline guideline,
      HeaderView headerView, LinearLayout userInfoLayout, ConstraintLayout rootLayout,
      TitleBar titleBar, TextView labelL, TextView labelW, TextView labelM, TextView labelN,
      TextView labelO, TextView labelP, TextView labelQ, TextView labelR, TextView labelX,
      TextView labelY, TextView labelZ, TextView labelA, TextView labelB, TextView labelC,
      TextView labelS, TextView labelT, TextView addressText, TextView labelV, TextView labelW2,
      TextView labelX2, TextView labelY2, TextView labelZ2, TextView labelAa, TextView industryText,
      TextView sexText, TextView ukindNameText, TextView joinTimeText, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6, View divider7, View divider8,
      View divider9, View divider10, View divider11, View divider12, View divider13,
      View divider14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameEdit = realNameEdit;
    this.emailEdit = emailEdit;
    this.guideline = guideline;
    this.headerView = headerView;
    this.userInfoLayout = userInfoLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.labelL = labelL;
    this.labelW = labelW;
    this.labelM = labelM;
    this.labelN = labelN;
    this.labelO = labelO;
    this.labelP = labelP;
    this.labelQ = labelQ;
    this.labelR = labelR;
    this.labelX = labelX;
    this.labelY = labelY;
    this.labelZ = labelZ;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelS = labelS;
    this.labelT = labelT;
    this.addressText = addressText;
    this.labelV = labelV;
    this.labelW2 = labelW2;
    this.labelX2 = labelX2;
    this.labelY2 = labelY2;
    this.labelZ2 = labelZ2;
    this.labelAa = labelAa;
    this.industryText = industryText;
    this.sexText = sexText;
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
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  /**
   * Returns the stored field as is, so it is null whenever no model has been stored.
   */
  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout parameters and the returned root is not added to it.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because DataBindingUtil builds the binding registered for
   * R.layout.activity_edit_user_info. A non-null component supplies the binding adapters in place
   * of the default one.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so layout parameters declared on the layout's
   * root are not resolved against any container.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  /**
   * For a view tree that was already inflated from activity_edit_user_info; the default component
   * is used.
   */
  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's bind with this class's layout id, and casts the result to this
   * binding type.
   */
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
