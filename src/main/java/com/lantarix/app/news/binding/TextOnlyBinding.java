/*
 * Declares the two included bindings and the bindable feed for the text-only item layout. setFeed
 * is left to a concrete subclass, which also schedules the rebind. Static overloads inflate or
 * attach the layout through DataBindingUtil, supply the default component when none is given, and
 * cast the result to this type.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Feed;

public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final RecommendTopBinding recommendTop;

    @NonNull
    public final NewsLayoutExtraBinding newsExtra;

    /**
     * Each include is registered as contained right after it is stored, so its rebind requests are
     * routed through this binding.
     */
    protected TextOnlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,RecommendTopBinding recommendTop,NewsLayoutExtraBinding newsExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendTop = recommendTop;
        setContainedBinding(this.recommendTop);
        this.newsExtra = newsExtra;
        setContainedBinding(this.newsExtra);
    }

    /**
     * An implementation must store the feed in the field below and schedule a rebind.
     */
    public abstract void setFeed(@Nullable Feed feed);

    @Nullable
    public Feed getFeed() {
        // Returns the last value stored by setFeed, or null before the first call.
        return feed;
    }

    /**
     * Marked Bindable, so a change notified for it reaches observers of this property.
     */
    @Bindable
    protected Feed feed;

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated view is added to root or only takes root's
        // layout params.
        return ((TextOnlyBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_text_only, root, attachToRoot, component));
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((TextOnlyBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_text_only, null, false, component));
    }

    public static TextOnlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Reuses a view that is already inflated instead of creating a new one.
        return ((TextOnlyBinding)bind(component, view, R.layout.item_subion_text_only));
    }


}
