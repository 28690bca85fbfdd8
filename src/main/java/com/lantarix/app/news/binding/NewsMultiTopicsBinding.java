package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item_news_mulit_topics: a horizontal list of topics with an "all topics" link. The fragment
 * fills the list itself, so the layout has no variables.
 */
public abstract class NewsMultiTopicsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFlash;

    protected NewsMultiTopicsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvFlash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvFlash = tvFlash;
    }
}
