/*
 * Holds typed references to the views of the activity_add_address_book layout, together with the
 * PersonEditViewModel the layout binds to. The views are the inputs for name, phone, company,
 * email, address and remark, their labels, an avatar image, a contact button, a submit button, and
 * the scroll and layout containers. The static inflate methods build the view tree through
 * DataBindingUtil and return this binding. The bindView methods attach a binding to a tree that
 * already exists. Because setModel is abstract, a concrete subclass decides how a new model
 * reaches the views, while getModel only reads back the stored field.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.lib.ExpendedEditText;
import com.lantarix.lib.LimitEditText;
import com.lantarix.news.view.CustomRoundAngleImageView;
import com.lantarix.news.view.TitleBar;
import com.lantarix.news.workstation.interview.PersonEditViewModel;

public abstract class ActivityAddAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final LimitEditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ExpendedEditText remarkEdit;

  @NonNull
  public final LimitEditText companyEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final LimitEditText addressEdit;

  @NonNull
  public final ImageButton contactButton;

  @NonNull
  public final CustomRoundAngleImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tagLabel;

  @Bindable
  protected PersonEditViewModel mModel;

  /**
   * Called by a subclass with views it has already located in the inflated tree. Each argument is
   * stored unchanged in its final field, so the references are fixed for the binding's lifetime.
   * The local field count goes to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityAddAddressBookBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, LimitEditText nameEdit, EditText phoneEdit,
      ExpendedEditText remarkEdit, LimitEditText companyEdit, EditText emailEdit,
      LimitEditText addressEdit, ImageButton contactButton, CustomRoundAngleImageView avatarImage,
      ConstraintLayout contentLayout, LinearLayout buttonLayout, NestedScrollView scrollView,
      TitleBar titleBar, TextView nameLabel, TextView phoneLabel, TextView emailLabel,
      TextView companyLabel, TextView addressLabel, TextView remarkLabel, TextView titleLabel,
      TextView tagLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.companyEdit = companyEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.contactButton = contactButton;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.companyLabel = companyLabel;
    this.addressLabel = addressLabel;
    this.remarkLabel = remarkLabel;
    this.titleLabel = titleLabel;
    this.tagLabel = tagLabel;
  }

  /**
   * Declared abstract so that a concrete subclass supplies how a model is applied to the views;
   * the parameter is annotated as nullable.
   */
  public abstract void setModel(@Nullable PersonEditViewModel model);

  @Nullable
  public PersonEditViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil, which is null when none
   * has been set.
   */
  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view; with
   * true, the new tree is also added to root.
   */
  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddAddressBookBinding>inflate(inflater, R.layout.activity_add_address_book, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddAddressBookBinding>inflate(inflater, R.layout.activity_add_address_book, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_add_address_book.
   */
  public static ActivityAddAddressBookBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddAddressBookBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result of bind is cast to this type, so the layout id passed here fixes which binding
    // class is expected for the view.
    return (ActivityAddAddressBookBinding)bind(bindingComponent, view, R.layout.activity_add_address_book);
  }
}
