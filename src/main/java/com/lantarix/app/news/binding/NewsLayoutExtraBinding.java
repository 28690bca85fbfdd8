/*
 * Abstract binding type that holds the extra row's four views and its News variable;
 * NewsLayoutExtraBindingImpl supplies the setter and the binding logic.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.News;

/**
 * item_news_layout_extra: the row of tag, time and page views under a news item.
 */
public abstract class NewsLayoutExtraBinding extends ViewDataBinding {

    /**
     * Final, and set once in the constructor from the slots that mapBindings found.
     */
    @NonNull
    public final LinearLayout extraView;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView pageviewText;

    /**
     * Stored by setNews and read when bindings execute.
     */
    @Bindable
    protected News mNews;

    protected NewsLayoutExtraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout extraView, TextView tagText, TextView timeText, TextView pageviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraView = extraView;
        this.tagText = tagText;
        this.timeText = timeText;
        this.pageviewText = pageviewText;
    }

    /**
     * Implementations store the News, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setNews(@Nullable News news);
}
