/*
 * Lists subscribed items from a Subscription list, inflating item_sub_author_or_topic for each
 * row. A tap on a row is forwarded to the clickListener inherited from the base adapter, along
 * with the item and its position.
 */
package com.lantarix.news.subscription.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;

import java.util.List;

/**
 * description:已订阅作者或话题
 */
public class SubAuthorOrTopicAdapter extends BaseListAdapter<Subscription, BindingViewHolder> {

    public SubAuthorOrTopicAdapter(Context context, List<Subscription> list) {
        super(context, list);
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_sub_author_or_topic, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, Subscription data, final int position) {
        // A new listener is set on each bind, so a recycled row reports the item and position of
        // its latest binding.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            onItemClick(data, position, v);
        });
    }

    private void onItemClick(Subscription data, int position, View v) {
        // Precondition: clickListener must be set before any row is tapped, since it is called
        // here without a check.
        clickListener.onClick(data, position);
    }
}
