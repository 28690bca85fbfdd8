/*
 * Sends a follow toggle for an author or news item through the api when a session is logged in,
 * and opens the login screen otherwise; the result reaches the caller as one Boolean.
 */
package com.lantarix.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lantarix.news.callback.Callback;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;

public class AuthorFollowViewModel extends BaseViewModel {
    public final static int TYPE_NEWS = 1;
    public final static int TYPE_AUTHOR = 2;

    public AuthorFollowViewModel(@NonNull Application application) {
        super(application);
    }

    public void followAuthor(int type, long authorId, int focusStatus, Callback<Boolean> callback) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // Sends the inverse of focusStatus: 0 when DeviceUtils.isTrue(focusStatus) holds, else
            // 1.
            api.followAuthor(type, authorId, DeviceUtils.isTrue(focusStatus) ? 0 : 1, new ResponseCallback<Object>() {
                @Override
                public void onSuccess(@NonNull HttpResponse<Object> response) {
                    callback.callback(response.isSuccess());
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    callback.callback(false);
                }
            });
        } else {
            // When logged out, the callback is never invoked.
            IntentUtils.openLogin();
        }
    }
}
