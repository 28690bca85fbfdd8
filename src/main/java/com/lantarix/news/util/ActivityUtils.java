/*
 * Helpers that resolve a usable Activity from any Context, start activities with or without one,
 * and set window brightness on a 0–100 scale. getActivity unwraps the context and rejects
 * finishing or destroyed activities through isActivityInvalid, and both startActivitySafely and
 * setBrightness depend on that check. applySavedBrightness feeds a value stored in
 * SharedPrefsHelper into setBrightness.
 */
package com.lantarix.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

public class ActivityUtils {
    /**
     * 获取 context 对应的 activity
     *
     * @param context The context of the View.
     */
    @CheckResult
    @Nullable
    public static Activity getActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Walks the getBaseContext chain until an Activity turns up or a context is no longer
            // a wrapper; a chain with no Activity leaves activity null.
            do {
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
            } while (context instanceof ContextWrapper);
        }
        // A finishing or destroyed activity is reported as null, so callers never receive one they
        // cannot start from or change.
        if (isActivityInvalid(activity)) {
            return null;
        }
        return activity;
    }

    /**
     * 启动 Activity 的安全方法
     * 如果 startActivity 时传的 context 不是 Activity，需要设置
     * FLAG_ACTIVITY_NEW_TASK 启动模式，否则会报异常
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Without a live Activity the start goes through the plain context and needs a new
            // task; setFlags replaces any flags the caller had already put on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 通过 startActivityForResult 方法启动 Activity
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 判断 activity 是否失效
     */
    public static boolean isActivityInvalid(@Nullable Activity activity) {
        return activity == null
                || activity.isFinishing()
                || activity.isDestroyed();
    }

    /**
     * 应用已保存的亮度
     */
    public static void applySavedBrightness(@Nullable Activity activity) {
        // -1 marks that no value was saved; it, and any value outside 0–100, leaves the window
        // unchanged.
        int brightness = SharedPrefsHelper.getInstance().getInt("appBrightness", -1);
        if (brightness >= 0 && brightness <= 100) {
            setBrightness(activity, brightness);
        }
    }

    /**
     * 修改应用亮度
     * @param brightness 取值范围 [0, 100]
     */
    public static void setBrightness(@Nullable Activity activity, @Size(min = 0, max = 100) int brightness) {
        if (isActivityInvalid(activity)) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0–100 scale onto the window's 0.0–1.0 brightness, e.g. 50 gives 0.5f.
        lp.screenBrightness = brightness / 100.0f;
        window.setAttributes(lp);
    }
}
