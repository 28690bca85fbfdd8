package com.lantarix.news.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.NonStickyLiveData;

/**
 * Holds the system config from the server (switches and static page URLs). Until the first
 * fetch succeeds, getConfig returns an empty config whose switches are off.
 */
public class AppConfigManager {

    private static volatile AppConfigManager instance;

    /**
     * Each fetch posts the new config here; a failed fetch made with reportFailure posts null.
     * Not sticky: a screen that observes later gets only the fetches after it, not an old result.
     */
    public final MutableLiveData<SystemConfig> configLiveData = new NonStickyLiveData<>(null);
    /**
     * Set to true when gray mode is turned on, by a config fetch or by a news list response.
     */
    public final MutableLiveData<Boolean> grayMode = new MutableLiveData<>(false);

    private NewsApi api;
    @NonNull
    private SystemConfig config = new SystemConfig();

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public static boolean isGrayMode() {
        return getInstance().getConfig().getQingming().isEnable();
    }

    @NonNull
    public SystemConfig getConfig() {
        return config;
    }

    /**
     * @param reportFailure post null to configLiveData when the fetch fails, so a waiting screen
     *                      can offer retry or exit
     */
    public void fetchConfig(boolean reportFailure) {
        if (api == null) {
            api = new AdServiceImpl();
        }
        api.getSystemConfig(new ResponseCallback<SystemConfig>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<SystemConfig> response) {
                SystemConfig data = response.getData();
                if (response.isSuccess() && data != null) {
                    config = data;
                    configLiveData.setValue(data);
                    if (isGrayMode()) {
                        grayMode.setValue(true);
                    }
                } else if (reportFailure) {
                    configLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (reportFailure) {
                    configLiveData.setValue(null);
                }
            }
        });
    }

    /**
     * Fetches again in the background, keeping the current config when it fails.
     */
    public void refreshConfig() {
        fetchConfig(false);
    }
}
