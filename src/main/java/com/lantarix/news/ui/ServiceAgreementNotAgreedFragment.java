/*
 * Second, stricter terms prompt, shown after the first one is declined. Agreeing stores the same
 * agreedToTOS flag and closes it; the exit button finishes the hosting activity. Touching outside
 * and Back are blocked, so one of the two buttons must be chosen.
 */
package com.lantarix.news.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.SharedPrefsHelper;

/**
 * 用于提示用户《必须》阅读并接受《服务条款》
 */
public class ServiceAgreementNotAgreedFragment extends DialogFragment {
    private static final String TAG = "ServiceAgreementNotAgreedFragment";

    /**
     * Skips invalid activities and returns when a dialog with this tag is already added, so
     * repeated declines never stack prompts.
     */
    public static void showNotAgreedDialog(FragmentActivity activity) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(new ServiceAgreementNotAgreedFragment(), TAG);
        trans.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(getString(R.string.dialog_tos_title2))
                .setPositiveButton(getString(R.string.dialog_tos_btn_positive2), (dialog, which) -> {
                    onAgreeClicked(dialog, which);
                })
                .setNegativeButton(getString(R.string.dialog_tos_btn_negative2), (dialog, which) -> {
                    onExitClicked(dialog, which);
                })
                .setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, code, event) -> isBackKey(dialogInterface, code, event));
        return dialog;
    }

    private void onAgreeClicked(DialogInterface dialog, int which) {
        // Same key the first dialog writes, so agreeing in either dialog has the same effect.
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        dismiss();
    }

    private void onExitClicked(DialogInterface dialog, int which) {
        Activity activity = getActivity();
        if (activity != null) {
            // Finishes only the activity that hosts this dialog.
            activity.finish();
        }
    }

    private static boolean isBackKey(DialogInterface dialogInterface, int code, KeyEvent event) {
        // Returns true only for the release of Back, so Back cannot close the dialog whatever
        // cancelable flag the DialogFragment applies.
        return code == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
