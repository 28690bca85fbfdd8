/*
 * Callback that receives a success flag and a result of type T in one call.
 */
package com.lantarix.news.callback;

/**
 * 带成功标志的回调
 */
public interface ResultCallback<T> {

    void callback(boolean success, T result);
}
