/*
 * Runs file downloads one at a time from a process-wide queue and reports their progress and
 * outcome to registered listeners on the main thread. Public calls post to the main looper, which
 * owns the queue, the listener list and each task's status, while the byte transfer in download
 * runs on a single background thread. Each download ends by posting one failure, cancellation or
 * completion dispatch, and each dispatch calls next() so the following queued task can start.
 * Target files get a numeric suffix when a file of the requested name already exists.
 */
package com.lantarix.news.common.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lantarix.news.App;
import com.midenia.framework.util.FileUtil;
import com.midenia.framework.util.FileUtils;
import com.midenia.framework.util.LogUtil;
import com.midenia.framework.util.NetworkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader {

    private static final String TAG = "Downloader";

    @Keep
    public enum ErrorCode {
        WIFI_NOT_CONNECTED,
        CREATE_FILE_FAILED,
        FILE_NOT_FOUND,
        URL_INVALID,
        OPEN_CONNECT_FAILED,
        EXCEPTION_WHEN_READ_BUFFER,
    }

    private static final String DEFAULT_DIR_NAME = "downloads";
    private static final String DEFAULT_FILE_NAME = "download_file";

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile Downloader instance;

    private boolean debugEnabled = false;

    /**
     * Holds tasks waiting to start; a task is polled out when it starts, so the running task is
     * not in it. It is read and written only from main-looper callbacks.
     */
    @NonNull
    private final Queue<DownloadTask> taskQueue = new LinkedList<>();
    /**
     * A single thread means submitted downloads run strictly one after another, even if
     * startNextTask submits while one is still running.
     */
    @NonNull
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    @NonNull
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Additions, removals and listener calls all run in posted main-looper callbacks, so the list
     * is touched from the main thread only.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * The task most recently handed to the executor; cancelAllTasks marks it cancelled along with
     * the queued ones.
     */
    private DownloadTask runningTask;

    /**
     * Callbacks are invoked on the main thread; taskId is the DownloadTask id and percent is
     * clamped to 0..100 by calcPercent.
     */
    public interface DownloadListener {
        void onProgress(int taskId, long total, long current, int percent);
        void onFailed(int taskId, String url, ErrorCode code, @NonNull Exception e);
        void onCompleted(int taskId, @NonNull String url, @NonNull File file);
        void onCancelled(int taskId, @NonNull String url);
    }

    /**
     * Status is written only on the main thread: DOWNLOADING once the connection opens, then
     * FAILED, COMPLETED or CANCELED in the matching dispatch method. READY is the initial value.
     */
    public enum STATUS {
        READY,
        DOWNLOADING,
        COMPLETED,
        CANCELED,
        FAILED,
    }

    public static class DownloadTask {
        public STATUS status = STATUS.READY;
        /**
         * Shared counter across all tasks; starting at -1 makes the first task id 0, the next 1,
         * and so on.
         */
        private static int nextId = -1;
        private int id; // id 唯一标识一个下载任务
        private String url; // 下载地址
        private String saveDir; // 文件的保存目录，不包含文件名
        private String fileName; // 文件名，可以为空
        /**
         * Volatile because cancelAllTasks sets it on the main thread while download reads it on
         * the worker thread.
         */
        private volatile boolean cancelled;
        /**
         * When true, download fails with WIFI_NOT_CONNECTED unless Wi-Fi is connected at the
         * moment the task starts running.
         */
        private boolean wifiOnly;

        public DownloadTask(String url, String saveDir, String fileName) {
            nextId ++;
            this.id = nextId;
            this.url = url;
            this.saveDir = saveDir;
            this.fileName = fileName;
        }

        /**
         * Takes the next id like the other constructor; the url must be set through setUrl before
         * the task is enqueued.
         */
        public DownloadTask() {
            this(null, null, null);
        }

        public int getId() {
            return id;
        }

        /**
         * Replaces the generated id; ids set this way are not checked against other tasks.
         */
        public DownloadTask setId(int id) {
            this.id = id;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public DownloadTask setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getSaveDir() {
            return saveDir;
        }

        public DownloadTask setSaveDir(String saveDir) {
            this.saveDir = saveDir;
            return this;
        }

        public String getFileName() {
            return fileName;
        }

        public DownloadTask setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public DownloadTask setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        public boolean isWifiOnly() {
            return wifiOnly;
        }

        public DownloadTask setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }
    }

    private Downloader() {
    }

    @NonNull
    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null)
                    instance = new Downloader();
            }
        }
        return instance;
    }

    /**
     * Null tasks are ignored. The task is added on the main thread, so enqueue can be called from
     * any thread.
     */
    public void enqueue(final DownloadTask task) {
        if (task == null)
            return;
        uiHandler.post(() -> addTask(task));
    }

    /**
     * Only the queue going from empty to one task triggers a start here; later additions wait for
     * the next() call made when the current download's dispatch finishes.
     */
    private void addTask(DownloadTask task) {
        taskQueue.offer(task);
        if (taskQueue.size() == 1) {
            next();
        }
    }

    /**
     * Posting rather than calling directly lets the current main-thread callback, including its
     * listener calls, finish before the next task is polled.
     */
    private void next() {
        uiHandler.post(this::startNextTask);
    }

    private void startNextTask() {
        if (taskQueue.isEmpty()) return;
        final DownloadTask task = taskQueue.poll();
        runningTask = task;
        executor.submit(() -> runTask(task));
    }

    private void runTask(DownloadTask task) {
        download(task);
    }

    /**
     * Steps run in order: network check, file creation, URL parse, connection, output stream,
     * response check, then the copy loop. Each early exit posts exactly one failure and the loop
     * ends in cancel, failure or completion, so every run yields one dispatch and hence one
     * next().
     */
    @WorkerThread
    private void download(@NonNull DownloadTask task) {
        log("Start download", task.url);
        if (task.wifiOnly && !NetworkUtil.isWifiConnected()) {
            postFailure(task, ErrorCode.WIFI_NOT_CONNECTED, new Exception("WifiNotConnected"));
            return;
        }
        // An empty saveDir or fileName falls back to defaults; the returned file already exists on
        // disk, possibly with a numeric suffix.
        File file = createTargetFile(task.saveDir, task.fileName);
        if (file == null) {
            postFailure(task, ErrorCode.CREATE_FILE_FAILED, new Exception("Create file failed."));
            return;
        }
        // Records the actual file name, suffix included, on the task from the main thread, ahead
        // of any later posted dispatch for this task.
        uiHandler.post(() -> onFileCreated(task, file));
        URL u;
        try {
            // new URL 抛出的 MalformedURLException 继承自 IOException
            u = new URL(task.url);
        } catch (MalformedURLException throwable) {
            postFailure(task, ErrorCode.URL_INVALID, throwable);
            return;
        }
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) u.openConnection();
        } catch (IOException e) {
            postFailure(task, ErrorCode.OPEN_CONNECT_FAILED, e);
            return;
        }
        uiHandler.post(() -> markDownloading(task));
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            postFailure(task, ErrorCode.CREATE_FILE_FAILED, e);
            return;
        }
        // If reading the code throws, it stays 0 and is handled like any other non-200 response.
        int responseCode = 0;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException ignored) {
        }
        // Any status other than 200, including 0 from a failed read, is reported as
        // FILE_NOT_FOUND; the created file stays in place, empty.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            FileUtils.closeQuietly(stream);
            connection.disconnect();
            postFailure(task, ErrorCode.FILE_NOT_FOUND, new FileNotFoundException());
            return;
        }
        // 获取下载文件的大小
        long total = 0;
        byte[] tmp = new byte[4096];
        int len;
        long downloaded = 0;
        InputStream ins = null;
        try {
            // getResponseCode has already connected, and connect() on an open connection does
            // nothing, so this does not reopen it.
            connection.connect();
            // getContentLength returns -1 when the server sends no length; calcPercent then
            // reports 0 throughout.
            total = connection.getContentLength();
            ins = connection.getInputStream();
            // The cancel flag is checked only after a chunk has been read, so a task cancelled
            // while queued still creates its file and connects, and an empty body completes
            // without checking the flag.
            while ((len = ins.read(tmp)) > 0) {
                if (task.cancelled) {
                    postCancel(task);
                    return;
                }
                // Written before progress is posted, so a progress report never counts bytes not
                // yet handed to the stream.
                stream.write(tmp, 0, len);
                downloaded += len;
                postProgress(task, total, downloaded);
            }
        } catch (Exception e) {
            postFailure(task, ErrorCode.EXCEPTION_WHEN_READ_BUFFER, e);
            return;
        } finally {
            FileUtils.closeQuietly(stream);
            FileUtils.closeQuietly(ins);
            connection.disconnect();
        }
        // total is the header length and may be -1; file.length() in the log shows the bytes
        // actually written.
        postCompletion(task, total, file);
    }

    private static void onFileCreated(DownloadTask task, File file) {
        task.setFileName(file.getName());
    }

    private static void markDownloading(DownloadTask task) {
        task.status = STATUS.DOWNLOADING;
    }

    /**
     * Posts one main-thread message per chunk of at most 4096 bytes; the percent is computed again
     * at dispatch time.
     */
    private void postProgress(final DownloadTask task, final long total, final long current) {
        log("OnProgress", task.fileName, calcPercent(total, current));
        uiHandler.post(() -> dispatchProgress(task, total, current));
    }

    private void dispatchProgress(DownloadTask task, long total, long current) {
        for (DownloadListener listener : listeners) {
            listener.onProgress(task.id, total, current, calcPercent(total, current));
        }
    }

    private void postFailure(final DownloadTask task, final ErrorCode code, @NonNull final Exception e) {
        log("OnFailed", code + " " + e);
        uiHandler.post(() -> dispatchFailure(task, code, e));
    }

    /**
     * Sets status before notifying so listeners see FAILED, then starts the next queued task.
     */
    private void dispatchFailure(DownloadTask task, ErrorCode code, Exception e) {
        task.status = STATUS.FAILED;
        for (DownloadListener listener : listeners) {
            listener.onFailed(task.id, task.url, code, e);
        }
        next();
    }

    private void postCompletion(final DownloadTask task, final long total, final File file) {
        log("OnCompleted", task.fileName, total, file.length());
        uiHandler.post(() -> dispatchCompletion(task, file));
    }

    private void dispatchCompletion(DownloadTask task, File file) {
        task.status = STATUS.COMPLETED;
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                listener.onCompleted(task.id, task.url, file);
            }
        }
        next();
    }

    private void postCancel(final DownloadTask task) {
        uiHandler.post(() -> dispatchCancel(task));
    }

    private void dispatchCancel(DownloadTask task) {
        task.status = STATUS.CANCELED;
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                listener.onCancelled(task.id, task.url);
            }
        }
        next();
    }

    /**
     * The posted add skips a listener already in the list by equals, so registering twice gives
     * one set of callbacks.
     */
    public void addListener(DownloadListener listener) {
        uiHandler.post(() -> addListenerNow(listener));
    }

    private void addListenerNow(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void cancel(final int taskId) {

    }

    private void removeListenerNow(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void removeListener(DownloadListener listener) {
        uiHandler.post(() -> removeListenerNow(listener));
    }

    /**
     * Marks tasks cancelled rather than removing them: queued tasks are still polled and run
     * later, stopping at their first read chunk.
     */
    public void cancelAll() {
        uiHandler.post(this::cancelAllTasks);
    }

    private void cancelAllTasks() {
        for (DownloadTask task : taskQueue) {
            task.cancelled = true;
        }
        if (runningTask != null) {
            runningTask.cancelled = true;
        }
    }

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    public void setDebugEnabled(Boolean enabled) {
        debugEnabled = enabled;
    }

    @NonNull
    private String extractFileName(String url) {
        int lastSlash = url.lastIndexOf("/");
        return url.substring(lastSlash + 1);
    }

    private void log(Object... obj) {
        if (debugEnabled) {
            LogUtil.d(TAG, Arrays.toString(obj));
        }
    }

    /**
     * @param dir 存放目录
     * @param name 文件名，可以为空
     * @return 文件的 File 对象，如果创建失败则返回 null
     */
    @Nullable
    private File createTargetFile(String dir, String name) {
        // The default directory is "downloads" under the app files directory returned by FileUtil.
        if (TextUtils.isEmpty(dir))
            dir = FileUtil.getFilesDirectory(App.getContext()).getAbsolutePath() + File.separator + DEFAULT_DIR_NAME;
        boolean pathValid = FileUtil.ensurePathCreated(dir);
        if (!pathValid) {
            log("Dir invalid", dir);
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = DEFAULT_FILE_NAME;
        }
        String basename;
        String extension;
        // point < 1 treats names with no dot, or a dot only at the first character such as
        // ".nomedia", as having no extension.
        int point = name.lastIndexOf(".");
        if (point < 1) {
            basename = name;
            extension = null;
        } else {
            basename = name.substring(0, point);
            extension = name.substring(point + 1);
        }
        int count = -1;
        boolean result = false;
        File file = null;
        // The first pass tries the name as given; each later pass tries basename_N.ext with N
        // counting from 0. With "a.jpg" and "a_0.jpg" present, the loop checks a.jpg, then
        // a_0.jpg, and returns a_1.jpg.
        do {
            file = new File(dir, name);
            count ++;
            name = basename + "_" + count;
            if (!TextUtils.isEmpty(extension)) {
                name += "." + extension;
            }
        } while (file.exists());
        // createNewFile returns false if the file appeared after the exists() check; that and an
        // IOException both give null.
        try {
            result = file.createNewFile();
        } catch (IOException ignored) {
        }
        return result? file : null;
    }

    /**
     * Float division then truncation: total 10000 and current 4096 give 40. Total -1 gives a
     * negative value clamped to 0; total 0 gives infinity, which casts to Integer.MAX_VALUE and
     * clamps to 100, or NaN and 0 when current is also 0.
     */
    private int calcPercent(long total, long current) {
        int p = (int)(1f * current / total * 100);
        int ret;
        if (p < 0) {
            ret = 0;
        } else if (p > 100) {
            ret = 100;
        } else {
            ret = p;
        }
        return ret;
    }
}
