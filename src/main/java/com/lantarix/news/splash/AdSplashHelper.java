/*
 * Runs the splash-ad flow as one process-wide instance: start stores the caller's activity,
 * request code and callback, then asks the ad service for the current ad. If the ad's URL matches
 * the URL saved in AppPreferences and the saved file path passes the cache check, the ad opens at
 * once in AdSplashActivity. Otherwise the time is recorded, a download is queued and the callback
 * gets false. A download listener, added per download and removed once the current task completes,
 * fails or is cancelled, saves the URL and path the next request compares against. Because all
 * state lives in one instance, a later start replaces the earlier activity, request code and
 * callback.
 */
package com.lantarix.news.splash;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lantarix.news.App;
import com.lantarix.news.api.AdService;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.common.download.Downloader;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.http.ResultCallback;
import com.lantarix.news.model.Ad;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.splash.ui.AdSplashActivity;
import com.lantarix.news.util.AppPreferences;
import com.lantarix.news.util.ImageLoadBuilder;
import com.lantarix.news.util.LogUtil;
import com.midenia.framework.util.StorageUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 对外提供的API类
 *
 */
@UiThread
public class AdSplashHelper {
    private static final String TAG = "AdSplashHelper";
    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    private static final long INTERVAL_MILLIS = 6 * 60 * 60 * 1000L;

    /**
     * Stored in place of a file path when the download reported the file missing;
     * isCachedFileInvalid treats it as a usable entry.
     */
    public static final String FILE_MISSING_MARK = "404";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AdSplashHelper instance;

    @Nullable
    private ResultCallback<Boolean> callback;
    @Nullable
    private Downloader.DownloadTask downloadTask;
    @NonNull
    private final Downloader.DownloadListener downloadListener;
    @NonNull
    private Downloader downloader;
    @NonNull
    private final AdService adService;

    /**
     * Weak so this long-lived instance does not keep a finished activity alive; it holds null
     * until start runs.
     */
    @NonNull
    private WeakReference<FragmentActivity> activityRef;
    private int requestCode;

    /**
     * 指示当前是否正在请求广告信息, 避免重复请求
     */
    private boolean isRequesting;

    private AdSplashHelper() {
        // Refuses to build a second object once the instance exists.
        if (instance != null) {
            throw new RuntimeException("Use newInstance() method to get the " +
                    "single instance of this class.");
        }
        downloader = Downloader.getInstance();
        adService = new AdServiceImpl();
        activityRef = new WeakReference<>(null);
        downloadListener = createDownloadListener();
    }

    public static AdSplashHelper getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (AdSplashHelper.class) {
                if (instance == null) {
                    instance = new AdSplashHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 发起启屏广告展示流程
     *
     * @param activity    Activity实例
     * @param requestCode 请求码
     * @param cb          回调接口, 在尝试启动启屏广告页面后会回调
     */
    public void start(FragmentActivity activity, int requestCode, ResultCallback<Boolean> cb) {
        // Overwrites the state of any earlier call, so the result of a request already in flight
        // goes to this callback and activity.
        activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
        this.callback = cb;
        requestAd();
    }

    /**
     * 向服务器请求广告信息
     */
    private void requestAd() {
        // A start during a pending request only updates the activity, request code and callback;
        // no second request is sent.
        if (isRequesting) {
            return;
        }
        // The flagged task stays in downloadTask until downloadAd replaces it, so an onCancelled
        // for its id still matches and clears the saved URL and path.
        if (downloadTask != null) {
            downloadTask.setCancelled(true);
        }
        isRequesting = true;
        log("request new ad start");
        adService.getSplashAd(new ResponseCallback<Ad>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Ad> response) {
                log("request new ad end success");
                // Cleared before the result is handled, so a callback that calls start again can
                // send a new request.
                isRequesting = false;
                Ad ad = response.getData();
                // Needs both a success status and a non-null ad; anything else ends the flow with
                // false.
                if (response.isSuccess() && ad != null) {
                    // 广告有效, 视情况下载或展示
                    onAdReceived(ad);
                } else {
                    // 无有效广告, 直接返回结果
                    notifyResult(false);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                log("request new ad end failed");
                isRequesting = false;
                notifyResult(false);
            }
        });
    }

    /**
     * 检查缓存的广告是否有效（存在、可读）
     */
    public static boolean isCachedFileInvalid(String filePath) {
        // True for an empty path or for a file that is absent, unreadable or zero bytes. The
        // missing-file mark gives false, so that entry survives the check.
        LogUtil.d(filePath);
        if (TextUtils.isEmpty(filePath))
            return true;

        // 保存的是 404
        if (filePath.equals(FILE_MISSING_MARK))
            return false;

        File file = new File(filePath);
        return !file.exists() || !file.canRead() || file.length() == 0;
    }

    /**
     * 当指示有新广告需要下载时, 启动下载任务
     */
    private void downloadAd(Ad ad) {
        // Removed again by the listener once this task completes, fails or is cancelled.
        downloader.addListener(downloadListener);
        downloadTask = new Downloader.DownloadTask();
        downloadTask.setUrl(ad.getAdUrl());
        // Files are saved to a splashAds folder under the app's cache path.
        downloadTask.setSaveDir(StorageUtils.getCachePathFor(App.getContext(), "splashAds"));

        downloader.enqueue(downloadTask);

        // 针对视频预加载图片
        if (ad.isVideo()) {
            // Video ads also prefetch their image URL through the image loader.
            preloadImage(ad);
        }
    }

    private void preloadImage(Ad ad) {
        ImageLoadBuilder.with(App.getContext()).setUrl(ad.getImageUrl()).download();
    }

    /**
     * 收到服务器返回的广告数据后, 检查是否需要下载, 选择弹出广告页面或回调结果
     */
    private void onAdReceived(@NonNull Ad ad) {
        //解析广告信息，选择图片或者视频
        log("parseAdInfo", new Gson().toJson(ad));
        //是否曾经下载过？
        String cachedUrl = AppPreferences.getInstance().getString("adSplashUrl", "");
        // Null stored values become empty strings so the equals below cannot throw.
        String cachedFilePath = AppPreferences.getInstance().getString("adSplashFile", "");
        if (cachedUrl == null)
            cachedUrl = "";
        if (cachedFilePath == null)
            cachedFilePath = "";
        // An unusable entry is cleared both locally and in preferences, which makes the URL
        // comparison fail and forces a new download.
        if (isCachedFileInvalid(cachedFilePath)) {
            cachedFilePath = "";
            cachedUrl = "";
            AppPreferences.getInstance().putString2("adSplashUrl", null);
            AppPreferences.getInstance().putString2("adSplashFile", null);
        }
        // Example: with URL u1 saved beside a readable file, a new ad at u1 is shown from the
        // cache. A new ad at u2 is downloaded instead and the callback gets false.
        boolean isCached = cachedUrl.equals(ad.getAdUrl());
        log("isCached", isCached);

        // If the saved path is the missing-file mark and the URL matches, that mark becomes the
        // ad's file path.
        if (isCached) {
            //有缓存直接使用，没有缓存则回退
            ad.setFilePath(cachedFilePath);
            showAd(ad);
        } else {
            //第一次拿到信息
            //记录展示时间
            recordShowTime();
            //开始下载广告
            downloadAd(ad);
            // A newly seen ad is not shown on this request. It becomes showable on a later
            // request, once its download has saved the URL and path.
            notifyResult(false);
        }
    }

    private void showAd(Ad ad) {
        log("showAd");
        // The callback gets true before the activity check, so it still reports true when the
        // activity is gone or finishing and no page opens.
        notifyResult(true);
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            log("Activity is not invalid");
            return;
        }
        // The request code given to start is passed on to AdSplashActivity.
        AdSplashActivity.start(activity, ad, requestCode);
    }

    @NonNull
    private Downloader.DownloadListener createDownloadListener() {
        return new Downloader.DownloadListener() {
            @Override
            public void onCompleted(int taskId, @NonNull String url, @NonNull File resultFile) {
                log("onSuccess", taskId, url, resultFile.getAbsolutePath());
                // The downloader is shared, so events for other task ids are ignored.
                if (downloadTask == null || taskId != downloadTask.getId()) {
                    // other task
                    return;
                }
                // onAdReceived compares the next ad against this URL and absolute path.
                AppPreferences.getInstance().putString2("adSplashUrl", url);
                AppPreferences.getInstance().putString2("adSplashFile", resultFile.getAbsolutePath());
                downloader.removeListener(downloadListener);
            }

            @Override
            public void onProgress(int taskId, long downloaded, long total, int percent) {
                log("onProgress", taskId, downloaded, total, percent);
            }

            @Override
            public void onFailed(int taskId, String url, Downloader.ErrorCode errorCode, @NonNull Exception e) {
                log("onFailed", taskId, url, e);
                if (downloadTask == null || taskId != downloadTask.getId()) {
                    // other task
                    return;
                }
                // FILE_NOT_FOUND saves the URL with the missing-file mark, so the next request for
                // that URL is not downloaded again. Other errors clear both entries so the next
                // request retries.
                if (errorCode != Downloader.ErrorCode.FILE_NOT_FOUND) {
                    AppPreferences.getInstance().putString2("adSplashUrl", null);
                    AppPreferences.getInstance().putString2("adSplashFile", null);
                } else {
                    AppPreferences.getInstance().putString2("adSplashUrl", url);
                    AppPreferences.getInstance().putString2("adSplashFile", FILE_MISSING_MARK);
                }
                downloader.removeListener(downloadListener);
            }

            @Override
            public void onCancelled(int taskId, @NonNull String url) {
                log("onCanceled", taskId, url);
                if (downloadTask == null || taskId != downloadTask.getId()) {
                    // other task
                    return;
                }
                // Cancellation clears both entries, so the next request downloads again.
                AppPreferences.getInstance().putString2("adSplashUrl", null);
                AppPreferences.getInstance().putString2("adSplashFile", null);
                downloader.removeListener(downloadListener);
            }
        };
    }

    /**
     * 通知回调结果
     */
    private void notifyResult(boolean result) {
        // With no callback, as when refreshAdIfExpired starts the flow, the result is dropped.
        if (callback != null) {
            callback.callback(result);
        }
    }

    /**
     * 记录展示时间
     */
    public void recordShowTime() {
        // Written only when a new ad's download starts; refreshAdIfExpired measures its interval
        // from this time.
        AppPreferences.getInstance().putLong2("adSplashLastTime", System.currentTimeMillis());
    }

    /**
     * 启屏广告间隔时间超过 6 小时就刷新
     */
    public void refreshAdIfExpired(Activity activity) {
        if (activity instanceof FragmentActivity) {
            long lastTime = AppPreferences.getInstance().getLong("adSplashLastTime", 0L);
            // A stored 0 means no time was recorded, so no refresh happens. Example: a check 7
            // hours after the recorded time gives 25,200,000 > 21,600,000 and starts a new
            // request.
            if (lastTime > 0 && System.currentTimeMillis() - lastTime > INTERVAL_MILLIS) {
                // Replaces the stored activity and callback with this activity, request code 0 and
                // a null callback.
                AdSplashHelper.getInstance().start((FragmentActivity) activity, 0, null);
            }
        }
    }

    // 日志输出已关闭
    private void log(Object... content) {
    }
}
