/*
 * Declares the views of the video preview item: two included bindings, a cover image and a
 * duration text. It also holds the bindable feed, which a concrete subclass applies in setFeed.
 * Static overloads inflate or attach the layout through DataBindingUtil, supply the default
 * component when none is given, and cast the result to this type. The cast throws
 * ClassCastException if the layout's binding is some other type.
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
import com.lantarix.news.model.Feed;

public abstract class VideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final RecommendTopBinding recommendTop;

    @NonNull
    public final NewsLayoutExtraBinding newsExtra;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView durationText;

    /**
     * The includes are registered as contained, so their rebind requests go through this binding.
     * The image and text are plain views and are only stored.
     */
    protected VideoPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,RecommendTopBinding recommendTop,NewsLayoutExtraBinding newsExtra,ImageView coverImage,TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendTop = recommendTop;
        setContainedBinding(this.recommendTop);
        this.newsExtra = newsExtra;
        setContainedBinding(this.newsExtra);
        this.coverImage = coverImage;
        this.durationText = durationText;
    }

    /**
     * An implementation must store the feed in the field below and request a rebind.
     */
    public abstract void setFeed(@Nullable Feed feed);

    @Nullable
    public Feed getFeed() {
        // Null until setFeed is first called.
        return feed;
    }

    /**
     * Marked Bindable, so a change notified for it reaches observers of this property.
     */
    @Bindable
    protected Feed feed;

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params and does not receive the view.
        return ((VideoPreviewBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_video_preview, root, attachToRoot, component));
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so no container layout params are applied.
        return ((VideoPreviewBinding)DataBindingUtil.inflate(inflater, R.layout.item_subion_video_preview, null, false, component));
    }

    public static VideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout.
        return ((VideoPreviewBinding)bind(component, view, R.layout.item_subion_video_preview));
    }


}
