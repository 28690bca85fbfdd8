/*
 * Inflates the fragment's layout through data binding, with the view lifecycle as the binding's
 * owner. Once the view exists, the ViewModel comes either from the hosting activity's provider,
 * which shares one instance with the activity and its other fragments, or from the fragment's own
 * provider. It is passed to bindViewModel(viewModel), set as the binding's viewModel variable, and
 * then handed with the binding to onViewModelBound.
 */
package com.midenia.framework.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.lantarix.app.news.BindingVariables;
import com.midenia.framework.viewmodel.BaseViewModel;

public abstract class LJTwoWayDataBindingFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends LJBaseFragment {

    protected VM viewModel;

    protected VDB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), container, false);
        // The view lifecycle, not the fragment, is the owner, so binding observers stop when the
        // view is destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract boolean useActivityViewModel();

    @NonNull
    protected abstract Class<VM> getViewModelClass();

    @CallSuper
    protected void bindViewModel(VDB binding) {
        binding.setVariable(BindingVariables.viewModel, viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useActivityViewModel()) {
            viewModel = ViewModelProviders.of(getActivity()).get(getViewModelClass());
        } else {
            viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        }
        // viewModel is assigned before both bind calls because bindViewModel(VDB) reads the field,
        // not a parameter.
        bindViewModel(viewModel);
        bindViewModel(binding);
        onViewModelBound(viewModel, binding);
    }

    protected abstract void onViewModelBound(@NonNull VM viewModel, @NonNull VDB binding);
}
