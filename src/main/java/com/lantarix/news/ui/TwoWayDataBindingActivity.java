/*
 * Base class for data-bound activities built on LJTwoWayDataBindingActivity. It adds login checks
 * against SessionManager, forwards activity results to the view model, stops fragments being
 * restored from saved state and supplies the back icon for navigation.
 */
package com.lantarix.news.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lanjing.R;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.ui.LJTwoWayDataBindingActivity;

public abstract class TwoWayDataBindingActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends LJTwoWayDataBindingActivity<VM, VDB> {

    protected final boolean isLoggedIn() {
        return SessionManager.getInstance().isLoggedIn();
    }

    /**
     * False whenever no one is logged in, whatever userId is passed.
     */
    protected final boolean isCurrentUser(long userId) {
        return isLoggedIn() && userId == SessionManager.getInstance().getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so subclasses that call super.onActivityResult, such as
        // SplashActivity, also reach the view model.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the saved fragment state so fragments are not restored with the activity.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.back;
    }
}
