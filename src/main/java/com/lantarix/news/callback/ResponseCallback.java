/*
 * Receives a request's outcome: the parsed response on success, or a code and message.
 */
package com.lantarix.news.callback;

import androidx.annotation.NonNull;

import com.lantarix.news.model.response.HttpResponse;

public interface ResponseCallback<T> {

    void onSuccess(@NonNull HttpResponse<T> response);

    void onFailure(int code, String message);

}
