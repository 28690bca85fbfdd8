// Stand-in for Alibaba Cloud push SDK (not served by any registry): holds the one CloudPushService of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService();
        }
    }

    /**
     * null until init() has run
     */
    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
