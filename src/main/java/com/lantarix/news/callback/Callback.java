/*
 * Single-method callback that receives one value of type T.
 */
package com.lantarix.news.callback;

/**
 * 通用回调
 */
public interface Callback<T> {

    void callback(T t);
}
