package com.midenia.framework.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * Path of a sub-directory of the cache dir, created when missing.
     */
    public static String getCachePathFor(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
