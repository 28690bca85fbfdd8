/*
 * Loads four push preferences from the server into separate LiveData fields and writes them back
 * together as one PushConfig. A save does nothing until a load has finished assigning all four
 * values. A failed load or save publishes a retry that reruns the same method, and a retried save
 * rebuilds the config from the values current at that moment.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.PushConfig;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.viewmodel.BaseViewModel;

/**
 * 推送设置: 开关, 声音, 振动, 通知栏提醒, 保存在服务器
 */
public class PushSettingViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> pushEnabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> soundLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vibrateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notifyLiveData = new MutableLiveData<>();

    // 四项都取到后才允许保存, 避免逐项赋值时保存不完整的设置
    private boolean loaded;

    public PushSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSettings() {
        api.getPushConfig(new ResponseCallback<PushConfig>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<PushConfig> response) {
                if (!response.isDataValid()) {
                    return;
                }
                PushConfig config = response.getData();
                // Cleared before assigning because each setValue notifies active observers at
                // once; any saveSettings call triggered during these four assignments returns
                // early.
                loaded = false;
                pushEnabledLiveData.setValue(config.isPushEnabled());
                soundLiveData.setValue(config.isSound());
                vibrateLiveData.setValue(config.isVibrate());
                notifyLiveData.setValue(config.isNotify());
                loaded = true;
            }

            @Override
            public void onFailure(int code, String message) {
                retryEvent.setValue(PushSettingViewModel.this::loadSettings);
            }
        });
    }

    public void saveSettings() {
        if (!loaded) {
            return;
        }
        // All four current values go into one config, so each save sends the full set rather than
        // only the switch that changed.
        PushConfig config = new PushConfig(valueOrFalse(pushEnabledLiveData), valueOrFalse(soundLiveData),
                valueOrFalse(vibrateLiveData), valueOrFalse(notifyLiveData));
        // The phone number is read from the session singleton at save time, not when the settings
        // were loaded.
        api.updatePushConfig(SessionManager.getInstance().getPhone(), config, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
            }

            @Override
            public void onFailure(int code, String message) {
                retryEvent.setValue(PushSettingViewModel.this::saveSettings);
            }
        });
    }
}
