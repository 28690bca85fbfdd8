/*
 * Collects dialog settings through chained setters and turns them into an AndroidX AlertDialog in
 * a single show call. The setters only store values in fields. The resource-id overloads resolve
 * their text at once through ResourceUtils, so the stored string is the one current when the
 * setter ran. Nothing is built until show, which reads the fields, creates the dialog on the held
 * activity, shows it and returns it. Calling show again builds a fresh dialog from the current
 * field values.
 */
package com.midenia.framework.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog对话框辅助类
 */
public class AlertDialogHelper {

    /**
     * The builder's context, held strongly for as long as the helper lives.
     */
    @NonNull
    private final Activity activity;

    /**
     * Dialogs cannot be dismissed by back press or an outside touch unless setCancelable(true) is
     * called before show.
     */
    private boolean cancelable = false;

    @Nullable
    private String title;

    @Nullable
    private String message;

    /**
     * Read only when no message is set; see show.
     */
    @Nullable
    private String[] items;

    @Nullable
    private String positiveText;

    @Nullable
    private String negativeText;

    @Nullable
    private DialogInterface.OnClickListener positiveListener;

    @Nullable
    private DialogInterface.OnClickListener negativeListener;

    /**
     * 子项监听器
     */
    @Nullable
    private DialogInterface.OnClickListener itemsListener;

    @Nullable
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Private, so instances come only from create.
     */
    private AlertDialogHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    public static AlertDialogHelper create(@NonNull Activity activity) {
        return new AlertDialogHelper(activity);
    }

    public AlertDialogHelper setTitle(@StringRes int titleRes) {
        this.title = ResourceUtils.getString(titleRes);
        return this;
    }

    public AlertDialogHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogHelper setMessage(@StringRes int messageRes) {
        this.message = ResourceUtils.getString(messageRes);
        return this;
    }

    public AlertDialogHelper setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogHelper setItemsRes(@ArrayRes int itemsRes) {
        this.items = ResourceUtils.getStringArray(itemsRes);
        return this;
    }

    public AlertDialogHelper setItems(String[] items) {
        this.items = items;
        return this;
    }

    public AlertDialogHelper setPositiveButtonRes(@StringRes int positiveTextRes) {
        this.positiveText = ResourceUtils.getString(positiveTextRes);
        return this;
    }

    public AlertDialogHelper setPositiveButton(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public AlertDialogHelper setNegativeButtonRes(@StringRes int negativeTextRes) {
        this.negativeText = ResourceUtils.getString(negativeTextRes);
        return this;
    }

    public AlertDialogHelper setNegativeButton(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public AlertDialogHelper setPositiveListener(
            DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public AlertDialogHelper setNegativeListener(
            DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public AlertDialogHelper setItemsListener(DialogInterface.OnClickListener itemsListener) {
        this.itemsListener = itemsListener;
        return this;
    }

    public AlertDialogHelper setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public AlertDialogHelper setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @NonNull
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A non-empty message takes precedence. Items are applied only when the message is null or
        // empty and the array has at least one entry; otherwise the items and their listener are
        // ignored.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        } else if (items != null && items.length > 0) {
            builder.setItems(items, itemsListener);
        }

        // Both buttons are passed on every call, even with null text or a null listener. With a
        // null listener, a click only dismisses the dialog.
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);

        // The dismiss listener is attached only when one was set.
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        // Cancelability comes from the field, which defaults to false.
        builder.setCancelable(cancelable);
        // The dialog is created and shown here, so the returned dialog is already visible when the
        // caller gets it.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
