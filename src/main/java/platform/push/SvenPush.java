/*
 * A lazily created, process-wide singleton in front of one IMClient. It keeps the application
 * context and a long-link configuration, forwards Observer registration to the client, and
 * connects or disconnects it. registerApp stores the config and then connects. connect reaches the
 * client only after a config has been set by registerApp or setLongLinkConfig. getContext returns
 * null until init has run.
 */
package platform.push;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observer;

import platform.push.entity.LongLinkConfig;
import platform.push.service.IMClient;
import platform.push.util.Logger;

/**
 * @descripe  消息推送的入口类
 *
 * 说明：
 * context:上下文
 * <p>
 * longLinkconfig:建立长连接的配置
 *
 */
public class SvenPush {

    private Context context;

    /**
     *  建立长连接的配置
     */
    @Nullable
    private LongLinkConfig longLinkConfig;
    /**
     *   推送客户端
     */
    @NonNull
    private final IMClient mClient = new IMClient();

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built
     * instance, so racing threads create only one.
     */
    private static volatile SvenPush sSingleInstance = null;

    private SvenPush() {
    }

    public static SvenPush getInstance() {
        if (sSingleInstance == null) {
            synchronized (SvenPush.class) {
                if (sSingleInstance == null) {
                    sSingleInstance = new SvenPush();
                }
            }
        }
        return sSingleInstance;
    }

    /**
     * @descripe  初始化context
     */
    public void init(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is NULL");
        }
        // Keeping only the application context means the singleton never holds the caller's own
        // context object.
        this.context = context.getApplicationContext();
    }

    /**
     * @descripe  设置Log级别
     */
    public static void setLogLevel(int level) {
        // Writes a static field of Logger, so the level applies across the whole process.
        Logger.logLevel = level;
    }

    /**
     * @descripe  注册应用
     */
    public boolean registerApp(@NonNull Context context, LongLinkConfig longLinkConfig) {

        this.longLinkConfig = longLinkConfig;
        return connect(context);
    }

    /**
     * @descripe  取消注册应用
     */
    public void unRegisterApp(@NonNull Context context) {
        // Any exception from the client is swallowed here, unlike in disconnect below, which lets
        // it propagate.
        try {
            mClient.disconnect(context);
        } catch (Exception e) {
        }
    }

    /**
     * @descripe  注册消费回调
     */
    public void registerPushListener(Observer observer) {
        // Null observers are ignored instead of being handed to the client.
        if (observer == null) {
            return;
        }

        mClient.addObserver(observer);
    }

    /**
     * @descripe  取消注册消费回调
     */
    public void unRegisterPushListener(Observer observer) {
        if (observer == null) {
            return;
        }

        mClient.deleteObserver(observer);
    }

    /**
     * @descripe  连接
     */
    @CheckResult
    public boolean connect(Context context) {
        // With a null context or no config, this returns false without calling the client.
        if (context != null && longLinkConfig != null) {

            return mClient.connect(context, longLinkConfig);
        }

        return false;
    }

    /**
     * @descripe  断开连接
     */
    public void disconnect(Context context) {
        mClient.disconnect(context);
    }

    /**
     * @return context
     * @descripe  获取applicationContext
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    public void setLongLinkConfig(@NonNull LongLinkConfig longLinkConfig) {
        this.longLinkConfig = longLinkConfig;
    }

    /**
     * @descripe  获取config
     */
    @Nullable
    public LongLinkConfig getLongLinkConfig() {
        return longLinkConfig;
    }

}
