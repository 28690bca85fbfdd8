package platform.push.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import platform.push.util.Logger;

/**
 * Both receivers ignore every intent they receive.
 */
public class SPReceiver {

    /**
     * 定时器alarm的接收广播
     */
    public static class AlermReceiver extends BroadcastReceiver {
        private Logger logger = Logger.getLogger(AlermReceiver.class);

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * 状态变更的广播
     */
    public static class ConnectionReceiver extends BroadcastReceiver {
        private Logger logger = Logger.getLogger(AlermReceiver.class);

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
