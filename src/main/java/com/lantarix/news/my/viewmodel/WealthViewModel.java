/*
 * Loads a paged wealth history and the current gold figure into LiveData. loadHistory(true) starts
 * over with id 0. loadHistory(false) sends lastId, the id of the last item received, and appends
 * the new page to the current list. A refresh first sets reloadEvent to false, and an empty page
 * sets it to true.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.WealthHistory;
import com.lantarix.news.model.WealthHistoryItem;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class WealthViewModel extends BaseViewModel {
    public final MutableLiveData<String> goldText = new MutableLiveData<>();
    public final MutableLiveData<List<WealthHistoryItem>> historyItems = new MutableLiveData<>();
    /**
     * Id of the last item of the most recent non-empty page; an empty page leaves it unchanged.
     */
    private long lastId;

    public WealthViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadHistory(boolean refresh) {
        if (refresh) {
            reloadEvent.setValue(false);
        }
        // second argument is 1 when loading the next page
        api.getWealthHistory(refresh ? 0 : lastId,
            refresh ? 0 : 1,
            new ResponseCallback<WealthHistory>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<WealthHistory> response) {
                setContentState(refresh);
                if (response.getData() == null) {
                    // Re-posting the current value notifies observers with the unchanged list.
                    historyItems.setValue(historyItems.getValue());
                    return;
                }
                WealthHistory history = response.getData();
                goldText.setValue(String.valueOf(history.getGold()));
                // On refresh the new page replaces the list; otherwise it is appended. Example: 20
                // items shown and a next page of 10 gives 30, with lastId set to the tenth new
                // item's id.
                List<WealthHistoryItem> dataList = listOrEmpty(historyItems);
                List<WealthHistoryItem> list = history.getList();
                if (DeviceUtils.isEmpty(list)) {
                    historyItems.setValue(historyItems.getValue());
                    reloadEvent.setValue(true);
                } else {
                    lastId = list.get(list.size() - 1).getId();
                    if (!refresh) {
                        dataList.addAll(list);
                        list = dataList;
                    }
                    historyItems.setValue(list);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (refresh) {
                    // Retry is offered only for a failed refresh; a failed next page only ends its
                    // content state.
                    retryEvent.setValue(this::retryLoad);
                }
                setContentState(refresh);
            }

            private void retryLoad() {
                loadHistory(true);
            }
        });
    }
}
