package com.midenia.framework.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止快速重复点击
 */
public class ClickUtil {

    private static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /**
     * True when the same view was clicked again within 500 ms.
     */
    public static boolean isFastClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // a clock that went back (a restarted test clock) is no repeat
        boolean fast = v.getId() == lastViewId && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        lastViewId = v.getId();
        return fast;
    }
}
