/*
 * Reads colors, strings, text, string arrays, drawables, pixel sizes and bitmaps from the app
 * resources, using the application context from App unless a context is given, so callers need no
 * activity.
 */
package com.lantarix.news.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lantarix.news.App;

public class ResourceUtils {

    @ColorInt
    public static int getColor(@ColorRes int colorId) {
        return getColor(App.getContext(), colorId);
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorId) {
        // Uses the Resources.getColor overload without a theme, so theme attributes are not
        // resolved.
        return context.getResources().getColor(colorId);
    }

    public static String getString(@StringRes int stringId) {
        return getContext().getResources().getString(stringId);
    }

    public static CharSequence getText(@StringRes int textId) {
        return getContext().getResources().getText(textId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(@DrawableRes int drawableId) {
        return getContext().getResources().getDrawable(drawableId);
    }

    public static int getDimenPixelSize(@DimenRes int dimenId) {
        // Converts to whole pixels for the current density; a non-zero size rounds to at least 1
        // px.
        return getContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static Bitmap getBitmap(@DrawableRes int resId) {
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), resId);
        // Copies the decoded bitmap into a mutable ARGB_8888 one; if decoding fails decodeResource
        // returns null and this call throws.
        return bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    private static Context getContext() {
        return App.getContext();
    }
}
