/*
 * Drives reconnection on a main-looper Handler. start enables the cycle and tries at once. Failure
 * and disconnect SocketEvents, received through EventBus, schedule a retry with a doubling delay.
 * A login success, an explicit reconnect action or a regained network resets the count. doOnStart
 * registers a receiver that routes network changes back to onAction. Each attempt calls
 * IMSocketManager.reconnectMsg only while enabled and not connected. reset disables the cycle
 * until start is called again.
 */
package platform.push.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import de.greenrobot.event.EventBus;

import platform.push.event.SocketEvent;
import platform.push.service.IMService;
import platform.push.util.Logger;

/**
 * 重连：客户端请求连接后(start)保持长连接。连接失败或断开时按 2s、4s、8s… 最长 60s 的间隔重连，
 * 登录成功后间隔归零；网络恢复 (SPReceiver.ConnectionReceiver) 或收到 ACTION_RECONNECT 时立即重连。
 */
public class IMReconnectManager extends IMManager {
    /**
     * Delay before the first retry; each later retry doubles it up to MAX_DELAY.
     */
    private static final long MIN_DELAY = 2000;
    private static final long MAX_DELAY = 60 * 1000;

    private static final IMReconnectManager inst = new IMReconnectManager();

    private final Logger logger = Logger.getLogger(IMReconnectManager.class);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable lets removeCallbacks cancel the queued retry before another is
     * posted, so at most one retry is ever queued.
     */
    private final Runnable reconnectTask = this::reconnect;
    /**
     * Volatile so that a change made on one thread is seen when the task runs on the main looper.
     */
    private volatile boolean enabled;
    /**
     * The context the receiver was registered with. Repeated doOnStart calls with the same context
     * do not register a second receiver.
     */
    private Context receiverContext;
    /**
     * Retries since the last success, start, reset or reconnect action; it chooses the next delay.
     */
    private int retryCount;

    public static IMReconnectManager instance() {
        return inst;
    }

    @Override
    public void doOnStart() {
        // The check stops repeated starts from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 网络变化经 SPReceiver.ConnectionReceiver 交给 IMService, 再回到 onAction
        if (receiverContext != ctx) {
            ctx.registerReceiver(new SPReceiver.ConnectionReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverContext = ctx;
        }
    }

    /**
     * 客户端请求连接。已经连着的长连接保持不动。
     */
    public void start() {
        enabled = true;
        retryCount = 0;
        // Drops any queued retry so that a stale one does not follow the immediate attempt.
        handler.removeCallbacks(reconnectTask);
        reconnect();
    }

    public void onLoginSuccess() {
        retryCount = 0;
        handler.removeCallbacks(reconnectTask);
    }

    public void onAction(Intent intent) {
        String action = intent.getAction();
        // A connectivity change triggers a retry only when a network is connected again. Losing
        // the network leaves the backoff running.
        if (IMService.ACTION_RECONNECT.equals(action)
                || (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && isNetworkAvailable())) {
            retryCount = 0;
            handler.removeCallbacks(reconnectTask);
            // Posted instead of called directly, so the attempt runs on the main looper like every
            // other retry.
            handler.post(reconnectTask);
        }
    }

    public void onEvent(SocketEvent event) {
        switch (event) {
            case CONNECT_MSG_SERVER_FAILED:
            case MSG_SERVER_DISCONNECTED:
                scheduleReconnect();
                break;
            case REQ_MSG_SERVER_ADDRS_FAILED:
                // 登录失败：先断开，断开事件再触发重连
                IMSocketManager.instance().onMsgServerLost();
                break;
            default:
                break;
        }
    }

    @Override
    public void reset() {
        enabled = false;
        retryCount = 0;
        handler.removeCallbacks(reconnectTask);
    }

    private void scheduleReconnect() {
        // After reset or before start, failures schedule nothing.
        if (!enabled) {
            return;
        }
        // The shift is capped at 5. retryCount 0 to 4 gives 2, 4, 8, 16 and 32 s. From 5 on, 2000
        // << 5 = 64000 is cut to 60000 ms. The cap also keeps the shift from overflowing however
        // many retries pile up.
        long delay = Math.min(MAX_DELAY, MIN_DELAY << Math.min(retryCount, 5));
        retryCount++;
        logger.i("reconnect#in %d ms", delay);
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, delay);
    }

    private void reconnect() {
        IMSocketManager socketMgr = IMSocketManager.instance();
        // Rechecked when the task runs, because the state may have changed while the retry waited.
        if (enabled && !socketMgr.isSocketConnect()) {
            socketMgr.reconnectMsg();
        }
    }

    private boolean isNetworkAvailable() {
        // Without a context the network is assumed up, so a connectivity broadcast still triggers
        // a retry.
        if (ctx == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
