/*
 * Adds a ViewModel to the list fragment. After the base view setup, including the skeleton,
 * onViewCreated gets the ViewModel from the activity or the fragment, observes three of its
 * LiveData fields to drive the refresh spinner and the load-more footer, and then calls
 * onViewModelBound. Rows are data-bound: createViewHolder inflates getItemLayoutId(viewType) into
 * a binding whose holder sets the item as model and then calls onBindItem. onViewCreated is final,
 * so subclasses hook in through onViewModelBound.
 */
package com.midenia.framework.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.lantarix.app.news.BindingVariables;
import com.midenia.common.widget.recyclerview.LoadMoreFooter;
import com.midenia.framework.viewmodel.BaseViewModel;

public abstract class LJTwoWayDataBindingListBaseFragment<T, VM extends BaseViewModel> extends LJListBaseFragment<T> {

    protected VM viewModel;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useActivityViewModel()) {
            viewModel = ViewModelProviders.of(getActivity()).get(getViewModelClass());
        } else {
            viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        }
        bindViewModel(viewModel);
        // The observers are registered before onViewModelBound, so requests the subclass starts
        // there already update the spinner and the footer.
        onViewModelBound(viewModel);
    }

    @Override
    public void bindViewModel(BaseViewModel viewModel) {
        super.bindViewModel(viewModel);
        // contentVisible drives the refresh indicator, netErrorVisible the loading and endless
        // footer states, and reloadEvent (no more data) the finished and endless ones. All three use the fragment's view as lifecycle owner.
        viewModel.contentVisible.observe(getViewLifecycleOwner(), this::onRefreshingChanged);
        viewModel.netErrorVisible.observe(getViewLifecycleOwner(), this::onNetErrorChanged);
        viewModel.reloadEvent.observe(getViewLifecycleOwner(), this::onNoMoreDataChanged);
    }

    private void onRefreshingChanged(Boolean refreshing) {
        if (refreshing) {
            showRefreshing();
        } else {
            hideRefreshing();
        }
    }

    private void onNetErrorChanged(Boolean error) {
        if (error) {
            setFooterState(LoadMoreFooter.STATE_LOADING);
        } else {
            setFooterState(LoadMoreFooter.STATE_ENDLESS);
        }
    }

    private void onNoMoreDataChanged(Boolean noMore) {
        if (noMore) {
            setFooterState(LoadMoreFooter.STATE_FINISHED);
        } else {
            setFooterState(LoadMoreFooter.STATE_ENDLESS);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<T> createViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), getItemLayoutId(viewType), parent, false);
        // The row binding observes with the fragment itself as lifecycle owner.
        binding.setLifecycleOwner(this);
        return new BaseViewHolder<T>(binding) {
            @Override
            public void bind(T item, int position, OnItemClickListener<T> itemClickListener) {
                super.bind(item, position, itemClickListener);
                binding.setVariable(BindingVariables.model, item);
                // onBindItem gets the holder's own view type, the one passed to createViewHolder,
                // and the binding, so a subclass can set further variables per row.
                onBindItem(item, position, getItemViewType(), binding);
            }
        };
    }

    /**
     * Empty by default; called after the base binding on every bind, including rebinds of reused
     * holders.
     */
    protected void onBindItem(T item, int position, int viewType, ViewDataBinding binding) {

    }

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    protected abstract void onViewModelBound(@NonNull VM viewModel);

    public abstract boolean useActivityViewModel();

    @NonNull
    public abstract Class<VM> getViewModelClass();
}
