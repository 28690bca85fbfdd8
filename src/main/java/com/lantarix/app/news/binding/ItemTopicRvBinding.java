/*
 * Holds the item_topic_rv layout's image frame and its three text views, together with a nullable
 * News variable that a subclass draws into them. The inflate overloads create the layout through
 * DataBindingUtil, either under an optional parent or detached, with the default binding component
 * or one the caller gives. The bind overloads wrap a view already inflated from this layout. The
 * view fields are assigned once in the constructor and only read after that, while news changes
 * only through the subclass's setNews.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class ItemTopicRvBinding extends ViewDataBinding {

    /**
     * The frame that holds the cover image; it has an id in the layout but no bound value of its
     * own.
     */
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    public final TextView focusNumView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    /**
     * Kept here so that getNews returns whatever setNews stored last, including null.
     */
    @Bindable
    protected News news;

    protected ItemTopicRvBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout imageLayout, TextView focusNumView, TextView titleView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.focusNumView = focusNumView;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return news;
    }

    @NonNull
    public static ItemTopicRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Both overloads that take a parent end here; with attachToRoot true, the new view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_topic_rv, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopicRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicRvBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent component) {
        // Detached inflation, so the caller must add the returned root to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_topic_rv, null, false, component);
    }

    public static ItemTopicRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopicRvBinding bind(@NonNull View view
            , @Nullable DataBindingComponent component) {
        // The view must come from item_topic_rv for this cast to hold.
        return (ItemTopicRvBinding)bind(component, view, R.layout.item_topic_rv);
    }
}
