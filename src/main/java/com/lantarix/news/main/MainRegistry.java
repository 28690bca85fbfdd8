package com.lantarix.news.main;

import androidx.annotation.NonNull;

import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.ui.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Connects the home screen to app-wide state: the red dot of the "my" tab follows the unread
 * message dot.
 */
public class MainRegistry {

    private static final MainRegistry instance = new MainRegistry();

    private WeakReference<MainActivity> registered = new WeakReference<>(null);

    public static MainRegistry getInstance() {
        return instance;
    }

    /**
     * Observes once per activity instance; the observer goes away with the activity.
     */
    public void onActivityResumed(@NonNull MainActivity activity) {
        if (registered.get() == activity) {
            return;
        }
        registered = new WeakReference<>(activity);
        RedDotManager.getInstance().hasMessageDot.observe(activity,
                hasDot -> activity.setPointVisible(Boolean.TRUE.equals(hasDot)));
    }
}
