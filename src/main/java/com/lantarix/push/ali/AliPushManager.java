/*
 * Process-wide holder for the Alibaba cloud push service. getInstance lazily creates the single
 * instance with double-checked locking on a volatile field. init must be called before
 * getCloudPushService or getEventHandler return anything but null.
 */
package com.lantarix.push.ali;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lantarix.push.ali.listener.AliMessageListener;

public class AliPushManager {

    private static volatile AliPushManager instance;

    private CloudPushService cloudPushService;
    private AliMessageListener eventHandler;

    /**
     * Throws if an instance already exists, so a second construction, for example through
     * reflection, fails instead of creating another object.
     */
    private AliPushManager() {
        if (instance != null) {
            throw new RuntimeException("Use newInstance() method to get the single instance of this class.");
        }
    }

    public static AliPushManager getInstance() {
        if (instance == null) {
            synchronized (AliPushManager.class) {
                if (instance == null) {
                    instance = new AliPushManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public AliMessageListener getEventHandler() {
        return eventHandler;
    }

    public void init(@NonNull Context context, @NonNull CommonCallback commonCallback, @NonNull AliMessageListener eventHandler) {
        // The application context is given to the SDK so that no shorter-lived context, such as an
        // Activity, is kept by it.
        Context applicationContext = context.getApplicationContext();
        this.eventHandler = eventHandler;
        PushServiceFactory.init(applicationContext);
        cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.setDebug(false);
        cloudPushService.setLogLevel(3);
        // The outcome of registration is reported through commonCallback's success or failure
        // methods.
        cloudPushService.register(applicationContext, commonCallback);
    }

    @NonNull
    public CloudPushService getCloudPushService() {
        return cloudPushService;
    }
}
