/*
 * Clears or measures the app's internal and external cache directories through FileUtils, using
 * the application context; both methods are marked @WorkerThread because they walk the file
 * system.
 */
package com.lantarix.news.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/** 缓存相关的工具函数 */
public class CacheUtils {
    /**
     * 清理本地缓存文件
     *
     * @param context 上下文
     */
    @WorkerThread
    public static void clearCache(@NonNull Context context) {
        Context ctx = context.getApplicationContext();
        FileUtils.deleteSafely(ctx.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable, so this call and
        // the size query below may receive null.
        FileUtils.deleteSafely(ctx.getExternalCacheDir());
    }

    /**
     * 查询本地缓存文件的大小
     *
     * @param context 上下文
     * @return 缓存文件的大小
     */
    @WorkerThread
    public static long getCacheSize(@NonNull Context context) {
        long size = 0;
        Context ctx = context.getApplicationContext();
        size += FileUtils.getSizeSafely(ctx.getCacheDir());
        size += FileUtils.getSizeSafely(ctx.getExternalCacheDir());
        return size;
    }
}
