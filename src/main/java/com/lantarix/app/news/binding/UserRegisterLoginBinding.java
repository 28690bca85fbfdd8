/*
 * Abstract data binding class for the activity_user_register_login layout: it exposes the layout's
 * FrameLayout and a LoginViewModel variable, and gives static ways to inflate or bind that layout.
 * The inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * to the matching overload. The overloads with no parent inflate with a null root and attachToRoot
 * false. Storing the model is left to the subclass's setViewModel.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.LoginViewModel;

public abstract class UserRegisterLoginBinding extends ViewDataBinding {

    @Bindable
    protected LoginViewModel mViewModel;
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final FrameLayout container;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the subclass maps
     * the container view and passes it in.
     */
    protected UserRegisterLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
    @NonNull
    public static UserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the returned view tree is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserRegisterLoginBinding>inflate(inflater, R.layout.activity_user_register_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the inflated view unattached, so the caller
        // must add binding.getRoot() itself.
        return DataBindingUtil.<UserRegisterLoginBinding>inflate(inflater, R.layout.activity_user_register_login, null, false, bindingComponent);
    }
    public static UserRegisterLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserRegisterLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_user_register_login, because the lookup
        // is keyed by that layout id.
        return (UserRegisterLoginBinding) bind(bindingComponent, view, R.layout.activity_user_register_login);
    }
}
