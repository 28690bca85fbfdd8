/*
 * Lazily creates one process-wide holder for a client id, built once in the constructor. The id is
 * read from shared preferences under "apiParamCUID". When it is absent, it is created as the MD5
 * of a random UUID and stored there, so the same value comes back on later launches.
 */
package com.lantarix.news.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenia.framework.util.security.Md5Utils;

import java.util.UUID;

public class CuidManager {

    private static volatile CuidManager instance;
    private static final String EMPTY_STRING = "";

    private final String cuid;

    private CuidManager() {
        if (instance != null) {
            // The constructor succeeds only while no instance exists.
            throw new RuntimeException("Use newInstance() method to get the single instance of this class.");
        }
        cuid = generateCuid();
    }

    public static CuidManager getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the lock ensures only one constructor runs.
        if (instance == null) {
            synchronized (CuidManager.class) {
                if (instance == null) {
                    instance = new CuidManager();
                }
            }
        }
        return instance;
    }

    private String generateCuid() {
        String persistCuid = SharedPrefsHelper.getInstance().getString("apiParamCUID", null);
        // A non-empty stored value always wins, so a new id is only generated when nothing was
        // saved.
        if (!TextUtils.isEmpty(persistCuid)) {
            return persistCuid;
        }
        String newCuid = Md5Utils.encode(UUID.randomUUID().toString());
        SharedPrefsHelper.getInstance().putString2("apiParamCUID", newCuid);
        return newCuid;
    }

    public @NonNull
    String getCuid() {
        return cuid;
    }

    @Nullable
    private String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) || androidId.equalsIgnoreCase(EMPTY_STRING) ? "" : androidId;
    }

}
