/*
 * Base for the long-connection managers. It stores the context in ctx before doOnStart runs, so
 * subclasses can use ctx there. reset is each subclass's shutdown hook.
 */
package platform.push.network;

import android.content.Context;

/**
 * 长连接各管理器的基类。IMService 每次启动或绑定都会调用 onStartIMManager。
 */
public abstract class IMManager {
    protected Context ctx;

    public void onStartIMManager(Context ctx) {
        this.ctx = ctx;
        doOnStart();
    }

    public abstract void doOnStart();

    public abstract void reset();
}
