/*
 * Declares the views shared by bindings of the multi topics layout: a list and two text views.
 * Static entry points inflate that layout, or attach to it, through DataBindingUtil. Each overload
 * without a component supplies the default component and forwards to its full form. Every result
 * is cast to this type, so a layout whose binding is some other type fails with
 * ClassCastException.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;

public abstract class MultiTopicsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView topicList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The subclass has already resolved these views from its mapped bindings array. The count goes
     * straight to ViewDataBinding for its observable field slots.
     */
    protected MultiTopicsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,RecyclerView topicList,TextView titleView,TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicList = topicList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static MultiTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params to the inflated view and does not
     * receive it as a child.
     */
    @NonNull
    public static MultiTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((MultiTopicsBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_mulit_topics, root, attachToRoot, component));
    }

    @NonNull
    public static MultiTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return ((MultiTopicsBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_mulit_topics, null, false, component));
    }

    public static MultiTopicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from this layout instead of creating a new one.
     */
    public static MultiTopicsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((MultiTopicsBinding)bind(component, view, R.layout.item_subion_mulit_topics));
    }


}
