package com.lantarix.news.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;

/**
 * Base for the app's data-bound lists. The view model is scoped to the fragment unless
 * useActivityViewModel says otherwise; item layouts come from getItemLayoutId.
 */
public abstract class TwoWayDataBindingListBaseFragment<T, VM extends BaseViewModel>
        extends LJTwoWayDataBindingListBaseFragment<T, VM> {

    @Override
    public boolean useActivityViewModel() {
        return false;
    }

    @Override
    protected void onViewModelBound(@NonNull VM viewModel) {
    }

    /**
     * Shows the no-more footer while true, the normal one otherwise.
     */
    public void setNoMoreData(@Nullable Boolean noMore) {
        if (Boolean.TRUE.equals(noMore)) {
            setFooterNoMore();
        } else {
            setFooterNormal();
        }
    }
}
