/*
 * Shows short Toast messages through the application context from AppContextManager, either from a
 * string resource or from any object's string form. A null object is shown as an empty message.
 */
package com.midenia.framework.util;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.midenia.framework.AppContextManager;

/**
 * Toast 工具类
 */
public class ToastUtil {

    public static void show(@StringRes int res) {
        showToast(ResourceUtils.getString(res));
    }

    public static void showToast(Object object) {
        if (null == object) {
            object = "";
        }
        Toast.makeText(AppContextManager.getInstance2().getContext(), String.valueOf(object), Toast.LENGTH_SHORT).show();
    }

    public static void showTodo() {
        showToast("TODO...");
    }
}
