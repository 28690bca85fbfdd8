/*
 * Abstract data-binding class for the item_news_text_only layout. It holds the title TextView, a
 * nested NewsLayoutExtraBinding and the bound News. Its static inflate and bind overloads create
 * instances through DataBindingUtil. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as ItemNewsTextOnlyBindingImpl supplies
 * setNews and the code that pushes the news into the views.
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
import com.lantarix.news.model.News;

/**
 * <!--仅标题-->
 */
public abstract class ItemNewsTextOnlyBinding extends ViewDataBinding {

    /**
     * Last value passed to setNews, returned by getNews; stays null until setNews is called.
     */
    @Bindable
    protected News                    mNews;
    @NonNull
    public final  NewsLayoutExtraBinding extraLayout;
    @NonNull
    public final  TextView            titleView;

    protected ItemNewsTextOnlyBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            NewsLayoutExtraBinding extraLayout,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraLayout = extraLayout;
        // Registering the included binding ties it to this one as its container, so its rebind
        // requests go through this binding.
        setContainedBinding(this.extraLayout);
        this.titleView = titleView;
    }

    /**
     * Implementations store the news, mark it dirty and schedule a rebind rather than updating
     * views at once.
     */
    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return mNews;
    }

    @NonNull
    public static ItemNewsTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because item_news_text_only is a data-binding layout that produces
        // this binding type; attachToRoot works as in LayoutInflater.
        return (ItemNewsTextOnlyBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_text_only, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return (ItemNewsTextOnlyBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_text_only, null, false, component);
    }

    public static ItemNewsTextOnlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsTextOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_news_text_only instead of inflating a new one.
        return (ItemNewsTextOnlyBinding) bind(component, view, R.layout.item_news_text_only);
    }
}
