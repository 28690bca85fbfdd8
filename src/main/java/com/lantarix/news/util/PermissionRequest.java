package com.lantarix.news.util;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.lantarix.news.callback.Callback;
import com.midenia.framework.util.PermissionRequester;

/**
 * The app's entry to the framework PermissionRequester: asks for the added permissions and
 * explains why with the message when the user declines.
 */
public class PermissionRequest {

    private final PermissionRequester requester;

    private PermissionRequest(FragmentActivity activity) {
        requester = PermissionRequester.create(activity);
    }

    public static PermissionRequest with(@NonNull FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest setMessage(@StringRes int messageRes) {
        requester.setMessageRes(messageRes);
        return this;
    }

    public PermissionRequest setMessage(@NonNull String message) {
        requester.setMessage(message);
        return this;
    }

    public PermissionRequest addPermission(@NonNull String permission) {
        requester.addPermission(permission);
        return this;
    }

    /**
     * Without the rationale a refusal is reported at once instead of leading to the settings
     * dialog.
     */
    public PermissionRequest setShowRationale(boolean showRationale) {
        requester.setCallbackOnDenied(!showRationale);
        return this;
    }

    public PermissionRequest setCallback(Callback<? super Boolean> callback) {
        requester.setCallback(callback::callback);
        return this;
    }

    public void request() {
        requester.request();
    }
}
