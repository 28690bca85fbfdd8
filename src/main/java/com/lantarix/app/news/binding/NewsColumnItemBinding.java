/*
 * Declares the typed view handles and the News variable for the item_news_column layout, and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it, both through DataBindingUtil. A concrete subclass supplies setNews and the work that
 * copies values into the views. Callers get an instance from inflate or bind, then call setNews so
 * the views refresh on the next rebind pass.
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

public abstract class NewsColumnItemBinding extends ViewDataBinding {

    /**
     * Holds the item last passed to the subclass's setNews and is returned as is by getNews. It
     * stays null until an item is set.
     */
    @Bindable
    protected News mNews;

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView author;
    @NonNull
    public final ImageView image;

    @NonNull
    public final NewsLayoutExtraBinding newsLayoutExtra;

    @NonNull
    public final TextView summary;


    /**
     * Registers the included extra-layout binding as contained before the plain view handles are
     * stored, so its state is tracked together with this binding.
     */
    protected NewsColumnItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , NewsLayoutExtraBinding newsLayoutExtra
        , ImageView avatar, ImageView image, TextView author, TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsLayoutExtra = newsLayoutExtra;
        setContainedBinding(this.newsLayoutExtra);
        this.avatar = avatar;
        this.image = image;
        this.author = author;
        this.summary = summary;
    }

    public abstract void setNews(@Nullable News News);

    @Nullable
    public News getNews() {
        return mNews;
    }

    /**
     * Uses the default binding component; the new view is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static NewsColumnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsColumnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_column, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to
     * its container.
     */
    @NonNull
    public static NewsColumnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_column
                , null, false, bindingComponent);
    }
    public static NewsColumnItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever binding is found or created for the view, so the view must have been inflated
     * from item_news_column.
     */
    public static NewsColumnItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NewsColumnItemBinding)bind(bindingComponent, view, R.layout.item_news_column);
    }
}
