/*
 * Lists saved search keys in one fixed layout. The SearchViewModel is put into each binding when
 * the holder is created, while the key is set on every bind. setViewModel therefore has to be
 * called before the list first creates rows.
 */
package com.lantarix.news.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.app.news.BindingVariables;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.search.viewmodel.SearchViewModel;

import java.util.List;

public class HistoryKeyAdapter extends BaseListAdapter<SearchKey, BindingViewHolder> {
    private SearchViewModel viewModel;

    public HistoryKeyAdapter(Context context, List<SearchKey> list) {
        super(context, list);
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    protected BindingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_history_hot_key, parent, false);
        // Runs once per holder, not per bind: holders created before setViewModel keep whatever
        // viewModel was set at that time, initially null.
        binding.setVariable(BindingVariables.viewModel, viewModel);
        return new BindingViewHolder(binding);
    }

    @Override
    protected void onBindItem(BindingViewHolder holder, SearchKey item, int position) {
        // Runs after the base class has set the model variable; it adds the key under its own
        // variable and rebinds at once.
        holder.getBinding().setVariable(BindingVariables.key, item);
        holder.getBinding().executePendingBindings();
    }
}
