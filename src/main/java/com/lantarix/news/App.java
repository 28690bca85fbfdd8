/*
 * Sets up the application process and gives static access to the app object, a main-thread handler
 * and a login-state LiveData. onCreate installs the crash handler first, then initialises the
 * session, sharing, push, emoticons and third-party SDKs. Activity tracking and the network
 * listener run only in the main process. ActivityTracker records the current activity and counts
 * started activities that are not excluded. Each time that count rises from 0 to 1 it refreshes
 * ads, push and remote config. whenLoggedIn uses the LiveData to wait for a login that refreshUser
 * announces.
 */
package com.lantarix.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.multidex.MultiDex;

import com.app.lanjing.lib.share.ShareManager;
import com.app.lanjing.wxapi.WXEntryActivity;
import com.lantarix.thirdparty.sdk.init.ThirdPartySdk;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.network.NetworkChangeReceiver;
import com.lantarix.news.push.PushManager;
import com.lantarix.news.splash.AdSplashHelper;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.splash.ui.AdSplashActivity;
import com.lantarix.news.ui.GuideActivity;
import com.lantarix.news.ui.SplashActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.CrashHandler;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.Notify;
import com.lantarix.news.view.emoticons.EmoticonParser;
import com.midenia.framework.AppContextManager;
import com.midenia.nativeframework.NativeClient;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    private static App instance;//实例为唯一的，所以确认为内存泄漏 false is
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Static, so it outlives any single App reference; it is registered only in the main process.
     */
    private static final ActivityTracker lifecycleCallbacks = new ActivityTracker();//Activity监听
    /**
     * The value is always the SessionManager singleton. Observers learn of a login or logout only
     * through refreshUser re-setting it.
     */
    private static final MutableLiveData<SessionManager> userLiveData = new MutableLiveData<>(SessionManager.getInstance());//初始化SessionManager
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);//当前活动Activity的引用，因为是单例，这样会导致内存泄露【WeakReference】弱引用直接置null
    private Handler handler;//android自带的handler

    /**
     * Runs before attachBaseContext and onCreate, so getInstance and the main-looper handler exist
     * before any component starts. getContext stays null until onCreate sets it.
     */
    public App() {
        instance = this;
        handler = new Handler(Looper.getMainLooper());
    }

    public static MutableLiveData<SessionManager> getUserLiveData() {
        return userLiveData;
    }

    public static void refreshUser() {
        // LiveData.setValue must be called on the main thread, so refreshUser has the same rule.
        userLiveData.setValue(SessionManager.getInstance());
    }

    public static App getInstance() {
        return instance;
    }

    @NonNull
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        // Installed before every other initialiser here, so a crash during those calls is handled
        // by CrashHandler too.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));//未捕获的异常写入日志文件


        NativeClient.init(context);//init NativeClient

        SessionManager.getInstance().init();//SessionManager init
        // Secondary processes skip activity tracking and network listening but still run the rest
        // of this setup.
        if (DeviceUtils.isMainProcess(context)) {
            // 注册监听
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
            NetworkChangeReceiver.listenNetworkChanges(context);//网络监听
        }

        AppContextManager.getInstance2().setConfig(new AppContextManager.ContextConfig(context));//App上下文管理
        configureWebView();
        ShareManager.init(getApplicationContext(), false, AppInfo.getInstance().getChannelName());//share管理器 初始化
        Notify.createChannels(context);//创建推送 channels
        PushManager.initAliPush(this);//阿里推送 init
        EmoticonParser.init(getApplicationContext());//表情 init

        ThirdPartySdk.preInit(this);

        ThirdPartySdk.init(this);
    }

    /**
     * 登录后回调监听事件
     */
    public static void whenLoggedIn(@Nullable Callback<Boolean> callback) {
        // If the user is already logged in, the callback gets true at once and no login screen
        // opens.
        if (SessionManager.getInstance().isLoggedIn()) {//判断是否登录了
            if (callback != null) {
                callback.callback(true);
            }
            return;
        }

        Observer<SessionManager> observer = new Observer<SessionManager>() {
            private boolean current = true;//observeForever 先送来当前的(未登录)值, 跳过它, 等登录后的变化

            @Override
            public void onChanged(SessionManager session) {
                // After the first skipped delivery, the next value runs the callback with the
                // login state at that moment, which can be false.
                if (!current) {
                    onUserChanged(session);
                }
                current = false;
            }

            public void onUserChanged(SessionManager user) {
                // Removed on the first real change, so the callback runs at most once.
                userLiveData.removeObserver(this);
                if (callback != null) {
                    callback.callback(user.isLoggedIn());
                }
            }
        };
        // observeForever needs no lifecycle owner, so the observer stays until it removes itself
        // above.
        userLiveData.observeForever(observer);

        IntentUtils.openLogin();//跳转登录页
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);//MultiDex分包
    }

    private void configureWebView() {
        // From Android P a WebView data directory cannot be shared between processes. Each
        // non-main process therefore gets its own suffix. Example: process "pkg:remote" in package
        // "pkg" gets "process_remote".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix("process_" + processName.replace(packageName + ":", ""));
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieSyncManager.createInstance(getContext());
        }

        // setWebContentsDebuggingEnabled exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    public static void runOnUIThread(@NonNull Runnable runnable) {
        // Always posts, even when already on the main thread, so the runnable runs on a later loop
        // pass and not inline.
        getInstance().handler.post(runnable);
    }

    public static void runDelayed(@NonNull Runnable runnable, long delayMills) {
        getInstance().handler.postDelayed(runnable, delayMills);
    }

    /**
     * Only a weak reference is kept, so a finished activity can still be collected;
     * getCurrentActivity may then return null.
     */
    private void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public boolean isCurrentActivityActive() {
        return !ActivityUtils.isActivityInvalid(currentActivity.get());//判断Activity 是否 有效/引用
    }

    /**
     * 用来监听activity  看除了不需要记录的决活动
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Filled by the instance initializer below. These activities still become the current
         * activity and get brightness applied, but they never change startedCount.
         */
        private final Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

        {
            excludedActivities.add(SplashActivity.class);
            excludedActivities.add(GuideActivity.class);
            excludedActivities.add(AdSplashActivity.class);
            excludedActivities.add(UserRegisterLoginActivity.class);
            excludedActivities.add(WXEntryActivity.class);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * Number of started activities that are not excluded; the app counts as in the foreground
         * while it is above zero.
         */
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            App.getInstance().setCurrentActivity(activity);
            ActivityUtils.applySavedBrightness(activity);

            if (isExcluded(activity)) {
                return;
            }

            startedCount++;
            // Only the step from 0 to 1 counts as coming to the foreground. Example: A starts (1,
            // foreground work), B starts (2), A stops (1), Home stops B (0), and returning starts
            // B (1, foreground work again).
            if (startedCount == 1) {
                onAppForeground(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A finishing activity drops the current reference already at pause, before any stop
            // arrives.
            if (activity.isFinishing()) {
                Activity ca = App.getInstance().getCurrentActivity();
                if (ca == activity) {
                    App.getInstance().setCurrentActivity(null);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (isExcluded(activity)) {
                return;
            }

            // Only cleared if this activity is still the current one, so a newer activity already
            // started keeps its reference.
            Activity ca = App.getInstance().getCurrentActivity();
            if (ca == activity) {
                App.getInstance().setCurrentActivity(null);
            }
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        private boolean isExcluded(Activity activity) {
            return excludedActivities.contains(activity.getClass());
        }

        /**
         * App在前台时,调用
         */
        private void onAppForeground(Activity activity) {
            AdSplashHelper.getInstance().refreshAdIfExpired(activity);
            PushManager.reconnect(activity.getApplicationContext());
            AppConfigManager.getInstance().refreshConfig();
        }
    }
}
