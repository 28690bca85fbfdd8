/*
 * Helpers that pick app storage directories and build file paths, scan media files and turn a Uri
 * into a file system path. Directory choice prefers external storage when it is mounted and
 * writable and falls back to internal app storage, so the returned path depends on device state at
 * call time. Directory checks all go through ensureDirectory, with or without creating the
 * directory. Uri resolution goes from resolveUriPath to resolveDocumentUri or resolveContentPath,
 * and both end in queryDataColumn, which reads the media "_data" column. Methods without a Context
 * parameter take the application context from AppContextManager.
 */
package com.midenia.framework.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.midenia.framework.AppContextManager;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {
    /**
     * Subdirectory name used by getImagesCachePath, under the chosen cache directory.
     */
    private static final String imagesDirName = "images";
    private static final String adsDirName = "ads";
    private static final String TAG = "l";
    /**
     * Album folder name placed under the public Pictures directory by getPicturesDirPath.
     */
    private static final String appAlbumDirName = "Lantarix";
    private static final String shootFilePrefix = "lantarix_shoot_";
    /**
     * Prefix of names made by newFilePath, followed by the current time in milliseconds.
     */
    private static final String FILE_PREFIX = "lantarix_";//常用文件名称前缀

    @NonNull
    public static String getCachePath(Context context) {
        return getCachePathFor(context, null);
    }

    @NonNull
    public static String getCachePathFor(Context context, String dirName) {
        // 优先尝试获取外部存储Cache目录,如果失败则尝试内部存储Cache目录
        String cacheDirPath = null;
        // The external cache is only tried while storage is mounted, and canUseDir may create it.
        // Otherwise, or if it stays unusable, the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File cacheDir = context.getExternalCacheDir();
            if (canUseDir(cacheDir)) {
                cacheDirPath = cacheDir.getAbsolutePath();
            }
        }
        if (TextUtils.isEmpty(cacheDirPath)) {
            cacheDirPath = context.getCacheDir().getAbsolutePath();
        }
        // The result always ends with a separator, so callers can append a file name directly.
        cacheDirPath += File.separator;
        if (!TextUtils.isEmpty(dirName)) {
            cacheDirPath += dirName + File.separator;
            // The creation result is not checked, so the path is returned even if mkdirs fails.
            // With dirName "images" the result looks like ".../cache/images/".
            ensurePathCreated(cacheDirPath);
        }
        return cacheDirPath;
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Nullable
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private static File getExternalStorageRoot() {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = Environment.getExternalStorageDirectory();
        }
        // isDirValid does not create anything, so the root counts only if it already exists as a
        // writable directory. In every other case this returns null.
        if ((file == null) || !isDirValid(file)) {
            file = null;
        }
        return file;
    }

    /**
     * 获取外部存储根目录,如果外部存储不可用或者没有权限,则返回应用数据目录
     *
     * @param context 上下文
     * @return 存储根目录
     */
    @NonNull
    public static String getStorageRootPath(Context context) {
        File rootDir = getExternalStorageRoot();
        if (rootDir == null) {
            // Fallback when the external root is unusable: getAppFilesDir tries the external files
            // directory first and then internal files.
            rootDir = getAppFilesDir(context, false, "");
        }
        String path = rootDir.getAbsolutePath() + File.separator;
        return path;
    }

    @NonNull
    public static String getImagesCachePath(Context context) {
        return getCachePathFor(context, imagesDirName);
    }

    @NonNull
    public static File getFilesDirectory(Context context) {
        return getAppFilesDir(context, false, null);
    }

    /**
     * 尝试获取APP的数据目录,如果外部存储可用则尝试获取外部存储的目录,否则获取内部存储数据目录
     *
     * @param context     上下文
     * @param forInternal 是否为获取内部存储数据目录
     * @return 数据目录
     */
    @NonNull
    public static File getAppFilesDir(Context context, boolean forInternal, String type) {
        File filesDir = null;
        if (!forInternal) {
            // type only selects a subdirectory of the external files dir. The internal fallback
            // ignores it, so getUri's headerDirName has no effect there.
            filesDir = context.getExternalFilesDir(type);
            // An external directory that exists but cannot be written is treated as missing, so
            // the internal files dir is used instead.
            if (filesDir != null && !filesDir.canWrite()) // 检查是否有写入权限
                filesDir = null;
        }
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        return filesDir;
    }

    /**
     * 获取拍摄照片路径
     *
     * @param headPortraitName 文件名
     * @return 照片路径
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public static String getShootImagePath(String headPortraitName) {
        // For "abc" the result is "<DCIM>/lantarix_shoot_abc.jpg". The directory is neither checked
        // nor created.
        StringBuilder result = new StringBuilder();
        result.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()).append(File.separator);
        result.append(shootFilePrefix);
        result.append(headPortraitName).append(".jpg");
        return result.toString();
    }

    /**
     * Returns null when the storage root is not writable, or when Pictures/Lantarix is a file or
     * cannot be created. Otherwise it returns the album path with a trailing separator.
     */
    @Nullable
    public static String getPicturesDirPath(Context context) {
        String result = null;

        String storageRootPath = getStorageRootPath(context);
        // 如果不可写直接返回失败
        if (!isPathWritable(storageRootPath))
            return result;

        // 如果不存在Pictures目录检查是否可以创建
        String picturesDirPath = storageRootPath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + appAlbumDirName;
        File picturesDir = new File(picturesDirPath);
        // Succeeds when the album path is a directory that already exists or was just created. A
        // plain file at that path gives null.
        if (!picturesDir.isFile() && (picturesDir.exists() || picturesDir.mkdirs())) {
            result = picturesDirPath + File.separator;
        }
        return result;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static boolean isPathWritable(@Nullable String path) {
        return ensurePath(path, false);
    }

    public static boolean isDirValid(@NonNull File dir) {
        return ensureDirectory(dir, false);
    }

    public static boolean ensurePath(String path, boolean create) {
        return !TextUtils.isEmpty(path) && ensureDirectory(new File(path), create);
    }

    /**
     * Returns true only for an existing writable directory. A missing directory is created only
     * when create is true, and the mkdirs result is returned. An existing file, or a directory
     * that cannot be written, gives false even with create set.
     */
    public static boolean ensureDirectory(File dir, boolean create) {
        if (dir.exists()) {
            if (!dir.isDirectory() || !dir.canWrite()) {
                return false;
            }
        } else if (create) {
            return dir.mkdirs();
        } else {
            return false;
        }
        return true;
    }

    public static boolean ensurePathCreated(String path) {
        return ensurePath(path, true);
    }

    public static boolean canUseDir(File dir) {
        // A directory counts as usable if it exists and is writable, or if mkdirs creates it now.
        // A null dir counts as unusable.
        return (dir != null) && ((dir.exists() && dir.canWrite()) || dir.mkdirs());
    }


    public static void scanFilePath(String fisePath) {
        if (!TextUtils.isEmpty(fisePath)) {
            scanFile(new File(fisePath));
        }
    }

    /**
     * 发送通知扫描文件广播
     */
    public static void scanFile(File scanFile) {
        // Only existing regular files are announced to the media scanner. Directories and missing
        // paths are ignored.
        if (scanFile != null && scanFile.exists() && scanFile.isFile()) {
            sendScanBroadcast(Uri.fromFile(scanFile));
        }
    }

    public static void sendScanBroadcast(Uri uri) {
        if (uri != null) {
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(uri);
            AppContextManager.getInstance2().getContext().sendBroadcast(scanFileIntent);
        }
    }

    public static final String headerDirName = "lantarix_header";

    /**
     * 获取头像路径
     *
     * @return 头像文件Uri
     */
    public static Uri getUri() {
        // forInternal is true, so this is always the internal files dir. The file is named after
        // the current time in milliseconds with ".jpg" and is not created here.
        File directory = getAppFilesDir(AppContextManager.getInstance2().getContext(), true, headerDirName);
        File file = new File(directory.getPath() + "/" + System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }

    public static String newFilePath(String dirPath, String extensionName) {
        // The name is "lantarix_<millis>" plus ".<ext>" when an extension is given, without a
        // leading dot. Two calls in the same millisecond return the same path.
        String fileName = FILE_PREFIX + System.currentTimeMillis();
        if (!TextUtils.isEmpty(extensionName)) {
            fileName += "." + extensionName;
        }
        return new File(dirPath, fileName).getAbsolutePath();
    }

    @NonNull
    public static String getPathFromUri(Uri uri) {
        return resolveUriPath(AppContextManager.getInstance2().getContext(), uri);
    }

    /**
     * 尝试解析Uri对应的真实路径
     *
     * @param context 上下文
     * @param uri     Content Uri,如果提供了非法的uri则返回空字符串
     * @return 文件路径, 可能返回空字符串
     */
    @NonNull
    public static String resolveUriPath(Context context, Uri uri) {
        String path;
        // Null gives "". Content Uris on KitKat and later go through the document resolver, which
        // also covers plain content Uris. Every other scheme returns the raw Uri path.
        if (uri == null) {
            path = "";
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                path = resolveDocumentUri(context, uri);
            } else {
                path = resolveContentPath(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = uri.getPath();
        }
        return path != null ? path : "";
    }


    private static String resolveContentPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    @Nullable
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the "_data" column is requested. Its value from the first row is the path, and an
        // empty cursor gives null.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        String path = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
            // Ignore
        } finally {
            if (cursor != null) cursor.close();
        }
        return path;
    }

    @SuppressLint("NewApi")
    private static String resolveDocumentUri(Context context, Uri uri) {
        String path = null;

        // Document Uris from the media or downloads providers are mapped to a media-store row.
        // Other documents leave the path null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Example: a media document id "video:42" queries the video table for row 42. Any type
            // other than video or audio falls back to the images table.
            if (isMediaDocument(uri)) {
                // Media document ids look like "<type>:<id>". The part after the colon is the row
                // id, and it is looked up in the table matching the type (images by default).
                String[] split = docId.split(":");
                String type = split[0];
                String id = split[1];
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};
                path = queryDataColumn(context, contentUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                try {
                    // The downloads document id is parsed as a number and appended to the public
                    // downloads Uri, which is then queried for its "_data" column.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // Non-numeric ids leave path null
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

}
