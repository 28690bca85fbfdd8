package com.lantarix.news.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.lantarix.news.Screens;
import com.lantarix.news.my.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import platform.push.SvenPush;
import platform.push.service.IMService;

/** The platform's side of IMClient's binding: bindService gets a live IMService, and the platform destroys it when the app lets it go. */
public class PushHost {
    private static ServiceController<IMService> service;

    public static void install() {
        install(RuntimeEnvironment.getApplication());
    }

    public static void install(Application app) {
        release();
        service = Robolectric.buildService(IMService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IMService.class), service.get().onBind(new Intent()));
    }

    /** A test starts logged out and unregistered with a live service: an earlier test's session and link go first. */
    public static void installClean() {
        logout();
        SvenPush.getInstance().unRegisterApp(RuntimeEnvironment.getApplication());
        Screens.settle();
        install();
    }

    /** The test's session ends and the service goes away. */
    public static void releaseSession() {
        logout();
        release();
        Screens.settle();
    }

    private static void logout() {
        if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().logout();
        }
    }

    /** The platform runs onStartCommand for each startService the app made (its alarm and network receivers do). */
    public static void deliverStarts() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(started).startCommand(0, 1);
        }
    }

    /** The service goes away (all clients unbound): its sockets and managers are reset. */
    public static void release() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }
}
