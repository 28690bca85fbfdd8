/*
 * Base fragment that adopts a standard TitleBar from its view once the view exists, routing its
 * navigation click to the host activity's back handling. bindViewModel subscribes to a
 * BaseViewModel's back and loading events for the life of the fragment's view. Loading changes are
 * forwarded to the host's loading dialog only when the host is an LJBaseActivity.
 */
package com.midenia.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.midenia.framework.R;
import com.midenia.framework.view.TitleBar;
import com.midenia.framework.viewmodel.BaseViewModel;

public abstract class LJBaseFragment extends Fragment {

    @Nullable
    private TitleBar titleBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup has to happen here, because getView returns non-null only once the view is
        // created.
        initTitleBar();
    }

    private void initTitleBar() {
        View root = getView();
        if (root == null) {
            return;
        }
        final View titleBar = root.findViewById(R.id.titlebar);
        if (!(titleBar instanceof TitleBar)) {
            return;
        }
        this.titleBar = (TitleBar) titleBar;
        // Unlike the activity, no navigation icon is set here; only the click handler is attached.
        this.titleBar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public final void setTitle(@StringRes int titleId) {
        setTitle(getString(titleId));
    }

    public final void setTitle(CharSequence text) {
        if (titleBar != null) {
            titleBar.setCenterTitle(text);
        }
    }

    public void setTitleBarElevation(int elevation) {
        if (titleBar != null) {
            titleBar.setTitleBarElevation(elevation);
        }
    }

    public void onViewReady() {

    }

    public void bindViewModel(BaseViewModel model) {
        // The observers are tied to the fragment's view, so a new view replaces the old pair.
        model.backEvent.observe(getViewLifecycleOwner(),value -> onBackEvent(value));
        model.loadingEvent.observe(getViewLifecycleOwner(), value -> onLoadingChanged(value));
    }

    private void onBackEvent(Boolean value) {
        requireActivity().onBackPressed();
    }

    private void onLoadingChanged(Boolean isLoading) {
        FragmentActivity activity = getActivity();
        // Hosts that are not LJBaseActivity ignore loading changes; a null value would throw when
        // unboxed below.
        if (!(activity instanceof LJBaseActivity)) {
            return;
        }
        LJBaseActivity ljActivity = (LJBaseActivity) activity;
        if (isLoading) {
            ljActivity.showLoading();
        } else {
            ljActivity.hideLoading();
        }
    }

    @Nullable
    protected final <T extends View> T findTitleBarViewById(@IdRes int id) {
        if (titleBar != null) {
            // The result is cast to the caller's type T, so a wrong type fails with
            // ClassCastException where it is used; with no title bar this returns null.
            return titleBar.findViewById(id);
        }
        return null;
    }

}
