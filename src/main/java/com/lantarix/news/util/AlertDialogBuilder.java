/*
 * Collects dialog settings through chained setters and turns them into an AppCompat AlertDialog
 * only when show() is called. Text setters that take a resource id resolve it through
 * ResourceUtils right away, so the builder stores only plain strings. show() copies the stored
 * values into a fresh AlertDialog.Builder, keeps the created dialog in a field and displays it.
 * getDialog() then exposes that dialog to callers that need to dismiss or inspect it.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder {

    final private Activity activity;
    @Nullable
    private String title;
    @Nullable
    private String message;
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
    @Nullable
    private DialogInterface.OnClickListener itemListener;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener;

    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Defaults to false, so the dialog ignores back presses and outside touches unless
     * setCancelable(true) is called.
     */
    private boolean cancelable = false;
    private DialogInterface.OnKeyListener mOnKeyListener;

    /**
     * Null until show() passes its activity check; each later successful show() replaces it with
     * the newly created dialog.
     */
    AlertDialog dialog;

    private AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static AlertDialogBuilder create(@NonNull Activity activity) {
        return new AlertDialogBuilder(activity);
    }

    public AlertDialogBuilder setTitle(@StringRes int titleId) {
        // The resource is turned into text when this setter runs, not when show() runs.
        this.title = ResourceUtils.getString(titleId);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(@StringRes int messageId) {
        this.message = ResourceUtils.getString(messageId);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setItems(@ArrayRes int itemsId) {
        this.items = ResourceUtils.getStringArray(itemsId);
        return this;
    }

    public AlertDialogBuilder setItems(String[] items) {
        this.items = items;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(@StringRes int textId) {
        this.positiveText = ResourceUtils.getString(textId);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(@StringRes int textId) {
        this.negativeText = ResourceUtils.getString(textId);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text) {
        this.negativeText = text;
        return this;
    }

    public AlertDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public AlertDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public AlertDialogBuilder setItemListener(DialogInterface.OnClickListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        this.mOnKeyListener = listener;
        return this;
    }

    public void show() {
        // Returns without building anything when there is no usable activity, leaving the dialog
        // field unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A non-empty message wins over items: if both are set, items and itemListener are not
        // used.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        } else if (items != null && items.length > 0) {
            builder.setItems(items, itemListener);
        }
        // Both buttons are always passed along, using whatever text and listener were last set,
        // which may be null.
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        if (mOnKeyListener != null) {
            builder.setOnKeyListener(mOnKeyListener);
        }
        builder.setCancelable(cancelable);
        // A new dialog is created on every call; any dialog from an earlier show() is not
        // dismissed here.
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Returns the dialog from the latest show() that got past the activity check; before that the
     * field is null.
     */
    @NonNull
    public AlertDialog getDialog() {
        return dialog;
    }
}
