/*
 * Handles both delivery paths of the Ali push channel. Notifications and pass-through messages
 * each trigger RedDotManager.releaseLegacy. Notifications are also re-posted on the NEWS channel
 * with an intent to the main screen, whose data is the "j" extra.
 */
package com.lantarix.news.push.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.lantarix.news.App;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.Notify;
import com.lantarix.push.ali.listener.AliMessageListener;

import java.util.Map;

public class AliPushListener implements AliMessageListener {
    private static final String TAG = "LANTARIX_PUSH_ALI";

    @Override
    public void onNotification(Context context, String title, String content,
                               Map<String, String> extraMap) {
        // The sync is posted to the UI thread here, whereas onMessage runs it on whatever thread
        // delivers the callback.
        App.runOnUIThread(AliPushListener::syncData);

        // A missing map or key becomes an empty string, so Uri.parse and setTag always receive a
        // non-null value.
        String jump = extraMap == null ? null : extraMap.get("j");
        if (jump == null) {
            jump = "";
        }
        Intent intent = IntentUtils.createMainIntent(context);
        intent.setData(Uri.parse(jump));

        Notify.create(context)
                .setChannel(Notify.ChannelId.NEWS)
                .setContentTitle2(title)
                .setContentText2(content)
                .setTag(jump)
                .setIntent(intent)
                .show();
    }

    @Override
    public void onMessage(Context context, CPushMessage message) {
        syncData();
    }

    private static void syncData() {
        RedDotManager.getInstance().releaseLegacy();
    }
}
