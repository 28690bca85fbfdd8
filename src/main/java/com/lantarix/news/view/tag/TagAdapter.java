/*
 * Shows a list of tag strings as data-bound item_tag rows and forwards taps to a listener. Each
 * row's binding gets the tag through the key variable, and a tap reports the tag together with the
 * position captured at bind time.
 */
package com.lantarix.news.view.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.app.lanjing.R;
import com.lantarix.app.news.BindingVariables;
import com.lantarix.app.news.binding.ItemTagBinding;
import com.lantarix.news.search.adapter.BaseListAdapter;
import com.lantarix.news.search.adapter.BindingViewHolder;

import java.util.List;

public class TagAdapter extends BaseListAdapter<String, BindingViewHolder> {
    private OnTagClickListener clickListener;

    public TagAdapter(Context context, List<String> list, OnTagClickListener listener) {
        super(context, list);
        this.clickListener = listener;
    }

    @NonNull
    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from mContext, the context stored by the base adapter.
        ItemTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_tag, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, String item, int position) {
        holder.getBinding().setVariable(BindingVariables.key, item);
        // Applies the new value at once, so a recycled row shows the right tag before it is drawn.
        holder.getBinding().executePendingBindings();
        // The click handler is replaced on every bind, so a recycled row reports its current tag
        // and position.
        holder.itemView.setOnClickListener(v -> onTagClicked(item, position, v));
    }

    private void onTagClicked(String item, int position, View v) {
        // The listener passed to the constructor is called directly; the clicked view is not used.
        clickListener.onClick(item, position);
    }

    public interface OnTagClickListener {
        void onClick(String selectedTag, int position);
    }
}
