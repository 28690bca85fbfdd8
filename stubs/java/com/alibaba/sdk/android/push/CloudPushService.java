// Stand-in for Alibaba Cloud push SDK (not served by any registry): register() makes a device id, keeps it in
// preferences and answers onSuccess with it; no push server is contacted.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class CloudPushService {
    private static final String TAG = "CloudPushService";
    private static final String PREFS = "alipush_standin";
    private static final String KEY_DEVICE_ID = "deviceId";

    private String deviceId;
    private boolean debug;
    private int logLevel;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        deviceId = id;
        Log.i(TAG, "register deviceId=" + id + " debug=" + debug + " logLevel=" + logLevel);
        callback.onSuccess(id);
    }

    /**
     * null until register() has run
     */
    public String getDeviceId() {
        return deviceId;
    }
}
