/*
 * Hosts the register and login form as a UserRegisterLoginFragment and reacts to two
 * LoginViewModel events: clearPhoneEvent opens the forgot-password edit screen, and finishEvent
 * closes this activity when its value is true. When launched with the home fallback flag, finish
 * opens the main screen if the user is still logged out.
 */
package com.lantarix.news.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.UserRegisterLoginBinding;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.viewmodel.LoginViewModel;
import com.lantarix.news.my.viewmodel.UserLoginInfoEditViewModel;
import com.lantarix.news.ui.TwoWayDataBindingActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.IntentUtils;

public class UserRegisterLoginActivity extends TwoWayDataBindingActivity<LoginViewModel, UserRegisterLoginBinding> {
    /**
     * Extra read back in finish; it defaults to false when absent.
     */
    private static final String TO_HOME_IF_NOT_LOGIN_KEY = "toHomeIfNotLogin";

    public static void start(Context context) {
        // A plain start never falls back to the main screen.
        startWithHomeFallback(context, false);
    }

    public static void startWithHomeFallback(Context context, boolean toHomeIfNotLogin) {
        Intent launchIntent = new Intent(context, UserRegisterLoginActivity.class);
        launchIntent.putExtra(TO_HOME_IF_NOT_LOGIN_KEY, toHomeIfNotLogin);
        ActivityUtils.startActivitySafely(context, launchIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, hence the version check; it runs before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blue_light));
        }
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already in R.id.container, so
        // it is added only on a first creation; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, UserRegisterLoginFragment.newInstance())
                    .commitNow();
        }

    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull LoginViewModel viewModel, @NonNull UserRegisterLoginBinding binding) {
        // clearPhoneEvent opens the FORGET_PASSWORD edit screen; finishEvent carries the login
        // result.
        viewModel.clearPhoneEvent.observe(this, this::onForgetPasswordRequest);
        viewModel.finishEvent.observe(this, this::onLoginSuccess);
    }

    private void onForgetPasswordRequest(Void unused) {
        UserLoginInfoEditActivity.start(this, UserLoginInfoEditViewModel.OPERATION_TYPE.FORGET_PASSWORD);
    }

    /**
     * A false result leaves the screen open.
     */
    private void onLoginSuccess(Boolean loginSuccessful) {
        if (loginSuccessful) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Runs on every finish call, including the one after login: with the flag set and no
        // session, the main screen is opened before this activity closes.
        if (getIntent().getBooleanExtra(TO_HOME_IF_NOT_LOGIN_KEY, false)
                && !SessionManager.getInstance().isLoggedIn()) {
            IntentUtils.openMain();
        }
        super.finish();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.login_blue);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_register_login;
    }
}
