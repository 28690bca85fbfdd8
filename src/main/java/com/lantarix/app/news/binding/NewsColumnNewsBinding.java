/*
 * Declares the view handles and the News variable for the item_news_column_news layout, a row with
 * only an image, a summary and the included extra layout. It also offers static inflate and bind
 * entry points through DataBindingUtil. A concrete subclass implements setNews and the binding
 * work, so callers inflate or bind first and then supply the item.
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
import com.lantarix.news.model.News;

public abstract class NewsColumnNewsBinding extends ViewDataBinding {

    /**
     * Item last given to setNews; getNews returns it unchanged, or null before any item is set.
     */
    @Bindable
    protected News mNews;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NewsLayoutExtraBinding newsLayoutExtra;

    @NonNull
    public final TextView summary;


    /**
     * The included binding is registered as contained before the other handles are stored, so it
     * takes part in this binding's dirty tracking and rebinds.
     */
    protected NewsColumnNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , NewsLayoutExtraBinding newsLayoutExtra
        , ImageView image, TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsLayoutExtra = newsLayoutExtra;
        setContainedBinding(this.newsLayoutExtra);
        this.image = image;
        this.summary = summary;
    }

    public abstract void setNews(@Nullable News News);

    @Nullable
    public News getNews() {
        return mNews;
    }

    /**
     * Uses the default binding component and attaches to root only when attachToRoot is true.
     */
    @NonNull
    public static NewsColumnNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsColumnNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnNewsBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_column_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsColumnNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attaching, so the caller is responsible for placing the
     * returned root view.
     */
    @NonNull
    public static NewsColumnNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnNewsBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_column_news
                , null, false, bindingComponent);
    }
    public static NewsColumnNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding found or created for the view, so the view must come from
     * item_news_column_news.
     */
    public static NewsColumnNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnNewsBinding)bind(bindingComponent, view, R.layout.item_news_column_news);
    }
}
