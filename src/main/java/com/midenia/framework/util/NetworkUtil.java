/*
 * Reports what kind of network is active, using the ConnectivityManager of the application
 * context. No active network, or one that is not connected, gives NONE. Wi-Fi and mobile map to
 * their own constants and any other transport gives OTHER. isWifiConnected only compares that
 * result.
 */
package com.midenia.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.midenia.framework.AppContextManager;

public class NetworkUtil {

    /**
     * Each constant carries a lower-case text value for callers that need a string form.
     */
    public enum NetworkType {
        NONE("none"), WIFI("wifi"), MOBILE("mobile"), OTHER("other");

        private final String value;

        NetworkType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContextManager.getInstance2().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is treated like having no active network, so the method answers
        // NONE instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        // Only the legacy transport type is checked, so an ethernet connection, for example, falls
        // through to OTHER.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            default:
                return NetworkType.OTHER;
        }
    }

    public static boolean isWifiConnected() {
        return getNetworkType() == NetworkType.WIFI;
    }
}
