/*
 * Relays every push callback from the Aliyun SDK to whatever AliMessageListener the AliPushManager
 * singleton holds, passing the arguments through unchanged. Each of the six overrides first reads
 * a stored agreement flag and returns at once when it is not set, so nothing reaches the listener
 * before consent. The handler is fetched again on every callback rather than cached, so a listener
 * registered or replaced later takes effect for the next event. When no handler is registered, the
 * event is dropped silently.
 */
package com.lantarix.push.ali.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.push.ali.AliPushManager;
import com.lantarix.push.ali.listener.AliMessageListener;

import java.util.Map;

/**
 * Receives Aliyun push callbacks and forwards them to the registered listener.
 */
public class AliPushMessageReceiver extends MessageReceiver {

    private static final String LOG_TAG = "LANTARIX_PUSH_ALI";

    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> map) {
        if (isNotAgreed()) {
            return;
        }
        // The lookup happens only after the agreement check, so events rejected for missing
        // consent never touch the manager.
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onNotification(context, s, s1, map);
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        if (isNotAgreed()) {
            return;
        }
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onNotificationReceivedInApp(context, s, s1, map, i, s2, s3);
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        if (isNotAgreed()) {
            return;
        }
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onMessage(context, cPushMessage);
        }
    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
        if (isNotAgreed()) {
            return;
        }
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onNotificationOpened(context, s, s1, s2);
        }
    }

    @Override
    public void onNotificationRemoved(Context context, String s) {
        if (isNotAgreed()) {
            return;
        }
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onNotificationRemoved(context, s);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        if (isNotAgreed()) {
            return;
        }
        AliMessageListener listener = AliPushManager.getInstance().getEventHandler();
        if (listener != null) {
            listener.onNotificationClickedWithNoAction(context, s, s1, s2);
        }
    }

    // Push events are ignored until the user has accepted the terms of service.
    private boolean isNotAgreed() {
        // A missing key reads as false, so on a fresh install every push event is discarded until
        // the flag has been written as true.
        return !SharedPrefsHelper.getInstance().getBoolean("agreedToTOS", false);
    }

}
