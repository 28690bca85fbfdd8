/*
 * Resolves colors, strings, string arrays, drawables and pixel dimensions from resource ids
 * through the context held by AppContextManager, so callers need no Context of their own. Only the
 * color lookup also has an overload that takes an explicit context. Results follow that context's
 * configuration, such as its locale.
 */
package com.midenia.framework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.midenia.framework.AppContextManager;

/**
 * 资源访问辅助类
 */
public class ResourceUtils {

    @ColorInt
    public static int getColor(@ColorRes int colorId) {
        return getColor(AppContextManager.getInstance2().getContext(), colorId);
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorId) {
        // Reads straight from the context's Resources, with no theme passed to the lookup.
        return context.getResources().getColor(colorId);
    }

    public static String getString(@StringRes int strId) {
        return AppContextManager.getInstance2().getContext().getResources().getString(strId);
    }

    public static String[] getStringArray(@ArrayRes int strsId) {
        return AppContextManager.getInstance2().getContext().getResources().getStringArray(strsId);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return AppContextManager.getInstance2().getContext().getResources().getDrawable(id);
    }

    public static int getDimensionPixelSize2(@DimenRes int id) {
        // Converts the dimension to whole pixels as an int.
        return AppContextManager.getInstance2().getContext().getResources().getDimensionPixelSize(id);
    }
}
