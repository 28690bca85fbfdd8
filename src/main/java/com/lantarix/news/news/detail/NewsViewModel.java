/*
 * Loads the news channel list into channels and posts a retry action when the load fails or yields
 * no channels.
 */
package com.lantarix.news.news.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class NewsViewModel extends BaseViewModel {
    public final MutableLiveData<List<NewsChannel>> channels = new MutableLiveData<>();

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadChannels() {
        api.getChannels(new ResponseCallback<List<NewsChannel>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<List<NewsChannel>> response) {
                // Null data offers a retry without touching channels. An empty list is still
                // published before the retry is offered.
                if (response.getData() == null) {
                    onError();
                    return;
                }

                List<NewsChannel> list = response.getData();
                channels.setValue(list);
                if (DeviceUtils.isEmpty(list)) {
                    onError();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                onError();
            }

            private void retryLoadChannels() {
                loadChannels();
            }

            // Posts a method reference; running it calls loadChannels again.
            private void onError() {
                retryEvent.setValue(this::retryLoadChannels);
            }
        });
    }
}
