/*
 * Abstract data binding for the fragment_user_register_login layout. It holds final references to
 * twenty-one views of that layout and one bindable LoginViewModel variable. The views are three
 * image views, several text views, a checkbox, three EditText inputs, five plain View dividers and
 * a ConstraintLayout. Static factories inflate the layout or bind an existing view through
 * DataBindingUtil and cast the result to this type. A concrete subclass calls the protected
 * constructor with the views it has located and implements setViewModel.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.LoginViewModel;

public abstract class FragmentUserRegisterLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRegisterTab;

  @NonNull
  public final TextView tvLoginTab;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerCode;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Held with its ConstraintLayout type, so constraint-specific calls on it need no cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerBottom;

  /**
   * Protected so the subclass's setViewModel can assign it. It is null until then, and
   * getViewModel returns the stored reference.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * The twenty-one views arrive in a fixed positional order. Several share a type (TextView, View,
   * EditText), so swapping two arguments of the same type would still compile but store the wrong
   * view in a field.
   */
  protected FragmentUserRegisterLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvRegisterTab, TextView tvLoginTab,
      ImageView ivLogo, TextView tvForgotPassword, TextView tvAgreement, CheckBox cbAgree,
      View dividerTop, View dividerPhone, View dividerCode, View dividerPassword,
      EditText etPhone, EditText etCode, EditText etPassword, ImageView ivClearPhone,
      TextView tvGetCode, TextView tvSubmit, TextView tvHint, TextView tvProtocol,
      ConstraintLayout rootLayout, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvRegisterTab = tvRegisterTab;
    this.tvLoginTab = tvLoginTab;
    this.ivLogo = ivLogo;
    this.tvForgotPassword = tvForgotPassword;
    this.tvAgreement = tvAgreement;
    this.cbAgree = cbAgree;
    this.dividerTop = dividerTop;
    this.dividerPhone = dividerPhone;
    this.dividerCode = dividerCode;
    this.dividerPassword = dividerPassword;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivClearPhone = ivClearPhone;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
    this.tvHint = tvHint;
    this.tvProtocol = tvProtocol;
    this.rootLayout = rootLayout;
    this.dividerBottom = dividerBottom;
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Sets a new value for this variable.
   * @param viewModel The new value
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static FragmentUserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that passes the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.fragment_user_register_login. When attachToRoot is true the new view is
    // added to root; otherwise root only supplies layout parameters.
    return (FragmentUserRegisterLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_register_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return (FragmentUserRegisterLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_register_login, null, false, component);
  }

  public static FragmentUserRegisterLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserRegisterLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout. The cast assumes it came from
    // fragment_user_register_login.
    return (FragmentUserRegisterLoginBinding)bind(component, view, R.layout.fragment_user_register_login);
  }
}
