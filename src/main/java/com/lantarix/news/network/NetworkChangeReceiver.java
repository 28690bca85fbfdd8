/*
 * Ties push registration to network connectivity. listenNetworkChanges asks the
 * ConnectivityManager for callbacks about internet-capable Wi-Fi or cellular networks. When such a
 * network appears and the session has the premium role, it calls PushManager.registerPush. When a
 * network is lost or unavailable, it calls PushManager.unregisterPush. The lazily created
 * singleton holds no state, and listenNetworkChanges is static, so it can be used without
 * getInstance.
 */
package com.lantarix.news.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.lantarix.news.my.SessionManager;
import com.lantarix.news.push.PushManager;

/**
 * 网络状态改变接收器。
 */
public final class NetworkChangeReceiver {
    private static final String TAG = "NetworkChangeReceiver";

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile NetworkChangeReceiver instance = null;

    /**
     * Throws once the singleton is set, so a second construction by any other route fails.
     */
    private NetworkChangeReceiver() {
        if (instance != null) {
            throw new RuntimeException(
                    "Use newInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static NetworkChangeReceiver getInstance() {
        if (instance == null) {
            synchronized (NetworkChangeReceiver.class) {
                if (instance == null) {
                    instance = new NetworkChangeReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * The context is captured by the callback and handed to PushManager for as long as the
     * callback stays registered. Each call registers one more callback, and nothing here
     * unregisters it. Without a ConnectivityManager the method returns silently.
     */
    public static void listenNetworkChanges(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        // Capabilities must all hold, while the two transport types are alternatives, so a network
        // with internet on either Wi-Fi or cellular matches.
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        // Only premium sessions register. registerPush still returns early off the
                        // main process or while a registration is already running.
                        if (SessionManager.getInstance().hasPremiumRole()) {
                            PushManager.registerPush(context);
                        }
                    }

                    // This override and the two capability and link-property overrides only
                    // delegate to the base class and change no push state.
                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        // onLost fires per network, so each matching network that goes away
                        // triggers an unregister for premium sessions.
                        if (SessionManager.getInstance().hasPremiumRole()) {
                            PushManager.unregisterPush(context);
                        }
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        if (SessionManager.getInstance().hasPremiumRole()) {
                            PushManager.unregisterPush(context);
                        }
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network,
                                                      NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network,
                                                        LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                    }
                }
        );
    }
}
