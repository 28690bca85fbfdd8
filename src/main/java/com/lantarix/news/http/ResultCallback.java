/*
 * Single-method callback that delivers one result of type T, so it can be written as a lambda.
 */
package com.lantarix.news.http;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    void callback(T result);
}
