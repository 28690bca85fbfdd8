/*
 * Holds two broadcast receivers that do no work themselves; each turns its broadcast into a
 * startService call on IMService with a COMMAND extra naming the cause.
 */
package platform.push.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import platform.push.service.IMService;
import platform.push.util.Logger;

/**
 * Both receivers hand what they receive to IMService.onStartCommand: the heartbeat alarm and connectivity changes.
 */
public class SPReceiver {

    /**
     * 定时器alarm的接收广播
     */
    public static class AlermReceiver extends BroadcastReceiver {
        private Logger logger = Logger.getLogger(AlermReceiver.class);

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_ALERM tells the service that this start came from the alarm rather than from
            // a network change.
            context.startService(new Intent(context, IMService.class).putExtra(IMService.COMMAND, IMService.ACTION_ALERM));
        }
    }

    /**
     * 状态变更的广播
     */
    public static class ConnectionReceiver extends BroadcastReceiver {
        private Logger logger = Logger.getLogger(AlermReceiver.class);

        @Override
        public void onReceive(Context context, Intent intent) {
            // The received broadcast is attached under the key "intent" so the service can read
            // the connectivity details it carries.
            context.startService(new Intent(context, IMService.class)
                    .putExtra(IMService.COMMAND, IMService.ACTION_CONNECTIVITY_CHANGE).putExtra("intent", intent));
        }
    }

}
