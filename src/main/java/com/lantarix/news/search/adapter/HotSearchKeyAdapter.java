/*
 * Lists hot search keywords. Clicking a row with isShow set opens the topic detail page and
 * records the key in SearchHistory. Clicking any other row starts SearchActivity with the word and
 * a fixed source label.
 */
package com.lantarix.news.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.HotSearchKeyItemBinding;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.search.history.SearchHistory;
import com.lantarix.news.search.ui.SearchActivity;

public class HotSearchKeyAdapter extends BaseListAdapter<SearchKey, BindingViewHolder> {

    public HotSearchKeyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, R.layout.item_hot_search_key, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, SearchKey item, int position) {
        ((HotSearchKeyItemBinding) holder.getBinding()).getRoot().setOnClickListener(v -> onKeyClick(item, v));
        holder.binding.setVariable(12, item);
        holder.binding.executePendingBindings();
    }

    private void onKeyClick(SearchKey keyword, View v) {
        // Only this branch calls SearchHistory.addHistory, which moves the key to the front of the
        // stored list.
        if (keyword.isShow()){
            TopicNewsDetailActivity.start(mContext, keyword.getObjectId());
            SearchHistory.addHistory(keyword);
        }else{
            SearchActivity.startSearchFromPage(mContext, keyword.getWord(), "发现-热搜关键词");
        }
    }
}
