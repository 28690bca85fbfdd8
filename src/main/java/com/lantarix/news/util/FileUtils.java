/*
 * Static file helpers for recursive deletion, recursive size totals, channel copying and JPEG
 * saving. The "safely" and "OrZero" variants wrap the throwing versions and turn any exception
 * into a fixed return value. The size methods let the caller choose a default for files that are
 * missing or unreadable. Closing goes through closeQuietly, which ignores IOException.
 */
package com.lantarix.news.util;

import android.graphics.Bitmap;

import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {
    /**
     * Default for size lookups that cannot read the file.
     */
    private static final long ZERO = 0L;

    /**
     * 删除文件, 失败不抛异常
     */
    public static boolean deleteSafely(File file) {
        // Returns deleteFile's result, but true when it throws.
        try {
            return deleteFile(file);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * 删除文件
     *
     * @return whether deleted
     */
    public static boolean deleteFile(File file) throws Exception {
        // A null file counts as deleted; a missing or unwritable one returns false without
        // touching anything.
        if (file == null) return true;
        if (!file.exists() || !file.canWrite()) return false;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) return false;
            for (File sub : files) {
                // Children are deleted depth-first and the walk stops at the first failure, so a
                // failed call can leave a directory partly emptied.
                if (!deleteFile(sub)) {
                    return false;
                }
            }
            // The directory itself is removed only after all its children were deleted.
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 计算文件大小，失败会返回0，不抛异常
     *
     * @return 成功返回file大小，失败返回0，不抛异常
     */
    public static long getSizeSafely(File file) {
        return getSizeOrZero(file, ZERO);
    }

    /**
     * 计算文件大小，失败返回defaultValue，出现异常返回0
     *
     * @param defaultValue 失败后返回的值
     * @return 成功返回file大小，失败返回defaultValue，出现异常返回0
     */
    public static long getSizeOrZero(File file, @Size(max = ZERO) long defaultValue) {
        try {
            // Returns getSize's result, including defaultValue for unreadable files, but 0 if
            // anything throws.
            return getSize(file, defaultValue);
        } catch (Exception e) {

        }
        return 0L;
    }

    /**
     * 计算文件大小
     *
     * @return 大小，可能会失败抛异常
     */
    public static long getSize(File file) throws Exception {
        return getSize(file, ZERO);
    }

    /**
     * 计算文件大小
     *
     * @param defaultValue 在失败的情况下返回默认值，比如没有权限、文件被删除等情况
     * @return 返回文件大小, 失败返回defaultValue
     */
    public static long getSize(File file, @Size(max = ZERO) long defaultValue) throws Exception {
        if (file == null) return defaultValue;
        // Missing, unreadable or unlistable files give defaultValue instead of throwing.
        if (!file.exists() || !file.canRead()) {
            return defaultValue;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files == null) {
            return defaultValue;
        }

        long size = 0;
        for (File sub : files) {
            if (sub != null && sub.isDirectory()) {
                // Subdirectories are summed with default 0, and only positive totals are added.
                // Example: a 10-byte file plus a subfolder holding a 5-byte file gives 15.
                long subSize = getSize(sub);
                if (subSize > 0) {
                    size += subSize;
                }
            } else if (sub != null && sub.isFile()) {
                size += sub.length();
            }
        }
        return size;
    }

    @WorkerThread
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            inputChannel = new FileInputStream(src).getChannel();
            outputChannel = new FileOutputStream(dst).getChannel();
            // Copies the whole source in a single transferFrom call; the FileOutputStream replaces
            // any existing content of dst.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            closeQuietly(inputChannel);
            // Closing each channel also closes its stream, and both are closed even when the copy
            // throws.
            closeQuietly(outputChannel);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {

            }
        }
    }

    @WorkerThread
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        BufferedOutputStream bos = null;

        try {
            // If the file cannot be opened, bos stays null and the method returns false.
            bos = new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {

        }
        if (bos == null) {
            return false;
        }
        // Quality 100 JPEG; the compress result is ignored, so true only means the file could be
        // opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        closeQuietly(bos);
        return true;
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
