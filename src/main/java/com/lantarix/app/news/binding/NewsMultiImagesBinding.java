/*
 * Base binding for a feed cell that shows a title, three images and an included extra row. A
 * generated subclass finds the views, passes them to the constructor and implements setNews to
 * push a News into them. The view fields are final, so an instance keeps the same views for its
 * whole life. The bindable news field is written only through the abstract setter.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.News;

/**
 * item_news_multi_images: a title over three images, with the extra row included below.
 */
public abstract class NewsMultiImagesBinding extends ViewDataBinding {

    @NonNull
    public final NewsLayoutExtraBinding layoutExtra;
    @NonNull
    public final ImageView ivImageFirst;
    @NonNull
    public final ImageView ivImageSecond;
    @NonNull
    public final ImageView ivImageThird;
    @NonNull
    public final TextView tvContent;

    @Bindable
    protected News news;

    protected NewsMultiImagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            NewsLayoutExtraBinding layoutExtra, ImageView ivImageFirst, ImageView ivImageSecond,
            ImageView ivImageThird, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutExtra = layoutExtra;
        // Registers the included row as a contained binding, so its rebinding runs as part of this
        // binding's rather than on its own schedule. It must follow the assignment above because
        // it passes the stored field.
        setContainedBinding(this.layoutExtra);
        this.ivImageFirst = ivImageFirst;
        this.ivImageSecond = ivImageSecond;
        this.ivImageThird = ivImageThird;
        this.tvContent = tvContent;
    }

    public abstract void setNews(@Nullable News news);
}
