/*
 * Launch screen that fetches the system config once the view model is bound. A null config brings
 * up a retry-or-exit dialog. A loaded config leads to the guide activity first while the showGuide
 * preference is true. After that, the agreedToTOS preference must be set, otherwise the activity
 * just finishes. With agreement, push is initialised, a one-second delay passes, and
 * AdSplashHelper is asked to show a splash ad. A false result opens MainActivity directly;
 * otherwise the ad screen's return through onActivityResult opens MainActivity and may route a URL
 * it handed back.
 */
package com.lantarix.news.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.lantarix.app.news.binding.SplashActivityBinding;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.push.PushManager;
import com.lantarix.news.splash.AdSplashHelper;
import com.lantarix.news.splash.model.AdStateViewModel;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.SharedPrefsHelper;

public class SplashActivity extends TwoWayDataBindingActivity<AdStateViewModel, SplashActivityBinding> {

    private static final int SPLASH_DELAY_MS = 1000;
    private static final int GUIDE_REQUEST_CODE = 100;
    private static final int SPLASH_AD_REQUEST_CODE = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // From Android P the window extends into the display cutout along the short edges. The
        // attributes are applied before super.onCreate runs.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<AdStateViewModel> getViewModelClass() {
        return AdStateViewModel.class;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onViewModelBound(@NonNull AdStateViewModel viewModel, @NonNull SplashActivityBinding dataBinding) {
        // Config loading starts only once the view model and binding exist.
        observeConfig();
    }

    private void openGuideOrNext() {
        // Defaults to true, so the guide shows unless the preference was stored as false. Its
        // return lands in onActivityResult.
        if (SharedPrefsHelper.getInstance().getBoolean("showGuide", true)) {
            startActivityForResult(new Intent(this, GuideActivity.class), GUIDE_REQUEST_CODE);
        } else {
            checkTosAndProceed();
        }
    }

    private void checkTosAndProceed() {
        // Without stored agreement the activity finishes and MainActivity is never opened.
        if (!SharedPrefsHelper.getInstance().getBoolean("agreedToTOS", false)) {
            finish();
        } else {
            startSplashAnimation();
        }
    }

    private void observeConfig() {
        // The observer is tied to this activity's lifecycle, so each fetch, including retries,
        // reaches onConfigLoaded.
        AppConfigManager.getInstance().configLiveData.observe(this, this::onConfigLoaded);
        AppConfigManager.getInstance().fetchConfig(true);
    }

    private void onConfigLoaded(SystemConfig config) {
        if (config == null) {
            AlertDialogBuilder
                    .create(this)
                    .setMessage(R.string.splash_net_error)
                    .setPositiveButton(R.string.retry)
                    .setPositiveListener(SplashActivity::onRetryClicked)
                    .setNegativeButton(R.string.exit)
                    .setNegativeListener(this::onExitClicked)
                    .show();
        } else {
            proceedAfterConfig();
        }
    }

    /**
     * Only refetches; the new result arrives through the observer registered in observeConfig.
     */
    private static void onRetryClicked(DialogInterface dialog, int which) {
        AppConfigManager.getInstance().fetchConfig(true);
    }

    private void onExitClicked(DialogInterface dialog, int which) {
        finish();
    }

    private void proceedAfterConfig() {
        openGuideOrNext();
    }

    private void startSplashAnimation() {
        PushManager.initSvenPush(this);
        // A main-looper handler. The same instance is handed on so onSplashAdResult can clear
        // anything still posted on it.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> onDelayElapsed(handler), SPLASH_DELAY_MS);
    }

    private void onDelayElapsed(Handler handler) {
        requestSplashAd(handler);
    }

    private void requestSplashAd(final Handler handler) {
        AdSplashHelper
                .getInstance()
                .start(this, SPLASH_AD_REQUEST_CODE, result -> onSplashAdResult(handler, result));
    }

    /**
     * A false result goes straight to MainActivity. Otherwise navigation waits for
     * onActivityResult with SPLASH_AD_REQUEST_CODE.
     */
    private void onSplashAdResult(Handler handler, Boolean result) {
        handler.removeCallbacksAndMessages(null);
        if (!result) {
            navigateToMain();
        }
    }

    private void navigateToMain() {
        IntentUtils.startActivityOfClass(this, MainActivity.class);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guide's result code is ignored; the terms check runs either way.
        if (requestCode == GUIDE_REQUEST_CODE) {
            checkTosAndProceed();
        } else if (requestCode == SPLASH_AD_REQUEST_CODE) {
            // MainActivity starts whatever the ad screen returned. With RESULT_OK and data, the
            // data URI string is routed as well.
            navigateToMain();
            if (resultCode == Activity.RESULT_OK && data != null) {
                UrlRouter.with(this).setUrl(data.getDataString()).open();
            }
        }
    }
}
