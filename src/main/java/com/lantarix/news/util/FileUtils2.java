/*
 * Resolves storage locations for the app: cache directories, the files directory, the external
 * storage root, a public pictures folder and DCIM photo paths. External storage is used when it is
 * mounted and writable, with internal storage as the fallback. Directory checks go through
 * isDirAvailable or ensureDir, which test existence and writability and create missing folders
 * where asked. It also builds time-stamped file names and sends a media-scanner broadcast through
 * the App context so saved files get indexed.
 */
package com.lantarix.news.util;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.lantarix.news.App;

import java.io.File;

@Deprecated
public class FileUtils2 {

    private static final String TAG = "y";
    private static final String FILE_PREFIX = "lantarix_";
    /**
     * Gives "lantarix_shoot_", joined with a time index by getShootImagePath.
     */
    private static final String SHOOT_FILE_PREFIX = FILE_PREFIX + "shoot_";
    /**
     * Gives "lantarix_header"; getUri passes it as the type to getStorageDir with internal true,
     * where the type is not read.
     */
    public  static final String HEADER_FILE_PREFIX = FILE_PREFIX + "header";

    private static final String APP_DIR_NAME = "Lantarix";
    private static final String IMAGES_DIR_NAME = "images";
    private static final String ADS_DIR_NAME = "ads";

    @NonNull
    public static String getDefaultCacheDir(Context context) {
        return getCacheDir(context, null);
    }

    @NonNull
    public static String getCacheDir(Context context, String dirName) {
        String cacheDir = null;
        // The external cache is chosen only when storage is mounted and ensureDir confirms or
        // creates it; ensureDir also returns false when getExternalCacheDir gives null.
        if ( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) ) {
            File externalCacheDir = context.getExternalCacheDir();
            if (ensureDir(externalCacheDir)) {
                cacheDir = externalCacheDir.getAbsolutePath();
            }
        }
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
        cacheDir += File.separator;
        // Example: dirName "images" gives "<cache>/images/" and creates that folder if missing;
        // null or empty dirName gives just "<cache>/".
        if (!TextUtils.isEmpty(dirName)) {
            cacheDir += dirName + File.separator;
            createDirPath(cacheDir);
        }
        return cacheDir;
    }

    @Nullable
    @RequiresPermission(WRITE_EXTERNAL_STORAGE)
    private static File getExternalStorageDir() {
        File storageRoot;
        if ( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) ) {
            storageRoot = Environment.getExternalStorageDirectory();
        } else {
            storageRoot = null;
        }
        // Only an existing writable directory counts; nothing is created here, and null tells the
        // caller to fall back.
        boolean flag = storageRoot != null &&
                isWritableDir(storageRoot);
        return flag ? storageRoot : null;
    }

    @RequiresPermission(WRITE_EXTERNAL_STORAGE)
    public static String getShootImagePath(String timeIndex) {
        File dcimRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Builds the path only; nothing is created. Example: timeIndex "123" gives
        // "<DCIM>/lantarix_shoot_123.jpg".
        String path = dcimRoot.getPath() + File.separator + SHOOT_FILE_PREFIX + timeIndex + ".jpg";
        return path;
    }

    @NonNull
    public static String getExternalRootPath(Context context) {
        File root = getExternalStorageDir();
        if (root == null) {
            // getStorageDir picks the app's external files directory when it is writable,
            // otherwise the internal files directory.
            root = getStorageDir(context, false, "");
        }
        return root.getAbsolutePath() + File.separator;
    }

    @Nullable
    public static String getPicturesAppDir(Context context) {
        String root = getExternalRootPath(context);
        // The root must already exist and be writable, or null is returned.
        if (!isWritableDirPath(root)) {
            return null;
        }
        String picturesRoot = root + File.separator +
                Environment.DIRECTORY_PICTURES + File.separator;
        String appPicturesPath = picturesRoot + APP_DIR_NAME;
        File appPicturesDir = new File(appPicturesPath);
        // Null if the path is a file, or if it is missing and mkdirs fails; an existing directory
        // is accepted without a write check.
        if (appPicturesDir.isFile() || !appPicturesDir.exists() && !appPicturesDir.mkdirs()) {
            return null;
        }
        return appPicturesPath + File.separator;
    }

    /**
     * 获取默认应用相关图片的缓存路径
     */
    @NonNull
    public static String getImagesDir(Context context) {
        return getCacheDir(context, IMAGES_DIR_NAME);
    }

    /**
     * 获取应用files目录 (外部可写时优先外部)
     */
    @NonNull
    public static File getAppFilesDir(Context context) {
        return getStorageDir(context, false, null);
    }

    /**
     * 根据{@param internal}参数在返回相应的 (内部/外部) 文件根目录
     *
     * @param type 若为对应系统系统版本, 为 Environment下的常量值;
     *             <p> 注意 , 内部存储目录 ,不支持子目录
     */
    @NonNull
    public static File getStorageDir(Context context, boolean internal, String type) {
        File storage = null;
        // With internal true the type is ignored; an external directory that is null or not
        // writable also falls back to getFilesDir.
        if (!internal) {
            storage = context.getExternalFilesDir(type);
            if (storage != null && !storage.canWrite()) {
                storage = null;
            }
        }
        if (storage == null) {
            storage = context.getFilesDir();
        }
        return storage;
    }


    /**
     * 判断指定路径(文件夹) 是否可写
     */
    public static boolean isWritableDirPath(@Nullable String path) {
        return isDirAvailablePath(path, false);
    }

    /**
     * 判断指定文件夹 是否可写
     */
    public static boolean isWritableDir(@NonNull File dir) {
        return isDirAvailable(dir, false);
    }

    /**
     * 判断指定的路径(文件夹) 是否存在，以及是否可写(若需要)
     *
     * @param create 为true, 不存在时，自动创建
     * @see #isDirAvailable(File, boolean)
     */
    public static boolean isDirAvailablePath(String path, boolean create) {
        return !TextUtils.isEmpty(path) && isDirAvailable(new File(path), create);
    }

    /**
     * 判断文件夹是否存在、可写，不存在时可在 (参数# create/ 不为空) 时 创建
     *
     * @param create 为true, 不存在时，自动创建
     */
    public static boolean isDirAvailable(File file, boolean create) {
        boolean res; // 可用
        // An existing path must be a writable directory; a missing one counts only if create is
        // true and mkdirs succeeds, with no further write check.
        if (file.exists()) {
            res = file.isDirectory() && file.canWrite();
        } else {
            res = create && file.mkdirs();
        }
        return res;
    }

    /**
     * 创建指定路径的文件夹
     *
     * @param dirPath 路径
     */
    public static boolean createDirPath(String dirPath) {
        return isDirAvailablePath(dirPath, true);
    }

    /**
     * 确保文件夹存在; 存在: true, 不存在新建; 新建失败，返回false.
     *
     * @param dir 文件或者文件夹
     */
    public static boolean ensureDir(File dir) {
        // Null gives false; an existing path passes on canWrite alone, with no isDirectory check;
        // a missing one passes if mkdirs creates it.
        return dir != null && (dir.exists() && dir.canWrite() || dir.mkdirs());
    }

    /**
     * 扫描文件，使之也能在相册中被显示
     */
    public static void scanFileByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        scanFile(new File(path));
    }

    /**
     * 扫描文件，使之也能在相册中被显示
     */
    public static void scanFile(File file) {
        // Only existing regular files are scanned; directories and missing paths are ignored.
        if (file == null || !file.exists() || !file.isFile()) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        broadcastMediaScan(uri);
    }

    public static void broadcastMediaScan(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        App.getContext().sendBroadcast(mediaScanIntent);
    }

    public static Uri getUri() {
        File file = FileUtils2.getStorageDir(App.getContext(), true, HEADER_FILE_PREFIX);
        // Gives "<internal files dir>/<millis>.jpg"; the file itself is not created.
        return Uri.fromFile(new File(file.getPath() + "/" + System.currentTimeMillis() + ".jpg"));
    }


    public static String createTempFilePath(String path, String suffix) {
        // Example: suffix "jpg" gives "<path>/lantarix_<millis>.jpg". Names are unique only to the
        // millisecond.
        String prefix = FILE_PREFIX + System.currentTimeMillis();
        // A null or empty suffix adds no dot and no extension.
        if (!TextUtils.isEmpty(suffix)) {
            prefix += "." + suffix;
        }
        return new File(path, prefix).getAbsolutePath();
    }

}
