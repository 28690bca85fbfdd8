/*
 * Declares the typed holder for the hot-search key list item: it exposes one TextView, keyText,
 * and keeps the SearchKey that the layout reads. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.item_hot_search_key. The bind overloads attach to a view
 * already inflated from that layout. Both results are cast to this type, so they rely on the
 * layout being bound to it. setSearchKey is abstract so the subclass can mark its state dirty and
 * schedule the pass that copies the key into keyText.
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

public abstract class HotSearchKeyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView keyText;
    /**
     * Holds the last value passed to setSearchKey, which getSearchKey returns; it is null until a
     * key is set or after null is passed.
     */
    @Bindable
    protected SearchKey searchKey;

    protected HotSearchKeyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView keyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
    }

    public abstract void setSearchKey(@Nullable SearchKey searchKey);

    @Nullable
    public SearchKey getSearchKey() {
        return searchKey;
    }

    /**
     * Overloads without a component argument pass the library's default DataBindingComponent. With
     * attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static HotSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (HotSearchKeyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_hot_search_key, root, attachToRoot, component);
    }

    @NonNull
    public static HotSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent component) {
        return (HotSearchKeyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_hot_search_key, null, false, component);
    }

    public static HotSearchKeyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotSearchKeyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (HotSearchKeyItemBinding)bind(component, view, R.layout.item_hot_search_key);
    }
}
