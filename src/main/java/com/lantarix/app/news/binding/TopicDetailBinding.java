/*
 * Declares the typed holder for include_topic_detail_layout: three final view fields plus five
 * @Bindable values (image URL, show flag, display time, title, subtitle) that a subclass pushes
 * into those views. Each value has a getter returning the stored field and an abstract setter, so
 * every write goes through the subclass, which can record the change and rebind. The static
 * inflate and bind overloads all resolve to that same layout id, with either a given or the
 * default DataBindingComponent.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected Boolean showFlag;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected String displayTime;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * Only the three views are taken here; the bindable values start unset.
     */
    protected TopicDetailBinding(DataBindingComponent _bindingComponent, View _root,
                                 int _localFieldCount, TextView titleView, AppCompatImageView imageView,
                                 TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.timeView = timeView;
    }

    /**
     * Setters are abstract so the subclass can store the value and schedule a rebind; each accepts
     * null.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setShowFlag(@Nullable Boolean showFlag);

    public abstract void setImageUrl(@Nullable String imageUrl);

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because include_topic_detail_layout's binding class extends this type.
        return ((TopicDetailBinding) (DataBindingUtil.inflate(inflater, com.lantarix.app.news.R.layout.include_topic_detail_layout, root, attachToRoot, component)));
    }

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and leaves the view unattached.
        return ((TopicDetailBinding) (DataBindingUtil.inflate(inflater, com.lantarix.app.news.R.layout.include_topic_detail_layout, null, false, component)));
    }

    public static TopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view inflated from include_topic_detail_layout instead of inflating a
        // new one.
        return ((TopicDetailBinding) (bind(component, view, com.lantarix.app.news.R.layout.include_topic_detail_layout)));
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getDisplayTime() {
        return displayTime;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Boolean getShowFlag() {
        return showFlag;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setDisplayTime(@Nullable String displayTime);

    public abstract void setSubtitle(@Nullable String subtitle);
}
