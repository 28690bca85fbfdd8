/*
 * Shows one popup ad image in a centered, transparent dialog that appears only once Glide has
 * delivered the image, because onResourceReady is the only place that calls show(). When the
 * dialog appears, onAdShown starts a five-second auto-dismiss timer and stores the image URL and
 * show time in shared preferences. Closing, clicking the image and timing out each log a POP_AD
 * user action, with actionType close, click or none. Every dismissal clears the pending timer.
 * dismiss is overridden so that it does nothing while the host activity is missing, finishing or
 * destroyed.
 */
package com.lantarix.news.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.lanjing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.model.Ad;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.SharedPrefsHelper;

class AdDialog extends Dialog {

    /**
     * Delay in milliseconds between the dialog appearing and autoDismiss running.
     */
    private static final int AUTO_DISMISS_MS = 5000;
    private ImageView adImageView;
    /**
     * Set by showAd. Until then it is null, so a close logs an empty adId.
     */
    @Nullable
    private Ad ad;
    /**
     * Created in onAdShown for the timeout. onAdDismissed clears all its pending callbacks so
     * autoDismiss cannot run after the dialog has closed.
     */
    private Handler handler = null;

    AdDialog(Context ctx) {
        super(ctx);
        setContentView(R.layout.view_dialog_advertisement);
        adImageView = findViewById(R.id.iv_dialog_ad);
        ImageView closeImageView = findViewById(R.id.iv_dialog_close);
        closeImageView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        UserAction.POP_AD.addProperty("adId", ad == null ? "" : ad.getId())
                .addProperty("adTitle", "")
                .addProperty("actionType", "close").commit();
        dismiss();
    }

    /**
     * A null ad is ignored. The window style, listeners and image request are set up here, but the
     * dialog is shown only when the image loads. A failed load leaves it hidden, with the error
     * drawable in the view.
     */
    public void showAd(final Ad ad) {
        if (ad == null) {
            return;
        }
        this.ad = ad;
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.HomeAdDialog);
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.gravity = Gravity.CENTER;
        mWindow.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setOnShowListener(dialog -> onAdShown(ad, dialog));
        setOnDismissListener(dialog -> onAdDismissed(dialog));
        adImageView.setOnClickListener((view) -> onAdClicked(ad, view));

        // Corner radius of 30 pixels. The same drawable serves as the placeholder while loading
        // and as the error image.
        RoundedCorners transformation = new RoundedCorners(30);
        RequestOptions options = new RequestOptions().transform(transformation)
                .error(R.drawable.placeholder_sns_post_image_single_long)
                .placeholder(R.drawable.placeholder_sns_post_image_single_long);
        Glide
                .with(getContext())
                .applyDefaultRequestOptions(options)
                .load(ad.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still set the drawable into adImageView after
                        // the dialog is shown.
                        show();
                        return false;
                    }
                })
                .into(adImageView);

    }

    /**
     * Runs on each show. The handler binds to the calling thread's looper, and the saved URL and
     * time record which popup was last shown and when.
     */
    private void onAdShown(Ad ad, DialogInterface dialog) {
        handler = new Handler();
        handler.postDelayed(() -> autoDismiss(ad), AUTO_DISMISS_MS);
        // 保存弹窗的url
        SharedPrefsHelper.getInstance().putString2("adHomePopUrl", ad.getImageUrl());
        SharedPrefsHelper.getInstance().putLong2("adHomePopLastTime",
                System.currentTimeMillis());
    }

    /**
     * Checks isShowing so that nothing is logged or dismissed when the dialog has already gone.
     */
    private void autoDismiss(Ad ad) {
        if (isShowing()) {
            UserAction.POP_AD
                    .addProperty("adId", ad.getId())
                    .addProperty("adTitle", "")
                    .addProperty("actionType", "none")
                    .commit();
            dismiss();
        }
    }

    private void onAdDismissed(DialogInterface dialog) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The jump URL is opened before the dialog is dismissed, and the click is logged last.
     */
    private void onAdClicked(Ad ad, View view) {
        UrlRouter.with(getContext()).setUrl(ad.getJumpUrl()).open();
        dismiss();
        UserAction.POP_AD.addProperty("adId", ad.getId())
                .addProperty("adTitle", "")
                .addProperty("actionType", "click").commit();
    }

    /**
     * When the activity behind the dialog's context is null, finishing or destroyed, the call
     * returns without dismissing, so the dismiss listener does not run either.
     */
    @Override
    public void dismiss() {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity ==null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        super.dismiss();
    }
}
