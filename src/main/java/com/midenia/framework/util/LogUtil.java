/*
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null".
 * e() always logs under the fixed tag "Framework".
 */
package com.midenia.framework.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "Framework";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
