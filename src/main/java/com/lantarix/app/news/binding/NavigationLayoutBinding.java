/*
 * Abstract data binding for the include_navigation_layout layout. It keeps the six views found in
 * that layout as final public fields, along with the bindable title and subscribed values, and
 * offers static inflate and bind factories. Every inflate overload ends in DataBindingUtil.inflate
 * with the same layout id, and overloads that take no DataBindingComponent pass the default one.
 * The setters are abstract, so a concrete subclass decides how a new title or subscribed value
 * reaches the views; the getters here only return the last value stored.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

public abstract class NavigationLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Last subscribed value stored by the setter; it may be null, and getSubscribed returns it
     * unchanged.
     */
    @Bindable
    protected Boolean mSubscribed;
    @Bindable
    protected String mTitle;
    @NonNull
    public final android.widget.TextView subscribeButton;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Receives views the subclass has already resolved and stores each one once; _localFieldCount
     * goes to ViewDataBinding, which sizes its observable-field listener slots from it.
     */
    protected NavigationLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subscribeButton
        , android.widget.ImageView backButton
        , android.widget.ImageView shareButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View line
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeButton = subscribeButton;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.rootLayout = rootLayout;
        this.line = line;
        this.titleView = titleView;
    }
    public abstract void setSubscribed(@Nullable Boolean Subscribed);
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public Boolean getSubscribed() {
        return mSubscribed;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<NavigationLayoutBinding>inflate(inflater, com.lantarix.app.news.R.layout.include_navigation_layout, null, false, bindingComponent);
    }
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<NavigationLayoutBinding>inflate(inflater, com.lantarix.app.news.R.layout.include_navigation_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from include_navigation_layout instead of inflating a new one.
     */
    public static NavigationLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NavigationLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NavigationLayoutBinding)bind(bindingComponent, view, com.lantarix.app.news.R.layout.include_navigation_layout);
    }
}
