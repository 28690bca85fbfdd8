/*
 * Uses the binding's root view as the row view and keeps the binding, so adapters can set
 * variables and run pending bindings later.
 */
package com.lantarix.news.search.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public ViewDataBinding getBinding() {
        return binding;
    }
}
