/*
 * Declares the binding type for the hot keyword row. It holds a SearchKey to display, a
 * SearchViewModel that handles clicks, and the one keyword TextView. Its static factories either
 * inflate item_history_hot_key or attach to an existing view. Overloads without a component
 * argument delegate using DataBindingUtil's default component.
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
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.search.viewmodel.SearchViewModel;

public abstract class HotKeyItemBinding extends ViewDataBinding {

    @Bindable
    protected SearchKey mSearchKey;

    /**
     * The implementation reads this field at click time, so a replaced handler takes effect on the
     * next click.
     */
    @Bindable
    protected SearchViewModel mClickHandler;

    /**
     * keywordText is the layout's only bound view.
     */
    protected HotKeyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView keywordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordText = keywordText;
    }

    /**
     * The implementation stores the key, marks it dirty and requests a rebind; a null key binds
     * null text.
     */
    public abstract void setSearchKey(@Nullable SearchKey searchKey);

    @Nullable
    public SearchKey getSearchKey() {
        return mSearchKey;
    }
    public abstract void setClickHandler(@Nullable SearchViewModel clickHandler);

    @Nullable
    public SearchViewModel getClickHandler() {
        return mClickHandler;
    }
    @NonNull
    public final TextView keywordText;
    @NonNull
    public static HotKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HotKeyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_history_hot_key, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HotKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static HotKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (HotKeyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_history_hot_key, null, false, bindingComponent);
    }

    public static HotKeyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotKeyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HotKeyItemBinding)bind(bindingComponent, view, R.layout.item_history_hot_key);
    }
}
