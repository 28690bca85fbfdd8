package com.lantarix.news.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.ui.LJTwoWayDataBindingActivity;
import com.midenia.framework.ui.LJTwoWayDataBindingListBaseFragment;

/**
 * Base for the app's data-bound lists. The view model is the host activity's when it is bound to
 * the same view model class, else the fragment's own; item layouts come from getItemLayoutId.
 */
public abstract class TwoWayDataBindingListBaseFragment<T, VM extends BaseViewModel>
        extends LJTwoWayDataBindingListBaseFragment<T, VM> {

    @Override
    public boolean useActivityViewModel() {
        // 宿主 Activity 绑定同一个 ViewModel 类时共用它的实例
        return getActivity() instanceof LJTwoWayDataBindingActivity
                && ((LJTwoWayDataBindingActivity<?, ?>) getActivity()).getViewModelClass() == getViewModelClass();
    }

    @Override
    protected void onViewModelBound(@NonNull VM viewModel) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 共用 Activity 的 ViewModel 时, Activity 收到的结果也交给本页的 onActivityResult
        if (useActivityViewModel()) {
            viewModel.activityResult.observe(getViewLifecycleOwner(), r -> onActivityResult(r.requestCode, r.resultCode, r.data));
        }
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
