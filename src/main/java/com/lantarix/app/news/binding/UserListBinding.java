/*
 * Abstract base binding for the activity_user_list layout that holds the title bar, search bar and
 * fragment container views plus a bindable UserListViewModel. Its static inflate and bindView
 * overloads resolve the layout through DataBindingUtil or bind and cast the result. A subclass
 * supplies the views through the constructor and decides in setViewModel whether a new model
 * triggers a rebind.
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
import com.lantarix.news.view.SearchBar;
import com.lantarix.news.view.TitleBar;
import com.lantarix.news.workstation.interview.UserListViewModel;

public abstract class UserListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final TitleBar titlebar;
    @Bindable
    protected UserListViewModel mViewModel;

    /**
     * The views are positional; ContactListBinding passes its slot 3, 2 and 1 views here, in that
     * order.
     */
    protected UserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout fragmentContainer, SearchBar searchBar, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.searchBar = searchBar;
        this.titlebar = titlebar;
    }

    @Nullable
    public UserListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so that each subclass decides whether to mark itself dirty; ContactListBinding only
     * stores the model.
     */
    public abstract void setViewModel(@Nullable UserListViewModel viewModel);

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the layout resolves to a binding that is not a
        // UserListBinding.
        return ((UserListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_list, root, attachToRoot, component));
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ((UserListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_list, null, false, component));
    }

    public static UserListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserListBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from activity_user_list instead of inflating a new one.
        return (UserListBinding) bind(component, view, R.layout.activity_user_list);
    }
    }
