/*
 * Shows Topic rows with an item layout chosen by the caller, so one adapter class can serve
 * several topic lists. Both constructors store the layout id, and one also seeds the initial list.
 * inflateViewHolder binds that layout for each new holder.
 */
package com.lantarix.news.subscription.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.Topic;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;

import java.util.List;

/**
 * description:话题列表，条目布局由构造参数指定
 */
public class TopicAdapter extends BaseListAdapter<Topic, BindingViewHolder> {

    public TopicAdapter(Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * Read each time a holder is created, so changing it later affects only holders inflated
     * afterwards.
     */
    public int layoutId;

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutId, parent, false);
        return new BindingViewHolder(viewDataBinding);
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, Topic data, int position) {

    }

    /**
     * Same as the first constructor, but it also passes an initial topic list to the base adapter.
     */
    public TopicAdapter(Context context, List<Topic> list, @LayoutRes int layoutId) {
        super(context, list);
        this.layoutId = layoutId;
    }
}
