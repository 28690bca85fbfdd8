/*
 * Pages the news that match a keyword, using a cursor made of the last id and last time the server
 * returned. A refresh clears the cursor and the list, then requests from the start. A load-more
 * sends the saved cursor and appends the page to newsList. After each reply setContentState gets
 * the refresh flag, and reloadEvent reports whether more pages remain.
 */
package com.lantarix.news.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class SearchNewsViewModel extends BaseViewModel {

    /**
     * Zero in either field means there is no cursor, and a load-more then stops at once.
     */
    private long lastId = 0;
    private long lastTime = 0;
    public MutableLiveData<List<News>> newsList = new MutableLiveData<>();

    public SearchNewsViewModel(@NonNull Application application) {
        super(application);
    }


    public void reloadNews(String key) {
        fetchNews(key, true);
    }

    public void loadMoreNews(String key) {
        fetchNews(key, false);
    }

    public void fetchNews(String key, final boolean isRefresh) {
        if (isRefresh) {
            lastId = 0;
            lastTime = 0;
            // Clears the shown list at once, so observers drop the old results before the reply
            // arrives.
            newsList.setValue(null);
        } else if (lastId == 0 || lastTime == 0) {
            setContentState(false);
            return;
        }
        api.getNewsHistory(isRefresh ? 0 : 1, key, lastId, lastTime, new ResponseCallback<RespDataList<News>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<News>> response) {
                RespDataList<News> respDataList = response.getData();
                if (respDataList == null) {
                    onFailure(response.getCode(), response.getMessage());
                    setContentState(isRefresh);
                    return;
                }
                // The cursor arrives as strings and is parsed to long for the next request.
                lastId = Long.parseLong(respDataList.getLastId());
                lastTime = Long.parseLong(respDataList.getLastTime());
                // null sends no event. A refresh sends false, a load-more with an empty page sends
                // true, and a non-empty load-more sends nothing.
                Boolean isNoMore = null;
                if (isRefresh) {
                    newsList.setValue(respDataList.getList());
                    isNoMore = false;
                } else {
                    if (DeviceUtils.isNotEmpty(respDataList.getList())) {
                        if (newsList.getValue() != null) {
                            // Appends into the existing list and sets the same instance again so
                            // observers are notified; if no list is held, the page is dropped.
                            newsList.getValue().addAll(respDataList.getList());
                            newsList.setValue(newsList.getValue());
                        }
                    } else {
                        isNoMore = true;
                    }
                }
                setContentState(isRefresh);
                if (isNoMore != null) {
                    reloadEvent.setValue(isNoMore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                setContentState(isRefresh);
            }
        });
    }

}
