/*
 * Observes data from the SvenPush connection once PushManager registers it. Each update carries a
 * Bundle with a channel type and a protobuf message. It is moved to the UI thread, where red-dot
 * data is released. A PUSH message is then shown as a notification, with the notification channel
 * chosen from the host of its jump URI. A SILENT_PUSH message has its additional_info parsed with
 * GsonParser and shows nothing.
 */
package com.lantarix.news.push.listener;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.UiThread;

import com.lantarix.news.App;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.bean.push.SvenPushAdditionalInfo;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.Notify;
import com.lantarix.news.util.json.GsonParser;
import com.squareup.wire.Message;

import java.util.Observable;
import java.util.Observer;

import platform.push.protobuf.im.common.ChannelType;
import platform.push.protobuf.im.common.PushMessage;

/**
 * 长连接观察者。
 * <p>
 * 用于观察长连接接收到的数据。
 */
public class SvenPushListener implements Observer {
    public static final String TAG = "LANTARIX_PUSH_SVEN";

    /**
     * Same double-checked singleton as elsewhere. The single instance lets PushManager register
     * and unregister the same observer.
     */
    private static volatile SvenPushListener instance = null;

    private SvenPushListener() {
        if (instance != null) {
            throw new RuntimeException(
                    "Use newInstance() method to get the single instance of this class.");
        }
    }

    public static SvenPushListener getInstance() {
        if (instance == null) {
            synchronized (SvenPushListener.class) {
                if (instance == null) {
                    instance = new SvenPushListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Arguments that are not Bundles are ignored. The bundle keys must match those the sender
        // uses.
        if (!(arg instanceof Bundle)) {
            return;
        }

        final Bundle bundle = (Bundle) arg;
        final ChannelType channelType =
                (ChannelType) bundle.getSerializable("bundle_channel_type");
        final Message channelMessage =
                (Message) bundle.getSerializable("bundle_channel_msg");
        // getLong yields 0 when the key is absent.
        final long msgId = bundle.getLong("bundle_channel_msg_id");

        // Dropped before the thread hop because a switch on a null enum throws
        // NullPointerException.
        if (channelType == null) {
            return;
        }

        App.runOnUIThread(() -> dispatchMessage(channelType, channelMessage));
    }

    private void dispatchMessage(ChannelType channelType, Message channelMessage) {
        handleChannelMessage(channelType, channelMessage);
    }

    @UiThread
    private void handleChannelMessage(ChannelType channelType, Message channelMessage) {
        // Runs for every channel type, including ones the switch ignores.
        RedDotManager.getInstance().releaseLegacy();

        switch (channelType) {
            case PUSH: {
                // A null message also fails instanceof, so it returns quietly.
                if (!(channelMessage instanceof PushMessage)) {
                    return;
                }
                final PushMessage pushMessage = (PushMessage) channelMessage;
                // Posted again, so the notification is shown in a later UI task rather than
                // inline.
                App.runOnUIThread(() -> dispatchPushMessage(pushMessage));
                break;
            }
            case SILENT_PUSH: {
                if (!(channelMessage instanceof PushMessage)) {
                    return;
                }
                final PushMessage pushMessage = (PushMessage) channelMessage;

                SvenPushAdditionalInfo info = new GsonParser().parse(pushMessage.additional_info,
                        SvenPushAdditionalInfo.class);
                break;
            }
            default:
                break;
        }
    }

    private void dispatchPushMessage(PushMessage pushMessage) {
        showPushNotification(pushMessage);
    }

    private void showPushNotification(PushMessage pushMessage) {
        if (pushMessage == null) {
            return;
        }

        Uri uri = Uri.parse(pushMessage.extra.jump == null ? "" : pushMessage.extra.jump);
        final String host = uri.getHost() == null ? "" : uri.getHost();
        Notify.ChannelId channelId;
        switch (host) {
            case "msgflw": {
                channelId = Notify.ChannelId.FRIEND_MSG;
                break;
            }
            case "pmsg": { // 私信
                channelId = Notify.ChannelId.PRIVATE_MSG;

                long senderId = DeviceUtils.parseLong(uri.getQueryParameter("uid"));
                // Publishes the sender id so red-dot observers can refresh for that conversation.
                RedDotManager.getInstance().refreshEvent.setValue(senderId);
                break;
            }
            default: {
                channelId = Notify.ChannelId.DEFAULT;
                break;
            }
        }

        // The tag and data URI get the raw jump string, which may be null, unlike the parsed uri
        // above.
        final Notify notify = Notify.create(App.getContext())
                .setChannel(channelId)
                .setTicker2(pushMessage.title)
                .setContentTitle2(pushMessage.title)
                .setContentText2(pushMessage.content)
                .setTag(pushMessage.extra.jump)
                .setDataUri(pushMessage.extra.jump);
        notify.show();
    }
}
