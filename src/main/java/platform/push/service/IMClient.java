/*
 * Binds to IMService and talks to it through a pair of Messengers. connect binds with the link
 * settings as intent extras when no server Messenger is held. Once bound, onServiceConnected wraps
 * the binder and sends a 1001 request carrying the settings and this client's Messenger as
 * replyTo; if already bound, connect sends that request straight away. Replies with what 1002
 * arrive on ClientHandler, which hands their Bundle to every registered Observer through
 * PushObservable. serverMessenger is the shared flag for "bound"; it is cleared on disconnect, on
 * service disconnection and on a failed send.
 */
package platform.push.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import platform.push.SvenPush;
import platform.push.entity.LongLinkConfig;
import platform.push.protobuf.im.common.ChannelType;
import platform.push.util.Logger;

public class IMClient {
    protected static Logger logger = Logger.getLogger(IMClient.class);

    @NonNull
    private final PushObservable pushObservable = new PushObservable();

    @Nullable
    private Messenger serverMessenger;

    /**
     * Binding is asynchronous, so the connect request is sent only here, once the binder exists.
     * At that point it reads the configuration held by SvenPush rather than any value passed to
     * connect.
     */
    private ServiceConnection imServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.i("onService(imService)Disconnected");
            serverMessenger = null;
        }

        //连接之后
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.i("im#onService(imService)Connected");
            serverMessenger = new Messenger(service);
            connectPushServer(SvenPush.getInstance().getLongLinkConfig());
            logger.d("im#get imService ok");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            logger.v("im#onindingDied");
        }
    };

    /**
     * The no-argument Handler constructor uses the Looper of the thread creating this IMClient, so
     * that thread must have a Looper. Replies are handled on that thread.
     */
    private Handler handler = new ClientHandler(this);

    /**
     * 客户端的Messenger，IMService通过它把消息发回给客户端
     */
    @Nullable
    private Messenger clientMessenger = new Messenger(handler);

    /**
     * 建立连接
     * @param context
     * @return
     */
    public boolean connect(Context context,  @NonNull LongLinkConfig config) {

        // Returns true when either the bind was accepted or the request was sent; true does not
        // mean the push server is connected.
        logger.v("connect service start current is " + (serverMessenger != null ? "connected" : "disconnected"));
        // 用 application context 绑定, 绑定不随某个 Activity 结束 (SvenPush 也只保存 application context)
        context = context.getApplicationContext();

        // With no server Messenger the service is not bound, or the link was lost; the request
        // then follows later from onServiceConnected.
        if (serverMessenger == null) {
            return bindService(context,config);
        } else {
            return connectPushServer(config);
        }

    }

    public void disconnect(Context context) {
        logger.d("im#disconnect");
        // Cleared before unbinding so connectPushServer returns false from now on; unbindService
        // clears it again in its finally block.
        serverMessenger = null;
        unbindService(context);
    }

    /**
     * 向IMService的Messenger发送一个连接请求 Message
     *
     * @param config
     * @return
     */
    private boolean connectPushServer(LongLinkConfig config) {
        logger.v("im#connectPushServer");
        // Not bound yet, so nothing can be sent; the caller gets false.
        if (serverMessenger == null) {
            return false;
        }

        Message msg = Message.obtain();
        // 客户端向服务端请求连接
        msg.what = 1001;

        // These keys must match the ones IMService.parseConfig reads.
        Bundle bundle = new Bundle();
        bundle.putString("longLinkIP", config.ip);
        bundle.putInt("longLinkPort", config.port);
        bundle.putString("longLinkConnID", config.conn_id);
        bundle.putString("longLinkToken", config.token);
        msg.setData(bundle);

        //注意 这里保存了一个对此Client对象的引用Messenger
        msg.replyTo = clientMessenger;//使得Service那边可以通过 sendMessageToClient(type,msg) 回调


        logger.i("begin send");
        try {
            serverMessenger.send(msg);
            logger.i("success send");
        } catch (RemoteException e) {
            logger.e("im#send imService failed");
            // Dropping the dead Messenger makes the next connect call bind again instead of
            // sending to it.
            serverMessenger = null;
            return false;
        } finally {
            logger.i("after send");
        }

        return true;
    }

    private boolean bindService(Context context, LongLinkConfig config) {
        logger.d("im#bindService");
        Intent intent = new Intent(context, IMService.class);

        intent.putExtra("longLinkIP", config.ip);

        intent.putExtra("longLinkPort", config.port);
        intent.putExtra("longLinkConnID", config.conn_id);
        intent.putExtra("longLinkToken", config.token);

        // BIND_AUTO_CREATE creates the service if it is not running. A false return means the
        // system could not bind, and onServiceConnected will not be called.
        if (!context.bindService(intent, imServiceConnection, Context.BIND_AUTO_CREATE)) {
            logger.e("im#bindService(imService) failed");
            return false;
        }
        logger.i("im#bindService(imService) ok");
        return true;
    }


    private void unbindService(Context context) {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; it is only
            // logged, and the Messenger is cleared either way.
            context.unbindService(imServiceConnection);
        } catch (IllegalArgumentException e) {
            logger.w("im#got exception becuase of unmatched bind/unbind, we sould place to onStop next version.e:%s",
                    e.getMessage());
        } finally {
            serverMessenger = null;
        }
        logger.i("unbindservice ok");
    }

    /**
     * Static, with a weak reference, so a pending Message does not keep the IMClient alive. When
     * the client has been collected, the push is only logged.
     */
    public static class ClientHandler extends Handler {

        @NonNull
        private final WeakReference<IMClient> ref;

        ClientHandler(IMClient client) {
            ref = new WeakReference<>(client);

        }

        /**
         * 其实这里就是分发对应的ChannelType和MessageObject
         *
         * @param msg
         */
        @Override
        public void handleMessage(Message msg) {
            IMClient client = ref.get();
            // 服务端发给客户端的消息
            if (msg.what == 1002) {
                // The Bundle must carry the keys set by IMService.sendMessageToClient. Observers
                // receive the whole Bundle, not the decoded type and message.
                Bundle bundle = (Bundle) msg.obj;

                ChannelType type = (ChannelType) bundle.getSerializable("bundle_channel_type");
                com.squareup.wire.Message channelMsg = (com.squareup.wire.Message) bundle.getSerializable("bundle_channel_msg");

                if (client != null) {
                    client.pushObservable.notifyPush(bundle);
                }

                logger.i("server to client: " + channelMsg);
            }
        }
    }

    public void addObserver(Observer observer) {
        pushObservable.addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        pushObservable.deleteObserver(observer);
    }

    private class PushObservable extends Observable {
        void notifyPush(Object obj) {
            logger.v("notifyPush " + countObservers());
            // Observable.notifyObservers does nothing unless the changed flag is set, and it
            // clears the flag after notifying, so every push needs its own setChanged.
            setChanged();
            notifyObservers(obj);
        }
    }

}
