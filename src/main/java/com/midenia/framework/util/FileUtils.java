/*
 * Deletes or measures a file or a whole directory tree recursively with java.io.File, copies one
 * file through NIO channels, and closes streams while discarding close errors. The quiet and safe
 * variants wrap the throwing methods and turn any exception into a fixed return value. The size
 * methods let the caller choose the value returned when a path cannot be measured.
 */
package com.midenia.framework.util;

import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Shared zero, used both as the default size and as the starting total.
     */
    private static final long ZERO_LENGTH = 0L;

    /**
     * 删除文件
     */
    public static boolean deleteQuietly(File file) {
        // An exception from deleteFile is turned into true, so true covers both a successful
        // delete and one that threw.
        try {
            return deleteFile(file);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 删除文件/文件夹
     */
    public static boolean deleteFile(File file) throws Exception {
        // Null counts as nothing to delete. A missing or non-writable path returns false without
        // touching anything.
        if (file == null) {
            return true;
        }
        if (!file.exists() || !file.canWrite()) {
            return false;
        }

        // Children are deleted depth-first before the directory itself, and the walk stops at the
        // first child that fails, leaving the rest in place. A null listing from listFiles also
        // returns false.
        if (file.isDirectory()) {
            File[] childs = file.listFiles();
            if (childs == null) {
                return false;
            }
            for (File aChild : childs) {
                if (!deleteFile(aChild)) {
                    return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            // A path that is neither a file nor a directory returns false.
            return false;
        }
    }

    /**
     * 获取大小 【 bytes 】
     */
    public static long getSizeSafely(File file) {
        return getSizeSafely(file, ZERO_LENGTH);
    }

    /**
     * 获取大小 【 bytes 】
     */
    public static long getSizeSafely(File file, @Size(max = ZERO_LENGTH) long dfVal) {
        // When an exception is thrown, this returns ZERO_LENGTH, not dfVal.
        try {
            return getSizeOrDefault(file, dfVal);
        } catch (Exception e) {
            return ZERO_LENGTH;
        }
    }

    /**
     * 获取大小 【 bytes 】
     */
    public static long getSize(File file) throws Exception {
        return getSizeOrDefault(file, ZERO_LENGTH);
    }

    /**
     * 获取大小 【 bytes 】
     */
    public static long getSizeOrDefault(File file, @Size(max = ZERO_LENGTH) long dfVal)
            throws Exception {
        // dfVal is returned for a null, missing or unreadable path and for a directory that cannot
        // be listed; a regular file returns its length directly.
        if (file == null) {
            return dfVal;
        }
        if (!file.exists() || !file.canRead()) {
            return dfVal;
        }

        if (file.isFile()) {
            return file.length();
        }
        long totalSize = ZERO_LENGTH;
        File[] files = file.listFiles();
        if (files == null) {
            return dfVal;
        }
        long aSize;
        for (File aFile : files) {
            // Subdirectories go through getSize with a zero default, so an unreadable subfolder
            // adds 0 rather than dfVal. Only positive sizes are added. A 100-byte file beside an
            // empty folder totals 100.
            if (aFile != null && aFile.isDirectory()) {
                aSize = getSize(aFile);
                if (aSize > ZERO_LENGTH) {
                    totalSize += aSize;
                }
            } else if (aFile != null && aFile.isFile()) {
                totalSize += aFile.length();
            }
        }
        return totalSize;
    }

    @WorkerThread
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            // If opening the source throws, the destination is never opened. Both channels are
            // closed in finally even when the transfer fails.
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // Copies from position 0 up to the source size as measured at this call.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            closeQuietly(inChannel);
            closeQuietly(outChannel);
        }
    }

    /**
     * Null is ignored and close failures are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
