/*
 * Checks the long connection with a wakeup alarm. A successful login schedules the first alarm
 * HEARTBEAT_INTERVAL ahead. Each firing reaches onHeartbeatAlerm, which sends a signed
 * ConnectRequest and schedules the next alarm. A failed send, or a reply later than
 * HEARTBEAT_TIMEOUT, is reported to IMSocketManager.onMsgServerLost. A disconnect or reset cancels
 * the pending alarm. All alarm work needs ctx, which onStartIMManager sets; until then, scheduling
 * and cancelling do nothing.
 */
package platform.push.network;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;
import platform.push.network.callback.Packetlistener;
import platform.push.protobuf.im.connect.ConnectRequest;
import platform.push.util.DigestUtil;
import platform.push.util.Logger;

/**
 * 心跳：登录成功后每隔 HEARTBEAT_INTERVAL 发一次，由闹钟 (SPReceiver.AlermReceiver -> IMService) 唤起。
 * 协议里没有单独的心跳消息，用登录请求 ConnectRequest 探测，超时或发送失败就当作连接已断。
 */
public class IMHeartBeatManager extends IMManager {
    /**
     * 4 × 60 × 1000 = 240000 ms between heartbeats.
     */
    private static final long HEARTBEAT_INTERVAL = 4 * 60 * 1000;
    /**
     * The reply must arrive within 5000 ms. ListenerQueue checks only once a second, so onTimeout
     * can fire up to about a second later than that.
     */
    private static final long HEARTBEAT_TIMEOUT = 5000;

    /**
     * Created eagerly when the class loads; every caller shares this one instance.
     */
    private static final IMHeartBeatManager inst = new IMHeartBeatManager();

    private final Logger logger = Logger.getLogger(IMHeartBeatManager.class);

    public static IMHeartBeatManager instance() {
        return inst;
    }

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {
        // Reset only stops the alarm. The next onloginNetSuccess schedules it again.
        cancelHeartbeat();
    }

    public void onloginNetSuccess() {
        scheduleHeartbeat();
    }

    public void onMsgServerDisconn() {
        cancelHeartbeat();
    }

    /**
     * 发送一次心跳并安排下一次；没有连接时什么也不做
     */
    public void onHeartbeatAlerm() {
        final IMSocketManager socketMgr = IMSocketManager.instance();
        LongLinkConfig config = SvenPush.getInstance().getLongLinkConfig();
        // With no config or no connected socket, it returns before scheduleHeartbeat. The alarm
        // chain then stops until the next login restarts it.
        if (config == null || !socketMgr.isSocketConnect()) {
            return;
        }
        logger.d("heartbeat#send");
        // The sign is computed over the same conn_id and token that the request carries.
        Map<String, String> args = new HashMap<>();
        args.put("conn_id", config.conn_id);
        args.put("token", config.token);
        ConnectRequest request = new ConnectRequest.Builder()
                .conn_id(config.conn_id).token(config.token)
                .sign(DigestUtil.calculateSign(args)).build();
        socketMgr.sendRequest(request, new Packetlistener(HEARTBEAT_TIMEOUT) {
            @Override
            public void onSuccess(Object response) {
                logger.d("heartbeat#ok");
            }

            @Override
            public void onFaild() {
                // A send failure is handled like a lost server, which lets the disconnect path
                // take over.
                socketMgr.onMsgServerLost();
            }

            @Override
            public void onTimeout() {
                logger.w("heartbeat#timeout");
                socketMgr.onMsgServerLost();
            }
        });
        // The next alarm is set right after sending, not when the reply arrives, so heartbeats
        // stay four minutes apart whether the reply comes or not.
        scheduleHeartbeat();
    }

    private void scheduleHeartbeat() {
        if (ctx != null) {
            // ELAPSED_REALTIME_WAKEUP counts time asleep and wakes the device. Setting an alarm
            // for an equal PendingIntent replaces the earlier one, so repeated calls leave a
            // single pending heartbeat.
            alarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + HEARTBEAT_INTERVAL, alarm());
        }
    }

    private void cancelHeartbeat() {
        if (ctx != null) {
            // Cancelling works because alarm() rebuilds an equal PendingIntent.
            alarmManager().cancel(alarm());
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent alarm() {
        // Request code 0 and the explicit receiver class make every call produce the same
        // PendingIntent, which both set and cancel rely on.
        return PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, SPReceiver.AlermReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
