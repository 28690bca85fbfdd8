/*
 * Declares the typed holder for the industry list item, exposing an ImageView named image and a
 * TextView named nameText, and keeping the UserIndustry that the layout reads. The inflate
 * overloads inflate R.layout.item_industry_list through DataBindingUtil with the given or default
 * DataBindingComponent. The bind overloads attach to an existing view from that layout.
 * setIndustry is abstract so the subclass can mark the binding dirty and schedule the pass that
 * writes the industry's name into nameText.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.user.UserIndustry;

public abstract class IndustryListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    /**
     * Last UserIndustry passed to setIndustry and returned by getIndustry; it is null until set.
     */
    @Bindable
    protected UserIndustry industry;

    protected IndustryListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView image, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameText = nameText;
    }

    public abstract void setIndustry(@Nullable UserIndustry industry);

    @Nullable
    public UserIndustry getIndustry() {
        return industry;
    }

    @NonNull
    public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IndustryListItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_industry_list, root, attachToRoot, component);
    }

    @NonNull
    public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndustryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent component) {
        return (IndustryListItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_industry_list, null, false, component);
    }

    /**
     * The view is expected to come from item_industry_list, since the result is cast to this type.
     */
    public static IndustryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IndustryListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (IndustryListItemBinding)bind(component, view, R.layout.item_industry_list);
    }
}
