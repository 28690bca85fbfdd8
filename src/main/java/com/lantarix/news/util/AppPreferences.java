package com.lantarix.news.util;

import androidx.annotation.NonNull;

import com.lantarix.news.App;

/**
 * App state kept apart from the user settings file, such as the cached splash ad.
 */
public class AppPreferences extends SharedPrefsHelper {

    private static final String PREFS_NAME = "app_preferences";

    private static volatile AppPreferences instance;

    private AppPreferences() {
        super(App.getContext(), PREFS_NAME);
    }

    @NonNull
    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }
}
