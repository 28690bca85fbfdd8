/*
 * Declares a UI-thread key-value cache whose reads deliver their result through a callback.
 */
package com.lantarix.news.data;

import androidx.annotation.UiThread;

import com.lantarix.news.callback.Callback;

import java.lang.reflect.Type;

@UiThread
public interface Cache<T> {
    void put(String key, T data);

    void get(String key, Type type, Callback<T> callback);
}
