/*
 * Process-wide, lazily built holder of the app's version name, version code and a channel id/name
 * pair, all read once when the singleton is created. It also offers static screen-size readers and
 * an on-demand manifest meta-data lookup. The constructor reads package info through
 * App.getContext().
 */
package com.lantarix.news.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lantarix.news.App;

public class AppInfo {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppInfo instance;
    private String versionName;
    private String versionCode;
    private String channelId;
    private String channelName;

    private AppInfo() {
        this.versionName = loadVersionName(App.getContext());
        this.versionCode = loadVersionCode(App.getContext());
        initChannel();
    }

    public static AppInfo getInstance() {
        // Only the first caller that finds the field null under the lock builds the instance;
        // later calls skip the lock.
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }


    private String loadVersionCode(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // Concatenation turns the int code into text, e.g. 42 becomes "42"; a failed lookup
            // leaves the empty string.
            version += info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }

        return version;
    }

    private String loadVersionName(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public static int getScreenWidth() {
        // Uses the system Resources, so the values are the display size in pixels.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void initChannel() {
        String channel = "6/xiaomi";
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        // Expects exactly "id/name"; any other number of parts leaves both channel fields null.
        String[] split = channel.split("/");
        if (split.length != 2) {
            return;
        }
        channelId = split[0];
        channelName = split[1];
    }

    /**
     * 获取应用级配置
     */
    @Nullable
    public String getMetaData(Context context, String key) {
        Bundle metaData = getMetaDataBundle(context);
        if (metaData == null) {
            return null;
        }
        Object value = metaData.get(key);
        if (value == null) {
            return null;
        }
        // Any stored type becomes text through String.valueOf, e.g. an integer 3 becomes "3"; a
        // null context, a failed lookup or an absent key all give null.
        return String.valueOf(value);
    }

    @Nullable
    private Bundle getMetaDataBundle(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_META_DATA is needed for metaData to be filled in.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (applicationInfo == null) {
            return null;
        }
        return applicationInfo.metaData;
    }
}
