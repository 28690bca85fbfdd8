/*
 * Lists FindNews rows in a layout and channel Type chosen by the caller. On each bind, the row
 * gets a click listener that opens the item's target URL through UrlRouter. The URL is tagged with
 * a fixed source page and the Type's label as the channel.
 */
package com.lantarix.news.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.UrlRouter;
import com.lantarix.news.model.find.FindNews;

public class FindNewsAdapter extends BaseListAdapter<FindNews, BindingViewHolder> {


    /**
     * Each constant carries the label that is sent as the newsChannel parameter when a row is
     * opened.
     */
    public enum Type {
        WATER_NEWS("浑水热闻"),
        SNAPSHOT("热闻精选");

        private String value;

        Type(String type) {
            this.value = type;
        }

        public String getValue() {
            return value;
        }
    }

    @LayoutRes
    private int layoutRes;
    private Type type;

    public FindNewsAdapter(Context context, int layoutRes, Type type) {
        super(context);
        this.layoutRes = layoutRes;
        this.type = type;
    }

    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller-given layout, so that layout must be a data-binding layout, or
        // BindingViewHolder receives no binding.
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutRes, parent, false));
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, FindNews item, int viewType) {
        ViewDataBinding binding = holder.getBinding();
        // The listener is set again on every bind, so a recycled row opens the item it now shows
        // and not an earlier one.
        binding.getRoot().setOnClickListener(v -> openNewsUrl(item, v));
        binding.setVariable(12, item);
        holder.binding.executePendingBindings();
    }

    private void openNewsUrl(FindNews item, View v) {
        UrlRouter.with(mContext)
                .setUrl(item.getGoUrl())
                .addParam("sourcePage", "newsList")
                .addParam("newsChannel", type.getValue())
                .open();
    }
}
