/*
 * Abstract base binding for activity_user_login_info_edit that exposes fifteen views of a login
 * info edit form plus a bindable UserLoginInfoEditViewModel. The views include account, password
 * and confirm inputs, an agree check box, hint, error and save texts, and a title bar. Its inflate
 * and bindView overloads hand the layout id to DataBindingUtil or bind and cast the result. A
 * subclass fills the view fields through the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;
import com.lantarix.news.view.TitleBar;

public abstract class UserLoginInfoEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CheckBox agreeCheck;

    /**
     * There are four plain View dividers, and only their parameter position tells them apart.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final View dividerLast;
    /**
     * Read through getViewModel; writes go through the abstract setViewModel so that the subclass
     * can mark its bindings dirty.
     */
    @Bindable
    protected UserLoginInfoEditViewModel mViewModel;

    /**
     * Every view is positional and several share a type: three EditTexts, five TextViews and four
     * Views. Swapping two of the same type still compiles but wires the wrong widget to each
     * field.
     */
    protected UserLoginInfoEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       ImageView iconImage, TextView labelText, CheckBox agreeCheck, View dividerFirst, View dividerSecond,
                                       View dividerThird, EditText accountInput, EditText passwordInput,
                                       EditText confirmInput, TextView hintText, TextView errorText, TextView titleText, TitleBar titlebar,
                                       TextView saveText, View dividerLast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.agreeCheck = agreeCheck;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.hintText = hintText;
        this.errorText = errorText;
        this.titleText = titleText;
        this.titlebar = titlebar;
        this.saveText = saveText;
        this.dividerLast = dividerLast;
    }

    @Nullable
    public UserLoginInfoEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each subclass decides whether storing a new model also requests a rebind.
     */
    public abstract void setViewModel(@Nullable UserLoginInfoEditViewModel viewModel);

    @NonNull
    public static UserLoginInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserLoginInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the layout maps to a binding of another type.
        return ((UserLoginInfoEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_login_info_edit, root, attachToRoot, component));
    }

    @NonNull
    public static UserLoginInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserLoginInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent component) {
        // Passes a null parent with attachToRoot false, so the caller must attach the returned
        // root.
        return ((UserLoginInfoEditBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_login_info_edit, null, false, component));
    }

    public static UserLoginInfoEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserLoginInfoEditBinding bindView(@NonNull View view,
                                                    @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (UserLoginInfoEditBinding) bind(component, view, R.layout.activity_user_login_info_edit);
    }
    }
