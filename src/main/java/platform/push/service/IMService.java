/*
 * Android Service that owns the singleton socket, reconnect and heartbeat managers and serves
 * IMClient. onBind starts the managers, stores the link configuration from the bind intent in
 * SvenPush, and returns a Messenger backed by InnerHandler. A 1001 message records the client's
 * replyTo Messenger, stores its configuration and starts the reconnect manager. Incoming messages
 * come in as EventBus MsgEvents and go back to the client as 1002 messages; LoginEvent.LOGIN_OK
 * tells the reconnect and heartbeat managers that login succeeded. Started commands route alarm,
 * connectivity and reconnect actions to the managers. onDestroy resets all three.
 */
package platform.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.squareup.wire.Message;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;
import platform.push.event.LoginEvent;
import platform.push.event.MsgEvent;
import platform.push.network.IMHeartBeatManager;
import platform.push.network.IMReconnectManager;
import platform.push.network.IMSocketManager;
import platform.push.protobuf.im.common.ChannelType;
import platform.push.util.Logger;

public class IMService extends Service {

    private Logger logger = Logger.getLogger(IMService.class);

    /**
     * Intent extra key read by onStartCommand; its value is compared with the ACTION_ constants
     * below.
     */
    public static String COMMAND = "cmd";
    public static String ACTION_ALERM = "action_alerm";

    public static String ACTION_RECONNECT = "action_reconnect";

    public static String ACTION_CONNECTIVITY_CHANGE = "action_connectivity_change";



    /**
     * Guards only the onBind start-up. onCreate and onStartCommand call onStartIMManager without
     * this guard, so those calls can repeat.
     */
    private boolean isInit = false;//用于执行一次，且只执行一次。

    private final IMSocketManager socketMgr = IMSocketManager.instance();//进行socket的连接管理，单例。

    private final IMReconnectManager reconnectMgr = IMReconnectManager.instance();//单例
    private final IMHeartBeatManager heartBeatManager = IMHeartBeatManager.instance();

    /**
     * Set only from the replyTo of a 1001 message; until then sendMessageToClient drops every
     * MsgEvent.
     */
    @Nullable
    private Messenger clientMessenger;

    @Override
    public IBinder onBind(Intent intent) {

        logger.i("IMService onBind");
        if (!isInit) {
            Context ctx = getApplicationContext();

            socketMgr.onStartIMManager(ctx);
            reconnectMgr.onStartIMManager(ctx);
            heartBeatManager.onStartIMManager(ctx);
            isInit = true;
        }

        // getExtras returns null when the intent has no extras, and parseConfig then leaves the
        // stored configuration unchanged.
        parseConfig(intent.getExtras());

        android.os.Handler handler = new InnerHandler(this);
        return new Messenger(handler).getBinder();
    }

    /**
     * Replaces the SvenPush configuration with a fresh object each time. A missing string key
     * becomes null. A missing port falls back to whatever value LongLinkConfig gives port on
     * construction.
     */
    private static void parseConfig(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        LongLinkConfig config = new LongLinkConfig();
        config.setIp(bundle.getString("longLinkIP"));
        config.setPort(bundle.getInt("longLinkPort",config.port));
        config.setConn_id(bundle.getString("longLinkConnID"));
        config.setToken(bundle.getString("longLinkToken"));
        SvenPush.getInstance().setLongLinkConfig(config);

    }

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        logger.i("IMService onCreate");
        super.onCreate();

        //注册事件监听
        EventBus.getDefault().register(this , 10);

        Context ctx = getApplicationContext();
        reconnectMgr.onStartIMManager(ctx);
        heartBeatManager.onStartIMManager(ctx);


    }


    @Override
    public void onDestroy() {
        logger.i("IMService onDestroy");

        // Unregistering first stops MsgEvent and LoginEvent delivery while the managers are being
        // reset.
        EventBus.getDefault().unregister(this);
        handleLoginout();
        super.onDestroy();
        stopSelf();
    }

    /**
     * EventBus 2 finds subscriber methods by the name onEvent through reflection, so the name and
     * the single parameter must stay. Only LOGIN_OK is acted on.
     */
    public void onEvent(LoginEvent event) {

        if (event == LoginEvent.LOGIN_OK) {
            onNormalLoginOk();
        }
    }
    /**
     * 将收到的消息转发给客户端
     */
    public void onEvent(MsgEvent event) {
        sendMessageToClient(event.type,event.msg);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        logger.d("IMService onStartCommand");

        // Every start command re-runs the start-up of all three managers before routing the
        // command.
        Context ctx = getApplicationContext();
        socketMgr.onStartIMManager(ctx);
        reconnectMgr.onStartIMManager(ctx);
        heartBeatManager.onStartIMManager(ctx);
        // START_STICKY lets the system restart the service with a null intent, which is why the
        // intent is checked here.
        if (intent != null) {
            String cmd = intent.getStringExtra(COMMAND);

            if (ACTION_ALERM.equals(cmd)) {
                heartBeatManager.onHeartbeatAlerm();
            } else if (ACTION_CONNECTIVITY_CHANGE.equals(cmd)) {
                Parcelable parcelableExtra = intent.getParcelableExtra("intent");
                // A connectivity command without a nested "intent" extra falls back to a plain
                // ACTION_RECONNECT intent.
                if (parcelableExtra == null) {
                    parcelableExtra = new Intent();
                    ((Intent) parcelableExtra).setAction(ACTION_RECONNECT);
                }
                reconnectMgr.onAction((Intent) parcelableExtra);
            } else if (ACTION_RECONNECT.equals(cmd)) {
                Intent intent1 = new Intent();
                intent1.setAction(ACTION_RECONNECT);
                reconnectMgr.onAction(intent1);
            }
        }
        return START_STICKY;
    }

    public void startConnectServer() {
        logger.d("imservice#startConnectServer");
        reconnectMgr.start();
    }

    private void onNormalLoginOk() {
        logger.d("imservice#onLogin Successful");
        reconnectMgr.onLoginSuccess();

        heartBeatManager.onloginNetSuccess();
    }

    /**
     * 重置各个管理器并停止服务
     */
    private void handleLoginout() {
        logger.d("imservice#handleLoginout");
        socketMgr.reset();
        reconnectMgr.reset();
        heartBeatManager.reset();
        EventBus.getDefault().removeAllStickyEvents();
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {//当从最近任务列表中删除程序时触发。

        logger.d("imservice#onTaskRemoved");
    }



    /**
     * 向IMClient发送同步消息
     *
     * @param type       channeltype
     * @param bodyObject wire Message
     */
    private void sendMessageToClient(ChannelType type, com.squareup.wire.Message bodyObject) {

        // No client has sent a 1001 request yet, so the message has nowhere to go.
        if (clientMessenger == null) {
            return;
        }

        android.os.Message msg = android.os.Message.obtain();
        // 服务端发给客户端的消息
        msg.what = 1002;

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_channel_type", type);
        bundle.putSerializable("bundle_channel_msg", bodyObject);
        msg.obj = bundle;

        try {
            clientMessenger.send(msg);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onRebind(Intent intent) {
        logger.v("onRenind");
        super.onRebind(intent);
    }


    /**
     * Stops itself as soon as it is created and returns no binder, so starting it leaves no
     * service running.
     */
    public static class InnerService extends Service {
        @Override
        public void onCreate() {
            super.onCreate();
            stopSelf();
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Holds the service weakly so a queued Message does not keep a destroyed IMService alive.
     */
    private static class InnerHandler extends android.os.Handler {
        private final WeakReference<IMService> service;
        private final Logger logger;

        public InnerHandler(IMService service) {
            this.service = new WeakReference<>(service);
            logger = Logger.getLogger(InnerHandler.class);

        }

        @Override
        public void handleMessage(android.os.Message msg) {
            logger.v("imservice$innerHandler handleMessage " + msg.what);
            IMService service = this.service.get();
            if (service == null) {
                logger.w(getClass().getSimpleName() + " weak service is null");
                return;
            }

            // 客户端请求连接
            if (msg.what == 1001) {
                logger.v("handle message CONNECT");
                service.clientMessenger = msg.replyTo;
                parseConfig(msg.getData());
                service.startConnectServer();

            } else {
                int what = msg.what;
            }
        }
    }
}
