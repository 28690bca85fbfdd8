package com.midenia.framework;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds the application context for the framework utilities. App sets it once in onCreate.
 */
public class AppContextManager {

    private static final AppContextManager instance = new AppContextManager();

    private ContextConfig config;

    public static AppContextManager getInstance2() {
        return instance;
    }

    public void setConfig(@NonNull ContextConfig config) {
        this.config = config;
    }

    public Context getContext() {
        return config.context;
    }

    public static class ContextConfig {
        private final Context context;

        public ContextConfig(@NonNull Context context) {
            // Keeps only the application context, so no activity is held.
            this.context = context.getApplicationContext();
        }
    }
}
