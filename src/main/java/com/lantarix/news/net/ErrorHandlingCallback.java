/*
 * Wraps a caller's ResponseCallback so every failure first gets app-wide handling: a toast of the
 * message and, for some codes, a logout followed by opening the login screen. Success passes
 * straight through. A null wrapped callback still gets the failure handling.
 */
package com.lantarix.news.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.App;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.IntentUtils;
import com.midenia.framework.util.ToastUtil;

import java.util.HashSet;
import java.util.Set;

class ErrorHandlingCallback<T> implements ResponseCallback {

    @Nullable
    private ResponseCallback<HttpResponse<T>> callback;
    // codes whose message is not shown as a toast
    private final Set<Integer> ignoredCodes = new HashSet<>();

    ErrorHandlingCallback(@Nullable ResponseCallback<HttpResponse<T>> callback) {
        this.callback = callback;
        // Codes in this set skip only the toast; they are still forwarded and still checked for
        // logout.
        ignoredCodes.add(10630);
    }

    @Override
    public void onSuccess(@NonNull HttpResponse response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    /**
     * The toast needs a non-empty message and an active current activity. Logout runs before the
     * caller's onFailure, so the caller already sees the signed-out session.
     */
    @Override
    public void onFailure(int code, String message) {
        if (!ignoredCodes.contains(code) && !TextUtils.isEmpty(message) && App.getInstance().isCurrentActivityActive()) {
            ToastUtil.showToast(message);
        }
        logoutOnAuthError(code);
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    private void logoutOnAuthError(int code) {
        if (code == 10202 || code == 10614 || code == 20527) {
            SessionManager.getInstance().logout();
            IntentUtils.openRegisterLogin(true);
        }
    }
}
