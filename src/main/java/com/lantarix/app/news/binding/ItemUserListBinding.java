/*
 * Holds the item_user_list layout's name text view and user info view, together with two nullable
 * variables that a subclass draws into those views: a Boolean verified flag and a User. The
 * inflate overloads create the layout through DataBindingUtil, either attached to an optional
 * parent or detached, with the default binding component or one the caller gives. The bind
 * overloads wrap a view already inflated from this layout. Each variable has its own abstract
 * setter, so the subclass can record which one changed.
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

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;
import com.lantarix.news.view.user.UserInfoView;

public abstract class ItemUserListBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final UserInfoView userInfoView;
    /**
     * A boxed Boolean, so it is null until set.
     */
    @Bindable
    protected Boolean verified;
    /**
     * Stored by setUser; getUser returns it unchanged, including null.
     */
    @Bindable
    protected User user;

    protected ItemUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView nameView, UserInfoView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.userInfoView = userInfoView;
    }

    public abstract void setVerified(@Nullable Boolean verified);

    @Nullable
    public Boolean getVerified() {
        return verified;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return user;
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Both overloads that take a parent end here; with attachToRoot true, the view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent component) {
        // With a null parent and no attach, the returned root has no parent until the caller adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.item_user_list, null, false, component);
    }

    public static ItemUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserListBinding bind(@NonNull View view
            , @Nullable DataBindingComponent component) {
        // The view must come from item_user_list for this cast to hold.
        return (ItemUserListBinding)bind(component, view, R.layout.item_user_list);
    }
}
