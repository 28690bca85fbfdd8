/*
 * Thin wrappers over android.util.Log that write under the tag News unless the caller passes a
 * tag.
 */
package com.lantarix.news.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "News";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text null before it is logged.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
