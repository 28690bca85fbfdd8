/*
 * Presents the settings screen and turns its taps into navigation or confirmed actions. The
 * content view, binding and SettingViewModel are set up in parseIntent, after which the view model
 * checks the login state. The public methods that take a View open the account, push, terms and
 * about pages, or show confirm dialogs. Logout and cache clearing run in the view model only after
 * the positive button is pressed, and account management opens only when App reports a logged-in
 * user.
 */
package com.lantarix.news.my.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.SettingBinding;
import com.lantarix.news.App;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.my.viewmodel.SettingViewModel;
import com.lantarix.news.ui.BaseActivity;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.DialogHelper;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.ResourceUtils;

public class SettingActivity extends BaseActivity {
    SettingViewModel viewModel;
    SettingBinding binding;

    /**
     * @param isLogin 是否是登录状态
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, SettingActivity.class);
        // The login flag travels as a boolean extra; PersonCenterFragment passes true for
        // signed-in users and false for signed-out ones.
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void parseIntent(@NonNull Intent intent, @Nullable Bundle savedInstanceState) {
        // All setup happens here. The view model must exist before it is given to the binding, and
        // the lifecycle owner lets bound LiveData update the views.
        this.viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        this.binding.setViewModel(viewModel);
        this.binding.setLifecycleOwner(this);

        // Registers the layout's title bar with the base activity before setting its centered
        // title.
        setTitleBar(binding.titleBar);
        this.binding.titleBar.setCenterTitle(ResourceUtils.getString(R.string.setting));
        // The login check runs last, after the binding already holds the view model.
        viewModel.checkLogin(this);
    }

    @Override
    public int getLayoutRes() {
        // The layout comes from DataBindingUtil.setContentView in parseIntent, not from this
        // value.
        return 0;
    }

    public void goToAccountManagerPage(View view) {
        App.whenLoggedIn(this::navigateToAccountManager);
    }

    private void navigateToAccountManager(Boolean loggedIn) {
        // A false result does nothing, so a tap while signed out is dropped without feedback.
        if (loggedIn) {
            IntentUtils.IntentBuilder.newBuilder(this)
                    .target(AccountManagerSettingAtivity.class)
                    .start();
        }
    }

    public void goToPushManagerPage(View view) {
        IntentUtils.IntentBuilder.newBuilder(this)
                .target(PushSettingActivity.class)
                .start();
    }

    public void goToServiceTermsPage(View view) {
        // The terms page and the about page both take their URLs from the app config's static URL
        // block and open them through UrlRouter.
        UrlRouter.with(this)
                .setUrl(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getServiceAndPrivacy())
                .open();
    }

    public void goToAboutUsPage(View view) {
        UrlRouter.with(this)
                .setUrl(AppConfigManager.getInstance().getConfig().getFrontStaticUrls().getAbout())
                .open();
    }

    public void logout(View view) {
        // Logout happens only on the confirm button; cancelling leaves the session as it is.
        DialogHelper.getInstance().showDialog(this, R.string.msg_logout, R.string.confirm, R.string.cancel, this::onLogoutConfirmed);
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        viewModel.logout();
    }

    public void clearCache(View view) {
        // Cache clearing follows the same confirm-then-act pattern as logout, but is built with
        // AlertDialogBuilder.
        AlertDialogBuilder.create(this)
                .setMessage(R.string.msg_clear_cache)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .setPositiveListener(this::onClearCacheConfirmed)
                .show();
    }

    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        viewModel.clearCache();
    }
}
