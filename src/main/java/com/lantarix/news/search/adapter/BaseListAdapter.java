/*
 * Generic RecyclerView adapter base that keeps a list of items and binds each row through data
 * binding. RecyclerView's onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindViewHolder, which call the subclass's inflateViewHolder and the onBindItem hook. Binding
 * first sets the item as the model variable, then calls the optional bind listener, then
 * onBindItem. The list may start null, in which case getItemCount reports zero, but addItem,
 * addItems and removeItem need a non-null, mutable list from the constructor or setItems.
 */
package com.lantarix.news.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.BindingVariables;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder> extends RecyclerView.Adapter {

    protected List<T> items;
    protected OnItemClickListener<T> clickListener;
    protected OnItemBindListener<T> bindListener;

    public Context mContext;

    /**
     * layout inflater
     */
    public LayoutInflater mLayoutInflater;

    /**
     * Keeps the caller's list reference and redraws every row, so this is the one way to swap in a
     * new list or replace a null one.
     */
    public final void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onClick(T t, int position);
    }

    public final void setClickListener(OnItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemBindListener<T> {
        void onItemBindData(T t, int position, ViewDataBinding binding);
    }

    public void setBindListener(OnItemBindListener<T> bindListener) {
        this.bindListener = bindListener;
    }

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        items = list;
    }

    protected final void addItem(T item) {
        // The old size is the index the new item lands at; for example, a 3-item list inserts at
        // index 3.
        int position = items.size();
        items.add(item);
        notifyItemInserted(position);
    }

    protected final void addItems(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int position = items.size();
        items.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    public final void removeItem(T item) {
        // The index is read before removal because it can no longer be found afterwards.
        int position = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(position);
    }

    public final void removeItemAt(T item, int position) {
        items.remove(item);
        notifyItemChanged(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /***
     * 获取指定位置的item
     * @param position 位置
     * @return item
     */
    private T getItem(int position) {
        // Positions at or past the end yield null instead of an IndexOutOfBoundsException, and
        // that null is what gets bound.
        if (position >= items.size()) return null;
        return items.get(position);
    }

    protected abstract VH inflateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    public VH createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindViewHolder(@NonNull VH holder, int position) {
        // executePendingBindings applies the model right away rather than on the next frame, so
        // the row already shows its data when the listener and onBindItem run.
        holder.getBinding().setVariable(BindingVariables.model, getItem(position));
        holder.getBinding().executePendingBindings();
        if (bindListener != null) {
            bindListener.onItemBindData(getItem(position), position, holder.getBinding());
        }
        onBindItem(holder, getItem(position), position);
    }

    /**
     * bindViewHolder passes the row position as the third argument.
     */
    protected void onBindItem(VH holder, T item, int viewType) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here comes from createItemHolder, which returns VH.
        bindViewHolder((VH) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    /**
     * The default returns RecyclerView's base value of 0, so every row shares one view type unless
     * a subclass overrides this.
     */
    protected int getItemViewType(int position, T item) {
        return super.getItemViewType(position);
    }

}
