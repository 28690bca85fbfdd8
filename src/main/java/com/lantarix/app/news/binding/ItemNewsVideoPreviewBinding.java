/*
 * Abstract data-binding class for the item_news_video_preview layout. It holds a guideline, a host
 * icon, a cover image, a title TextView, a nested NewsLayoutExtraBinding and the bound News. Its
 * static inflate and bind overloads create or attach instances through DataBindingUtil. The
 * overloads that take no component fall back to DataBindingUtil.getDefaultComponent(). setNews is
 * left to a subclass such as ItemNewsVideoPreviewBindingImpl, which refreshes the views from the
 * news.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

/**
 * <!--现在视频-->
 */
public abstract class ItemNewsVideoPreviewBinding extends ViewDataBinding {

    /**
     * Last value passed to setNews, returned by getNews; null until setNews is called.
     */
    @Bindable
    protected News                    mNews;
    @NonNull
    public final  Guideline           guideline;
    @NonNull
    public final  NewsLayoutExtraBinding extraLayout;
    @NonNull
    public final  ImageView           hostIcon;
    @NonNull
    public final  ImageView           coverImage;
    @NonNull
    public final  TextView            titleView;

    protected ItemNewsVideoPreviewBinding(DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            Guideline guideline,
            NewsLayoutExtraBinding extraLyout,
            ImageView hostIcon,
            ImageView coverImage,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        // The constructor parameter named extraLyout is stored as extraLayout.
        this.extraLayout = extraLyout;
        // Registering the included binding makes this binding its container, so its rebind
        // requests go through this one.
        setContainedBinding(this.extraLayout);
        this.hostIcon = hostIcon;
        this.coverImage = coverImage;
        this.titleView = titleView;
    }

    /**
     * Implementations store the news, set a dirty bit and schedule a rebind.
     */
    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        return mNews;
    }

    @NonNull
    public static ItemNewsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on item_news_video_preview being a data-binding layout that yields this
        // type; attachToRoot behaves as in LayoutInflater.
        return (ItemNewsVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_video_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given and attachToRoot is false, so the root view is returned detached.
        return (ItemNewsVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_video_preview, null, false, component);
    }


    public static ItemNewsVideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsVideoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_news_video_preview instead of creating a new
        // one.
        return (ItemNewsVideoPreviewBinding) bind(component, view, R.layout.item_news_video_preview);
    }
}
