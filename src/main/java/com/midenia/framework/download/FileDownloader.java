/*
 * Downloads a URL into a file through one shared OkHttp client with 30-second timeouts, reporting
 * progress and outcome through a DownloadCallback. download validates the URL and directory and
 * creates a unique target file synchronously, then enqueues the request. The response is streamed
 * to the file on an OkHttp worker thread, so callbacks arrive there, while failures found before
 * enqueueing arrive on the caller's thread. Every failure path goes through fail, which deletes
 * the target file when it exists. cancel sets one flag that every download running through this
 * instance polls.
 */
package com.midenia.framework.download;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenia.framework.util.FileUtil;
import com.midenia.framework.util.FileUtils;
import com.midenia.framework.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件
 */
public class FileDownloader {

  private static final long DEFAULT_TIMEOUT_SECONDS = 30;

  private static final String DEFAULT_FILE_NAME = "download_file";
  private final OkHttpClient client;

  private boolean debugEnabled = false;

  private static FileDownloader sInstance;

  /**
   * Volatile because cancel writes it from the caller's thread while the streaming loop reads it
   * on a worker thread. download resets it at the start, so a cancel issued before download has no
   * effect.
   */
  private volatile boolean canceled;

  private FileDownloader() {
    client = new OkHttpClient.Builder()
        .callTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  public static FileDownloader getInstance() {
    if (sInstance == null) {
      sInstance = new FileDownloader();
    }
    return sInstance;
  }

  public void setDebugEnabled(Boolean debug) {
    this.debugEnabled = debug;
  }

  /**
   * 下载
   *
   * @param url      url
   * @param saveDir  目录
   * @param fileName 文件名
   * @param callback 回调
   */
  public void download(final String url, final String saveDir,
      final String fileName, @NonNull final DownloadCallback callback) {
    canceled = false;
    if (!isValidUrl(url)) {
      failWithMessage(url, null, "Invalid url: " + url, callback);
      return;
    }
    if (!FileUtil.ensurePath(saveDir, true)) {
      failWithMessage(url, null, "Invalid dir: " + saveDir, callback);
      return;
    }

    // Without a fileName, the last path segment of the URL is used; for example, a URL ending in
    // /a/b.apk gives b.apk. An empty segment falls back to DEFAULT_FILE_NAME inside createFile.
    File tempFile = null;
    if (!TextUtils.isEmpty(fileName)) {
      tempFile = createFile(saveDir, fileName);
    } else {
      String name = getFileName(url);
      tempFile = createFile(saveDir, name);
    }

    if (tempFile == null) {
      failWithMessage(url, null, "Create file failed: saveDir is " + saveDir
          + " , fileName is " + fileName, callback);
      return;
    }

    Request request = new Request.Builder().url(url).build();

    File finalTempFile = tempFile;
    client.newCall(request)
        .enqueue(new Callback() {
          @Override
          public void onFailure(@NonNull Call call,
              @NonNull IOException e) {
            fail(url, finalTempFile, e, callback);
          }

          @Override
          public void onResponse(@NonNull Call call,
              @NonNull Response response)
              throws IOException {
            // Non-2xx codes are reported as failures without reading the body, and the empty
            // target file is deleted.
            if (!response.isSuccessful()) {
              response.close();
              failWithMessage(url, finalTempFile, "Response failed, response status code is " + response.code(),
                  callback);
              return;
            }
            ResponseBody body = response.body();
            if (body == null) {
              fail(url, finalTempFile, new Exception(), callback);
              return;
            }
            InputStream in = null;
            FileOutputStream out = null;
            boolean stopped = false;
            try {
              in = body.byteStream();
              out = new FileOutputStream(finalTempFile);
              long total = body.contentLength();
              long sum = 0;
              int len;
              byte[] buf = new byte[1024 * 2];
              while ((len = in.read(buf)) != -1) {
                // Checked after a read and before the write, so the chunk just read is discarded;
                // the deletion and onCancel then run in finally once both streams are closed.
                if (canceled) {
                  stopped = true;
                  break;
                }
                out.write(buf, 0, len);
                sum += len;
                // Integer percent: 512 of 2048 bytes gives 25. When the length is unknown,
                // contentLength returns -1 and progress stays 0.
                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                callback.onProgress(total, sum, progress);
              }
              out.flush();
              if (stopped) {
                // onCancel is reported in finally.
                return;
              }
              // Checked only when the server sent a length; a file of the wrong size is failed and
              // deleted rather than reported as a success.
              if (total > 0 && finalTempFile.length() != total) {
                fail(url, finalTempFile, new Exception("The file size is not correct： " + finalTempFile.length()), callback);
              } else {
                callback.onSuccess(url, finalTempFile);
              }
            } catch (Exception e) {
              fail(url, finalTempFile, e, callback);
            } finally {
              FileUtils.closeQuietly(in);
              FileUtils.closeQuietly(out);
              if (stopped) {
                finalTempFile.delete();
                callback.onCancel(url);
              }
            }
          }
        });
  }

  /**
   * 取消
   */
  public void cancel() {
    canceled = true;
  }

  private void failWithMessage(String url, @Nullable File fileToDelete, String detailMessage, DownloadCallback callback) {
    Exception exception = new Exception(detailMessage);
    fail(url, fileToDelete, exception, callback);
  }

  private void fail(String url, @Nullable File fileToDelete, Exception exception, DownloadCallback callback) {
    // fileToDelete is null for failures found before the target file was created.
    if (fileToDelete != null && fileToDelete.exists()) {
      fileToDelete.delete();
    }
    if (debugEnabled) {
      LogUtil.e(exception.getMessage());
    }
    callback.onFailure(url, exception);
  }

  /**
   * 从url中获取文件名
   *
   * @param url url
   * @return 文件名
   */
  @NonNull
  private String getFileName(String url) {
    // Takes everything after the last slash, or the whole string when there is none; a URL ending
    // in a slash yields an empty name.
    return url.substring(url.lastIndexOf("/") + 1);
  }

  @Nullable
  private File createFile(String saveDir, String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      fileName = DEFAULT_FILE_NAME;
    }
    // A dot at index 0, as in .config, counts as no suffix, so the whole name is kept and the
    // counter is appended at its end.
    int lastIndexOfDot = fileName.lastIndexOf(".");
    String rawFileName;
    String suffix;
    if (lastIndexOfDot < 1) {
      rawFileName = fileName;
      suffix = null;
    } else {
      rawFileName = fileName.substring(0, lastIndexOfDot);
      suffix = fileName.substring(lastIndexOfDot + 1);
    }
    // Each pass tests the current name, then prepares the next one; if a.txt exists, it tries
    // a_0.txt, then a_1.txt, until a name is free.
    int index = -1;
    File file;
    // 文件已存在时在文件名后追加序号
    do {
      file = new File(saveDir, fileName);
      index += 1;
      fileName = rawFileName + "_" + index + (suffix == null ? "" : "." + suffix);
    } while (file.exists());
    boolean succeed;
    try {
      // createNewFile returns false if the file appeared after the exists check; either that or an
      // IOException yields null, which download reports as a failure.
      succeed = file.createNewFile();
    } catch (IOException e) {
      succeed = false;
      file = null;
    }
    return succeed ? file : null;
  }

  /**
   * URL 是否有效
   *
   * @param url url
   * @return 是否有效。
   */
  private boolean isValidUrl(String url) {
    return URLUtil.isValidUrl(url);
  }

  /**
   * 下载回调
   */
  public interface DownloadCallback {

    /**
     * progress runs from 0 to 100 and stays 0 throughout when total is unknown.
     */
    void onProgress(long total, long current, int progress);

    void onSuccess(@NonNull String url, @NonNull File file);

    void onFailure(String url, @NonNull Exception e);

    void onCancel(@NonNull String url);
  }
}
