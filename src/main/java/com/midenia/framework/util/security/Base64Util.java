/*
 * Converts strings to and from Base64 with NO_WRAP, so there are no line breaks, using the
 * platform default charset in both directions. Null or empty input gives "", and input that is not
 * valid Base64 also decodes to "".
 */
package com.midenia.framework.util.security;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

public class Base64Util {

    @NonNull
    public static String encoding(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }

    @NonNull
    public static String decode(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] value = new byte[0];
        try {
            value = Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {

        }
        return new String(value);
    }
}
