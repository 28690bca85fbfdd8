/*
 * Turns a list of banner items into RecyclerView pages. It keeps the list reference it is given,
 * so changes the caller makes to that list show up after a notify. Each page is a BannerViewHolder
 * inflated from item_banner. The click listener may be null or be swapped at any time, and is
 * passed to each holder when it is bound.
 */
package com.lantarix.news.view.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lanjing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner的adapter
 */
public class BannerAdapter<T extends BannerItem> extends RecyclerView.Adapter {
    @NonNull
    private final List<T> items;
    @Nullable
    private OnBannerItemClickListener<T> listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a BannerViewHolder from
        // createBannerHolder.
        bindBannerHolder((BannerViewHolder) holder, position);
    }

    public BannerAdapter(@NonNull OnBannerItemClickListener<T> itemClickListener) {
        // Starts with its own empty list, which nothing in this class adds to afterwards.
        this(new ArrayList<>(), itemClickListener);
    }


    public BannerAdapter(@NonNull List<T> items) {
        this(items, null);
    }

    public BannerAdapter(@NonNull List<T> items, @Nullable OnBannerItemClickListener<T> itemClickListener) {
        // The list is stored as given, not copied.
        this.items = items;
        this.listener = itemClickListener;
    }

    @NonNull
    public BannerViewHolder<T> createBannerHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder<>(itemView);
    }

    public void bindBannerHolder(@NonNull BannerViewHolder<T> holder, int position) {
        // Passes the listener current at bind time; a listener set later reaches a holder only
        // when that holder is bound again.
        holder.bind(position, items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(@Nullable OnBannerItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnBannerItemClickListener<T extends BannerItem> {
        void onBannerItemClick(int position, T item);
    }
}
