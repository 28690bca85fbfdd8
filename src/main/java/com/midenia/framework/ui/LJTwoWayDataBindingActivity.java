/*
 * Sets the activity's content through data binding and connects it to a ViewModel during
 * parseIntent. The ViewModel comes from the activity's provider and goes to observeViewModel; the
 * layout from getLayoutRes is then bound with this activity as lifecycle owner, the ViewModel is
 * set as the binding's viewModel variable, the title bar is initialized, and onViewModelBound
 * finally receives both.
 */
package com.midenia.framework.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.lantarix.app.news.BindingVariables;
import com.midenia.framework.viewmodel.BaseViewModel;

public abstract class LJTwoWayDataBindingActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends LJBaseActivity {


    protected VM viewModel;

    protected VDB binding;

    @Override
    @CallSuper
    public void parseIntent(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // Overrides must call super, or no ViewModel or binding is created.
        initBinding();
    }

    private void initBinding() {
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        observeViewModel(viewModel);

        binding = DataBindingUtil.setContentView(this, getLayoutRes());
        // With a lifecycle owner, LiveData used in binding expressions updates the views.
        binding.setLifecycleOwner(this);

        bindViewModel(binding);
        initTitleBar();
        onViewModelBound(viewModel, binding);
    }

    @CallSuper
    protected void bindViewModel(VDB binding) {
        binding.setVariable(BindingVariables.viewModel, viewModel);
    }

    @Override
    @CallSuper
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
    }

    public abstract void onViewModelBound(@NonNull VM viewModel, @NonNull VDB binding);

    @Override
    protected boolean isLayoutPreset(int layoutId) {
        return true;
    }

    @Override
    public abstract int getLayoutRes();

    public abstract Class<VM> getViewModelClass();
}
