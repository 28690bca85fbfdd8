package com.lantarix.news.subscription;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.SplashActivity;
import com.lantarix.news.util.SharedPrefsHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Deque;

/** The app as a returning user runs it (Splash -> MainActivity), for the find, search and subscription tests. */
public class AppRun {
    public final Screens screens = new Screens();
    public MainActivity main;

    /** Logs out and lets earlier screens' answers to that come in; binds the push service as a device would. */
    public static void logOut() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, platform.push.service.IMService.class),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().logout();
        }
        Screens.settle(1000, () -> false);
    }

    public MainActivity start() throws Exception {
        SharedPrefsHelper.getInstance().putBoolean2("showGuide", false);
        SharedPrefsHelper.getInstance().putBoolean2("agreedToTOS", true);
        screens.start(SplashActivity.class, new Intent());
        main = (MainActivity) screens.run(20);
        return main;
    }

    public void openTab(String title) {
        TabLayout tabs = main.findViewById(R.id.bottombar);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_bottom_tab);
            if (title.contentEquals(text.getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        Screens.settle();
    }

    /** Destroys this run's screens, so that they stop observing the app-wide session in later tests. */
    @SuppressWarnings("unchecked")
    public void close() throws Exception {
        Field stack = Screens.class.getDeclaredField("stack");
        stack.setAccessible(true);
        for (ActivityController<?> c : (Deque<ActivityController<?>>) stack.get(screens)) {
            c.pause().stop().destroy();
        }
    }
}
