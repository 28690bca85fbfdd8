/*
 * Paints the activity's status bar with a given color darkened by a black overlay of chosen
 * strength. It first turns on system-bar background drawing and clears the translucent status
 * flag, so that the set color takes effect.
 */
package com.midenia.framework.util;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class StatusBarUtils {

    /**
     * Default overlay strength out of 255, used by setStatusBarColor2.
     */
    private static final int DEFAULT_ALPHA = 112;

    public static void setStatusBarColor2(Activity activity, @ColorInt int statusColor) {
        setStatusBarColorWithAlpha(activity, statusColor, DEFAULT_ALPHA);
    }

    public static void setStatusBarColorWithAlpha(final Activity activity,
            @ColorInt final int statusColor, @IntRange(from = 0, to = 0xFF) final int alpha) {
        // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(applyAlpha(statusColor, alpha));
    }

    /**
     * 透明背景加黑色蒙层
     *
     * @param srcColor 原始颜色
     * @param alpha 蒙层透明度（取值范围0-255，从透明到黑色）
     */
    private static int applyAlpha(@ColorInt int srcColor, int alpha) {
        // An alpha of zero returns the color unchanged, including its own alpha byte.
        if (alpha == 0) {
            return srcColor;
        }
        // Each channel is scaled by 1 - alpha / 255 and rounded. With the default of 112 the
        // factor is about 0.561, so a red of 200 becomes 112. The result is always fully opaque.
        float arg = 1 - alpha / 255f;
        int red = (srcColor >> 16) & 0xff;
        int green = (srcColor >> 8) & 0xff;
        int blue = srcColor & 0xff;
        red = (int) (red * arg + 0.5);
        green = (int) (green * arg + 0.5);
        blue = (int) (blue * arg + 0.5);
        return (0xff << 24) | (red << 16) | (green << 8) | blue;
    }
}
