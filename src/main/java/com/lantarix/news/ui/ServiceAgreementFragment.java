/*
 * Shows a blocking terms-of-service dialog whose message is HTML from the app config, with its
 * links opened through UrlRouter. Agreeing stores the agreedToTOS flag and closes it; declining
 * opens ServiceAgreementNotAgreedFragment as a second prompt. Touching outside and Back do not
 * close it, so a button is the only way out.
 */
package com.lantarix.news.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.SharedPrefsHelper;

/**
 * 用于提示用户阅读并接受《服务条款》
 */
public class ServiceAgreementFragment extends DialogFragment {
    /**
     * Also the FragmentManager tag that keeps at most one instance added.
     */
    private static final String TAG = "ServiceAgreementFragment";

    public static void showAgreementDialog(FragmentActivity activity) {
        // Does nothing for an activity ActivityUtils reports invalid, or when a dialog with this
        // tag is already added.
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(new ServiceAgreementFragment(), TAG);
        // Allowing state loss lets the call succeed after the activity saved its state, at the
        // cost that the commit may not be restored after recreation.
        trans.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.dialog_tos_title))
                .setMessage(buildAgreementText())
                .setPositiveButton(getString(R.string.dialog_tos_btn_positive), (dialog, which) -> {
                    onAgreeClicked(dialog, which);
                })
                .setNegativeButton(getString(R.string.dialog_tos_btn_negative), (dialog, which) -> {
                    onDisagreeClicked(dialog, which);
                })
                .setCancelable(false);

        final AlertDialog dialog = builder.create();
        // The message TextView exists only once the dialog is shown, so link handling is set up in
        // the show listener.
        dialog.setOnShowListener(dialogInterface -> enableLinkClicks(dialog, dialogInterface));
        dialog.setCanceledOnTouchOutside(false);
        // Consuming the Back release keeps Back from closing the dialog, whatever cancelable flag
        // the hosting DialogFragment applies to it.
        dialog.setOnKeyListener((dialogInterface, code, event) -> isBackKey(dialogInterface, code, event));
        return dialog;
    }

    private void onAgreeClicked(DialogInterface dialog, int which) {
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        dismiss();
    }

    private void onDisagreeClicked(DialogInterface dialog, int which) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // AlertDialog closes itself after a button click, so this dialog goes away and the
            // second prompt takes its place.
            ServiceAgreementNotAgreedFragment.showNotAgreedDialog(activity);
        }
    }

    private static void enableLinkClicks(AlertDialog dialog, DialogInterface dialogInterface) {
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            // LinkMovementMethod makes the clickable spans react to taps; the transparent
            // highlight avoids a colored box on a pressed link.
            textView.setAutoLinkMask(Linkify.WEB_URLS);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private static boolean isBackKey(DialogInterface dialogInterface, int code, KeyEvent event) {
        // Returns true only for the release of Back, consuming it; every other key passes through.
        return code == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }

    private SpannableStringBuilder buildAgreementText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String source = AppConfigManager.getInstance().getConfig().getPrivacy_agreement();
        // An empty config string yields an empty message.
        if(source.isEmpty()) {
            return builder;
        }
        builder.append(Html.fromHtml(source));
        int length = source.length();
        // Html.fromHtml turns each anchor into a URLSpan. Each one is swapped for a ClickableSpan
        // over the same range and flags, so links are drawn blue without underline and open
        // through UrlRouter instead of the default URLSpan handling.
        for (URLSpan urlSpan : builder.getSpans(0, length, URLSpan.class)) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(R.color.blue));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View view) {
                    UrlRouter.with(requireContext())
                            .setUrl(urlSpan.getURL())
                            .open();
                }
            }, start, end, flags);
        }
        return builder;
    }
}
