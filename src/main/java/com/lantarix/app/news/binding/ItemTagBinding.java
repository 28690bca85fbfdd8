/*
 * Holds the inflated item_tag layout together with its one text view and a nullable string
 * variable, key, that a concrete subclass writes into that view. The static inflate overloads
 * build the layout through DataBindingUtil, either under an optional parent or detached, and with
 * either the default binding component or one the caller gives. The bind overloads wrap a view
 * that was already inflated from the same layout.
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

public abstract class ItemTagBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view found in the layout and only read after that.
     */
    @NonNull
    public final TextView tagText;
    /**
     * Written only by the subclass's setKey; getKey returns the stored value unchanged, including
     * null.
     */
    @Bindable
    protected String mKey;

    protected ItemTagBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    public abstract void setKey(@Nullable String key);

    @Nullable
    public String getKey() {
        return mKey;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; with attachToRoot false the parent only
        // supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent component) {
        // With a null parent and no attach, the returned root has no parent until the caller adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.item_tag, null, false, component);
    }

    public static ItemTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding bind(@NonNull View view
            , @Nullable DataBindingComponent component) {
        // The cast is needed because the library returns the general binding type, so the view
        // must come from item_tag.
        return (ItemTagBinding)bind(component, view, R.layout.item_tag);
    }
}
