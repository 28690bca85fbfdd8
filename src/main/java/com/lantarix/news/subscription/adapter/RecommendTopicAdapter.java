/*
 * Supplies rows for a list of News items given at construction, inflating item_recommend_topic
 * through data binding for each new holder.
 */
package com.lantarix.news.subscription.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.news.model.News;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;

import java.util.List;

/**
 * description:推荐话题
 */
public class RecommendTopicAdapter extends BaseListAdapter<News, BindingViewHolder> {

    public RecommendTopicAdapter(Context context, List<News> list) {
        super(context, list);
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToParent false leaves attaching the view to the list, while the
        // parent still supplies layout params.
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_recommend_topic, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, News data, int position) {

    }


}
