/*
 * Base binding for a topic header. A generated subclass passes in the cover image and the two text
 * views, and implements setNews, which stores the News in the bindable field and schedules the
 * views to be refilled from it.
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
 * layout_topic_detail_top: the header of a topic's news list, with its cover, title and description.
 */
public abstract class TopicDetailTopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;

    @Bindable
    protected News mNews;

    protected TopicDetailTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover, TextView tvTitle, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    public abstract void setNews(@Nullable News news);
}
