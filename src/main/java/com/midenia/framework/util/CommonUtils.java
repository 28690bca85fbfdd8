/*
 * Static helpers with no shared state. They detect MIUI by reading a system property through a
 * getprop subprocess, test collections for emptiness while treating null as empty, and show or
 * hide the soft keyboard through InputMethodManager. They also test integer flags against 1 and 0,
 * format byte counts with a binary unit letter, and parse numbers with a fallback to zero.
 */
package com.midenia.framework.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Locale;

/**
 * 常用工具类
 */
public class CommonUtils {

    /**
     * Integer encodings compared by isTrue and isFalse; any other value counts as neither.
     */
    private static final int TRUE = 1;
    private static final int FALSE = 0;

    /**
     * 判断是否为MIUI系统（包括各种版本）
     */
    public static boolean isMiui() {
        // True only when the property prints a non-empty value; a failed getprop call yields null
        // and counts as not MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 获取系统属性
     */
    private static String getSystemProperty(String property) {
        // Starts a getprop process, reads only the first line of its output, and returns null on
        // an I/O error; the reader is closed in finally on both paths.
        BufferedReader reader = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Takes a raw Collection so any element type fits; null counts as empty.
     */
    public static boolean isCollectionEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionNotEmpty(@Nullable Collection collection) {
        return !isCollectionEmpty(collection);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        // Without a view, the token of whatever currently has focus in the activity is used; if
        // nothing has focus, nothing happens.
        if (view == null) {
            View focus = activity.getCurrentFocus();
            // 隐藏键盘
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            // With an explicit view, that view's window token is used and flags 0 put no condition
            // on hiding.
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboardFromContext(Context context, @NonNull View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first so the view can receive input before the keyboard is asked for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isTrue(int status) {
        return status == TRUE;
    }

    /**
     * Not the same as isFalse: for status 2, isNotTrue returns true while isFalse returns false.
     */
    public static boolean isNotTrue(int status) {
        return !isTrue(status);
    }

    public static boolean isFalse(int status) {
        return status == FALSE;
    }

    public static boolean isNotFalse(int status) {
        return !isFalse(status);
    }

    public static String formatFileSize(long size) {
        // The unit comes from the highest set bit, one step per 10 bits. For 1536 the top bit is
        // 10, so digitGroups is 1 and the text is 1536 / 1024 = "1.50K". For 0, (63 - 64) / 10
        // truncates to 0, giving "0.00B".
        int digitGroups = (63 - Long.numberOfLeadingZeros(size)) / 10;
        return String.format(Locale.US, "%.2f%s", (double) size / (1L << (digitGroups * 10)),
                "BKMGTPE".charAt(digitGroups));
    }

    /**
     * 判断List集合中某个下标是否越界
     */
    public static boolean isIndexOutOfBounds(@Nullable Collection collection, int index) {
        // An index equal to the size is out of range: for size 3, indexes 0 to 2 pass and 3 fails.
        // A null collection reports every index as out of range.
        return collection == null || index < 0 || index > collection.size() - 1;
    }

    public static long parseLong(String value) {
        // Null, empty or non-numeric text returns 0, so a failure cannot be told apart from a
        // parsed "0".
        long result = 0L;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static int parseInt(String value) {
        // Same zero fallback as parseLong, which also covers values outside the int range.
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
