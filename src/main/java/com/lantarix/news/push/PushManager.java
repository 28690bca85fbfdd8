/*
 * Coordinates two push channels. AliPushManager supplies the device id and delivers notifications
 * to AliPushListener, while SvenPush carries a long-lived connection observed by SvenPushListener.
 * Registration is an asynchronous chain: registerPush sets the registering flag and attaches the
 * listener. fetchLongLinkConfig then loads the connection config from the server, and
 * registerLongLink binds the device id before handing the config to SvenPush. Each failure in the
 * chain clears the shared registering flag so a later call can start over.
 */
package com.lantarix.news.push;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.push.CommonCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.bean.SvenLongLinkConfig;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.push.listener.AliPushListener;
import com.lantarix.news.push.listener.SvenPushListener;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.push.ali.AliPushManager;

import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;

/**
 * 推送管理类。
 * <p>
 * 集成多家推送厂商。
 */
public class PushManager {
    public static final String TAG = "LANTARIX_PUSH_M";

    /**
     * One shared NewsApi instance serves both the config fetch and the device binding.
     */
    private static final NewsApi pushApi = new AdServiceImpl();
    /**
     * True from registerPush until the chain finishes or fails. Volatile because the network
     * callbacks that clear it may run on other threads.
     */
    private static volatile boolean registering = false;

    /**
     * Both result callbacks are empty, so init success or failure has no effect here.
     */
    public static void initAliPush(Context context) {
        AliPushManager.getInstance().init(context, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {}

                    @Override
                    public void onFailed(String s, String s1) {}
                },
                new AliPushListener());
    }

    /**
     * Registers right away only when logged in. The other entry points check the premium role
     * instead.
     */
    public static void initSvenPush(@NonNull Context context) {
        SvenPush.getInstance().init(context);
        SvenPush.setLogLevel(Log.ERROR);

        if (SessionManager.getInstance().isLoggedIn()) {
            registerPush(context);
        }
    }

    /**
     * The flag is set before the asynchronous fetch, so calls arriving while it is pending, such
     * as from repeated network callbacks, are dropped.
     */
    public static void registerPush(@NonNull Context context) {
        if (!DeviceUtils.isMainProcess(context)) {
            return;
        }
        if (registering) {
            return;
        }

        registering = true;

        // The listener is attached before the connection is registered, so it is in place for the
        // first messages.
        SvenPush.getInstance().registerPushListener(SvenPushListener.getInstance());
        fetchLongLinkConfig(context);
    }

    /**
     * Leaves the registering flag untouched, so it can be called at any point in the chain.
     */
    public static void unregisterPush(Context context) {
        SvenPush.getInstance().unRegisterApp(context);
        SvenPush.getInstance().unRegisterPushListener(SvenPushListener.getInstance());
    }

    /**
     * This device id is the value bound on the server in registerLongLink.
     */
    public static String getDeviceId() {
        return AliPushManager.getInstance().getCloudPushService().getDeviceId();
    }

    /**
     * 尝试重新连接长连接，连接失败则重新注册
     */
    public static void reconnect(Context context) {
        // When connect returns false it falls back to a full registration, which is itself skipped
        // if one is in progress.
        if (SessionManager.getInstance().hasPremiumRole()) {
            if (!SvenPush.getInstance().connect(context)) {
                registerPush(context);
            }
        }
    }

    private static void fetchLongLinkConfig(Context context) {
        pushApi.getLongLinkConfig(new ResponseCallback<SvenLongLinkConfig>() {
            @Override
            public void onFailure(int retCode, String msg) {
                registering = false;
            }

            @Override
            public void onSuccess(@NonNull HttpResponse<SvenLongLinkConfig> httpResponse) {
                // An unsuccessful response and missing data both end the chain the same way as a
                // transport failure.
                if (!httpResponse.isSuccess()) {
                    registering = false;
                    return;
                }

                // The response data is a SvenLongLinkConfig, which the assignment shows is usable
                // as a LongLinkConfig.
                final LongLinkConfig config = httpResponse.getData();
                if (config == null) {
                    registering = false;
                    return;
                }

                registerLongLink(context, config);
            }
        });
    }

    /**
     * The flag stays set through the bind call and is cleared only after registerApp, or on a bind
     * failure.
     */
    private static void registerLongLink(Context context, LongLinkConfig config) {
        // 注册设备id成功，才去注册长连接
        pushApi.bindPushDevice(2, getDeviceId(), new ResponseCallback<Object>() {
            @Override
            public void onFailure(int retCode, String msg) {
                registering = false;
            }

            @Override
            public void onSuccess(@NonNull HttpResponse<Object> httpResponse) {
                if (!httpResponse.isSuccess()) {
                    registering = false;
                    return;
                }

                // 注册长连接。
                SvenPush.getInstance().registerApp(context, config);
                registering = false;
            }
        });
    }
}
