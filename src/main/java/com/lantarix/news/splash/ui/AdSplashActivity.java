/*
 * Shows a full-screen splash ad passed in the launching intent and hands a result back to the
 * caller. The ad is shown either as a zoom-cropped video or as a center-cropped image with a
 * countdown. start launches the screen for a result. onViewModelBound reads the ad, wires the view
 * model and picks the video or image path. The view model's finished signal, a click with a jump
 * URL, and a skip all end in finish, which schedules the view model's cleanup once.
 */
package com.lantarix.news.splash.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.binding.ActivityAdSplashBinding;
import com.lantarix.news.App;
import com.lantarix.news.model.Ad;
import com.lantarix.news.splash.AdSplashHelper;
import com.lantarix.news.splash.model.AdSplashViewModel;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.ui.TwoWayDataBindingActivity;

import java.io.File;

public class AdSplashActivity extends TwoWayDataBindingActivity<AdSplashViewModel, ActivityAdSplashBinding> {
    /**
     * Extra key under which start stores the Parcelable ad and onViewModelBound reads it back.
     */
    private static final String AD_EXTRA = "ad";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ad_splash;
    }

    /**
     * Ad read from the intent in onViewModelBound; the click and skip handlers read its id and
     * jump URL.
     */
    private Ad ad;

    public static void start(final Activity activity, final Ad ad, final int requestCode) {
        // A null activity or ad returns without launching anything, so the caller gets no result
        // for that request code.
        if (activity == null || ad == null) {
            return;
        }

        final Intent intent = new Intent(activity, AdSplashActivity.class);
        intent.putExtra(AD_EXTRA, ad);
        // Launched for a result: the caller receives RESULT_OK with the jump URL as data when the
        // ad is clicked, otherwise Android's default RESULT_CANCELED.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // On API 28 and newer the window may lay out into the display cutout on short edges so the
        // ad fills the screen; older versions keep their default attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);

        AdSplashHelper.getInstance().recordShowTime();
    }

    @Override
    public Class<AdSplashViewModel> getViewModelClass() {
        return AdSplashViewModel.class;
    }

    @Override
    public void onViewModelBound(@NonNull final AdSplashViewModel vh, @NonNull final ActivityAdSplashBinding binding) {
        ad = getIntent().getParcelableExtra(AD_EXTRA);
        // A missing extra finishes at once, before any observer, player or countdown is set up.
        if (ad == null) {
            finish();
            return;
        }
        vh.isFinished.observe(this, this::onAdClosed);
        // A video ad whose file is missing falls back to its image
        if (ad.isVideo() && "404".equals(ad.getFilePath())) {
            ad.setType(0);
            ad.setFilePath(ad.getImageUrl());
        }
        // The view model and binding receive the ad only after the fallback above, so both see the
        // replaced path.
        vh.setAd(ad);
        binding.setAd(ad);

        if (ad.isVideo()) {
            final PlayerView playerView = binding.videoPlayer;
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setUseController(false);
            playerView.setOnClickListener(this::onAdClick);

            // The player plays the local file at the ad's path; the view model creates it here and
            // releases it in dispatchFinish.
            binding.videoPlayer.setPlayer(vh.initPlayer(this, Uri.fromFile(new File(ad.getFilePath()))));
        } else {
            Glide.with(this).load(ad.getFilePath()).centerCrop().placeholder(R.color.white).into(binding.logoImage);

            // The countdown is started only on the image path.
            vh.startCountdown();
        }
    }

    private void onAdClosed(final Boolean b) {
        finish();
    }

    private void onAdClick(final View v) {
        // Without a jump URL a click is ignored: nothing is reported and the ad stays on screen.
        if (TextUtils.isEmpty(ad.getJumpUrl())) {
            return;
        }
        UserAction.SPLASH_AD.addProperty(UserAction.PropertyKeys.AD_ID, ad.getId())
                .addProperty(UserAction.PropertyKeys.AD_TITLE, "")
                .addProperty(UserAction.PropertyKeys.ACTION_TYPE, UserAction.ActionValues.CLICK)
                .commit();

        final Intent intent = new Intent();
        intent.setData(Uri.parse(ad.getJumpUrl()));
        // The caller reads the jump URL from the result intent's data.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back presses are swallowed, so the splash ends through finish instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        // Cleanup is scheduled from both finish and onDestroy, so it still runs when the activity
        // is destroyed without finish being called.
        super.finish();
        scheduleFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scheduleFinish();
    }

    private boolean finishScheduled;

    private void scheduleFinish() {
        // finishScheduled makes the cleanup run once even though finish and onDestroy both reach
        // here; a null view model leaves nothing to clean up.
        if (viewModel == null || finishScheduled) {
            return;
        }
        finishScheduled = true;

        // Stop the countdown and release the player after a short delay
        App.runDelayed(this::dispatchFinish, 500L);
    }

    private void dispatchFinish() {
        viewModel.stopCountdown();
        viewModel.releasePlayer();
    }

    public void skipAd(View v) {
        UserAction.SPLASH_AD.addProperty(UserAction.PropertyKeys.AD_ID, ad.getId())
                .addProperty(UserAction.PropertyKeys.AD_TITLE, "")
                .addProperty(UserAction.PropertyKeys.ACTION_TYPE, UserAction.ActionValues.CLOSE)
                .commit();
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are hidden again each time the window regains focus.
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
