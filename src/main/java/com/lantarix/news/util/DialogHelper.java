/*
 * A singleton that builds and shows message dialogs and list dialogs. Every message dialog is
 * added to a list when shown and removed from it by its dismiss listener. dismiss() can then close
 * every message dialog still open. The resource-id overloads resolve strings and pass them down
 * the chain to the title/message/buttons overload that does the actual work.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class DialogHelper {
    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private static DialogHelper instance = new DialogHelper();

    /**
     * 暂存未消亡的dialog
     */
    private List<DialogInterface> dialogs = new ArrayList<>();

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return instance;
    }

    public Dialog showDialog(@NonNull Activity context, @StringRes int message, @StringRes int positiveText,
                             @StringRes int negativeText, @Nullable DialogInterface.OnClickListener positiveListener) {
        // Shorthand with no negative listener, so the negative button only closes the dialog.
        return showDialog(context, message, positiveText, negativeText, positiveListener, null);
    }

    public Dialog showDialog(@NonNull Activity context, @StringRes int message, @StringRes int positiveText,
                             @StringRes int negativeText, @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
        // Resolves the three resource ids to strings before delegating.
        return showDialog(context, ResourceUtils.getString(message), ResourceUtils.getString(positiveText),
                ResourceUtils.getString(negativeText), positiveListener, negativeListener);
    }

    public Dialog showDialog(@NonNull Activity context, @NonNull String message,
                             String positiveText, String negativeText,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
        // Passes a null title, which the next overload skips.
        return showDialog(context, null, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    public Dialog showDialog(@NonNull Activity context, @Nullable String title, @NonNull String message,
                             String positiveText, String negativeText,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = createBuilder(context);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        // The listener takes the dialog out of the list once it is dismissed, so the list holds
        // only dialogs that have not been dismissed yet.
        builder.setOnDismissListener(this::removeDialog);
        AlertDialog alertDialog = builder.create();
        // Added before show(), so dismiss() can reach the dialog as soon as it is visible.
        dialogs.add(alertDialog);
        alertDialog.show();
        return alertDialog;
    }

    private void removeDialog(DialogInterface dialog) {
        dialogs.remove(dialog);
    }

    @NotNull
    private AlertDialog.Builder createBuilder(@NonNull Activity context) {
        return new AlertDialog.Builder(context);
    }


    public AlertDialog showListDialog(@NonNull Activity context, @StringRes int title, @ArrayRes int array,
                                      @StringRes int negativeText,
                                      DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);
        // A resource id of 0 means the title is omitted; the same applies to negativeText below.
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setItems(array, listener);
        if (negativeText != 0) {
            // A null listener means the negative button only closes the dialog.
            builder.setNegativeButton(negativeText, null);
        }
        builder.setOnDismissListener(this::removeListDialog);
        // This dialog is never added to the list, so dismiss() does not close it, and
        // removeListDialog finds nothing to remove.
        AlertDialog result = builder.create();
        result.show();
        return result;
    }

    private void removeListDialog(DialogInterface dialog) {
        dialogs.remove(dialog);
    }

    public void dismiss() {
        // Each entry is removed through the iterator, so the list is empty after the loop whatever
        // the dismiss listeners do.
        for (Iterator<DialogInterface> iterator = dialogs.iterator(); iterator.hasNext(); ) {
            iterator.next().dismiss();
            iterator.remove();
        }
    }

}
