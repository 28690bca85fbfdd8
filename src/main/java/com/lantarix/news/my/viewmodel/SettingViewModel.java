/*
 * Drives the settings page. It shows the account-related items and the logout title when the
 * launching intent says the user is logged in, and it shows the cache size as text. The cache size
 * is computed, after an optional clear, on an I/O thread, and the result is set back on the main
 * thread. Logout asks the server first and then clears the local session whatever the server
 * answers, which switches the page to its logged-out state.
 */
package com.lantarix.news.my.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.CacheUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置页: 缓存大小与清理, 退出登录
 */
public class SettingViewModel extends BaseViewModel {
    // 已登录时, 账号相关的项可见, 退出登录可点
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> clickable = new MutableLiveData<>(false);
    /**
     * Text of the logout row; it holds null while logged out.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> hint = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getHint() {
        return hint;
    }

    /**
     * 登录状态由 SettingActivity.start 的 isLogin 参数决定
     */
    public void checkLogin(Activity activity) {
        // A missing extra counts as logged out. The cache size is recomputed on every call.
        showLogin(activity.getIntent().getBooleanExtra("isLogin", false));
        updateCache(false);
    }

    private void showLogin(boolean login) {
        visible.setValue(login);
        clickable.setValue(login);
        // Logged out clears the title to null rather than setting an empty string.
        title.setValue(login ? "退出登录" : null);
    }

    public void clearCache() {
        updateCache(true);
    }

    /**
     * 在后台线程清理(可选)并统计缓存, 结果显示为大小文字
     */
    @SuppressLint("CheckResult")
    private void updateCache(boolean clear) {
        // fromCallable runs the lambda only on subscription, so the clear and the measurement both
        // happen on the io scheduler and never on the main thread.
        Observable.fromCallable(() -> {
            if (clear) {
                CacheUtils.clearCache(context);
            }
            // The size is measured after clearing, so after a clear the hint shows what remains.
            return CacheUtils.getCacheSize(context);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> hint.setValue(DeviceUtils.formatFileSize(size)));
    }

    /**
     * 通知服务器后清除本地会话; 请求失败时本地也退出
     */
    public void logout() {
        api.logout(new ResponseCallback<Void>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Void> response) {
                // Success and failure run the same local logout, so a failed request still signs
                // the user out on this device.
                onLoggedOut();
            }

            @Override
            public void onFailure(int code, String message) {
                onLoggedOut();
            }
        });
    }

    private void onLoggedOut() {
        // 清除 session, 推送注册, 通知和红点
        SessionManager.getInstance().logout();
        showLogin(false);
    }
}
