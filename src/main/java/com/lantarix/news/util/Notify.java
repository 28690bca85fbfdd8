/*
 * Builds and posts Android notifications through a fluent builder. create returns an instance
 * holding the application context, the set methods fill fields and return this, and show turns
 * them into a NotificationCompat notification posted under the tag, with the tag's hash code as
 * id. cancelByTag recomputes the same pair, so a notification can be cancelled by its tag alone.
 * createChannels registers the six ChannelId channels on Android O and later, and must run before
 * show, since a notification on an unregistered channel is not displayed. The deprecated
 * NotifyToken classes keep a counter-numbered set of tags whose changes go through
 * App.runOnUIThread.
 */
package com.lantarix.news.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.app.lanjing.R;
import com.lantarix.news.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@UiThread
public class Notify {
    private Context context;
    /**
     * Defaults to DEFAULT, one of the channels createChannels registers, so a Notify with no
     * channel set still posts to a registered one.
     */
    private ChannelId channel = ChannelId.DEFAULT;
    /**
     * @deprecated 推荐放弃使用这个，用tag替换
     */
    @Deprecated
    private int notifyId;
    /**
     * Together with its hash code this identifies the notification in show and cancelByTag.
     */
    private String tag;
    /**
     * On unless changed, so a tap on the notification removes it.
     */
    private boolean autoCancel = true;
    private boolean ongoing;
    private CharSequence ticker;
    @DrawableRes
    private int smallIcon;
    private Bitmap largeIcon;
    /**
     * 0 means unset, and buildNotification then keeps the builder's default time.
     */
    private long when;
    private CharSequence contentTitle;
    private CharSequence contentText;
    @Nullable
    private String dataUri;
    @Nullable
    private Intent intent;

    private Notify(@NonNull Context context) {
        // Only the application context is kept, so a Notify that outlives an activity holds no
        // reference to it.
        this.context = context.getApplicationContext();
        // Launcher icon as the default small icon, since a notification needs one to be posted.
        this.smallIcon = R.drawable.ic_launcher;
    }

    /**
     * 创建一个通知对象
     */
    public static Notify create(@NonNull Context context) {
        return new Notify(context);
    }

    public static void createChannels(Context context) {
        // Channels exist only from Android O; on older versions nothing is registered and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ArrayList<ChannelSpec> specs = new ArrayList<>();
            // All six channels use IMPORTANCE_DEFAULT; names come from string resources, so they
            // follow the device language at the time of registration.
            specs.add(new ChannelSpec(ChannelId.DEFAULT, context.getString(R.string.channel_name_default), NotificationManager.IMPORTANCE_DEFAULT));
            specs.add(new ChannelSpec(ChannelId.COMMENT, context.getString(R.string.channel_name_comment), NotificationManager.IMPORTANCE_DEFAULT));
            specs.add(new ChannelSpec(ChannelId.LIKE, context.getString(R.string.channel_name_like), NotificationManager.IMPORTANCE_DEFAULT));
            specs.add(new ChannelSpec(ChannelId.PRIVATE_MSG, context.getString(R.string.channel_name_private_msg), NotificationManager.IMPORTANCE_DEFAULT));
            specs.add(new ChannelSpec(ChannelId.FRIEND_MSG, context.getString(R.string.channel_name_friend_msg), NotificationManager.IMPORTANCE_DEFAULT));
            specs.add(new ChannelSpec(ChannelId.NEWS, context.getString(R.string.channel_name_news), NotificationManager.IMPORTANCE_DEFAULT));
            specs.forEach(spec -> registerSpec(context, spec));
        }
    }

    private static void registerSpec(Context context, ChannelSpec spec) {
        registerChannel(context, spec.channel.getChannelId(), spec.name, spec.importance);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void registerChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating an existing id again only updates what the system allows, such as the name, so
        // repeated calls do not fail.
        manager.createNotificationChannel(channel);
    }

    /**
     * 构建一个 Notification 对象
     *
     * @param context 上下文
     * @return 获得一个通知对象
     */
    private Notification buildNotification(Context context) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getChannelId());
        builder.setChannelId(this.channel.getChannelId())
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setTicker(ticker)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing);
        if (when != 0) {
            builder.setWhen(when);
        }

        //通知点击监听
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Without an explicit intent, the main-screen intent is built with dataUri as its data, or
        // an empty Uri when none was set. It is stored in the field, so another show on this
        // object reuses it even after setDataUri.
        if (intent == null) {
            intent = IntentUtils.createMainIntent(context);
            intent.setData(Uri.parse(dataUri == null ? "" : dataUri));
        }

        // addNextIntentWithParentStack also adds the target's declared parent activities, so going
        // back from it leads up that stack.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT: an existing PendingIntent for an equal intent
        // (same action, data and component by Intent.filterEquals) is reused with this intent's
        // extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        return builder.build();
    }

    /**
     * 显示这个通知
     */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = buildNotification(context);
        // A null tag gives id 0; tag "a" gives id 97, its String hash. The system matches on tag
        // and id together.
        int tagCode = tag == null ? 0 : tag.hashCode();
        manager.notify(tag, tagCode, notification);
    }

    /**
     * 通过传入的tag值来取消通知
     *
     * @param tag 和通知绑定的标签
     */
    public static void cancelByTag(String tag) {
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int tagCode = tag == null ? 0 : tag.hashCode();
        // Applies the same tag-to-id rule as show, so it removes what show posted under this tag.
        manager.cancel(tag, tagCode);
    }

    /**
     * 取消所有的通知
     */
    public static void cancelAll() {
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, including those from other Notify
        // objects.
        manager.cancelAll();
    }

    /**
     * True only on Android O or later when the channel's importance is IMPORTANCE_NONE; with
     * openSettings it also opens that channel's settings page and shows a toast.
     */
    private boolean isChannelBlocked(@NonNull String channelId, boolean openSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                if (openSettings) {
                    Intent settingIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    settingIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    settingIntent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity.
                    settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(settingIntent);
                    Toast.makeText(context, "通知被关闭，请手动打开", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 设置一个通知的ID
     *
     * @param notifyId 所要设置ID
     * @return Notify
     * @deprecated 推荐使用tag
     */
    @Deprecated
    public Notify setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    /**
     * 设置Tag
     *
     * @return Notify
     */
    public Notify setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Every ChannelId value is one of the six that createChannels registers.
     */
    public Notify setChannel(ChannelId channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 设置ticker值
     *
     * @param ticker 所要设置Ticker值
     * @return Notify
     */
    public Notify setTicker2(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    /**
     * 设置一个小图标
     *
     * @param icon icon资源文件id
     * @return Notify
     */
    public Notify setSmallIcon2(@DrawableRes int icon) {
        this.smallIcon = icon;
        return this;
    }

    /**
     * 设置一个大图标
     *
     * @param largeIcon bitmap
     * @return Notify
     */
    public Notify setLargeIcon2(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    /**
     * 设置消息发送时间
     *
     * @return Notify
     */
    public Notify setWhen(long when) {
        this.when = when;
        return this;
    }

    /**
     * 设置通知标题
     *
     * @return Notify
     */
    public Notify setContentTitle2(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public Notify setContentText2(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public Notify setAutoCancel2(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public Notify setOngoing2(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    /**
     * 设置点击后要执行的intent
     *
     * @return Notify
     */
    public Notify setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * 设置点击后要跳转的URI
     *
     * @return Notify
     */
    public Notify setDataUri(String uri) {
        this.dataUri = uri;
        return this;
    }

    /**
     * These strings are the ids the system stores channels under; changing one makes
     * createChannels register a separate new channel.
     */
    public enum ChannelId {
        DEFAULT("default"),
        COMMENT("comment"),
        LIKE("like"),
        PRIVATE_MSG("privateMsg"),
        FRIEND_MSG("friendMsg"),
        NEWS("news");
        private final String channelId;

        ChannelId(String s) {
            channelId = s;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    /**
     * Bundles one channel's id, display name and importance for createChannels.
     */
    private static class ChannelSpec {
        private final ChannelId channel;
        private final String name;
        private final int importance;

        private ChannelSpec(@NonNull ChannelId channel, @NonNull String name, int importance) {
            this.channel = channel;
            this.name = name;
            this.importance = importance;
        }
    }

    /**
     * 用于通知管理的一个辅助类，保存标签和ID
     */
    @Deprecated
    private static class NotifyToken {
        /**
         * Incremented only under the NotifyToken class lock, which create also holds while reading
         * it.
         */
        private static volatile int counter;
        private String tag;
        private int id;

        private NotifyToken() {
            synchronized (NotifyToken.class) {
                counter++;
            }
        }

        static NotifyToken create(String tag) {
            synchronized (NotifyToken.class) {
                // The constructor's increment and the read below run under the same reentrant
                // lock, so each token gets the value its own construction produced: the first
                // token 1, the second 2.
                NotifyToken notifyTraceElement = new NotifyToken();
                notifyTraceElement.tag = tag;
                notifyTraceElement.id = counter;
                return notifyTraceElement;
            }
        }
    }

    /**
     * NotifyToken 的管理
     */
    @Deprecated
    private static class NotifyTokenRegistry {
        /**
         * NotifyToken does not override equals or hashCode, so the set compares tokens by
         * identity.
         */
        private static Set<NotifyToken> pendingTokens = new HashSet<>();

        /**
         * 注册一个notify
         * @param token {@link NotifyToken}
         */
        public static void register(NotifyToken token) {
            // The add is handed to App.runOnUIThread, the same route unregister uses, instead of
            // touching the set on the caller's thread.
            App.runOnUIThread(() -> addToken(token));
        }

        private static void addToken(NotifyToken token) {
            pendingTokens.add(token);
        }

        /**
         * 根据tag查找，找到后移除并返回
         * @return {@link NotifyToken}
         */
        @Nullable
        static NotifyToken takeToken(String tag) {
            // Runs on the caller's thread, unlike register and unregister. Returning right after
            // remove stops the for-each iterator from advancing over the changed set, which would
            // throw ConcurrentModificationException. With several equal tags, which one is taken
            // depends on HashSet order.
            for (NotifyToken token : pendingTokens) {
                if (TextUtils.equals(tag, token.tag)) {
                    pendingTokens.remove(token);
                    return token;
                }
            }
            return null;
        }


        /**
         * 取消注册
         */
        public static void unregister(NotifyToken token) {
            App.runOnUIThread(() -> removeToken(token));
        }

        private static void removeToken(NotifyToken token) {
            pendingTokens.remove(token);
        }
    }

}
