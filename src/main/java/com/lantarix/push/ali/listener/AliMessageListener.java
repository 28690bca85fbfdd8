/*
 * Callback contract for Aliyun push events. Implementers must handle notifications and
 * pass-through messages, while the other four events default to doing nothing.
 */
package com.lantarix.push.ali.listener;

import android.content.Context;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * 阿里云推送事件的应用侧处理，由 AliPushMessageReceiver 转交。通知和透传消息必须处理，其余可选。
 */
public interface AliMessageListener {

    void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    void onMessage(Context context, CPushMessage message);

    default void onNotificationReceivedInApp(Context context, String title, String summary,
                                             Map<String, String> extraMap, int openType,
                                             String openActivity, String openUrl) {
    }

    /**
     * Unlike onNotification, the extras arrive here as one String rather than a map.
     */
    default void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    default void onNotificationRemoved(Context context, String messageId) {
    }

    default void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
