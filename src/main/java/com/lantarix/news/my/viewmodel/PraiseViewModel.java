/*
 * Pages through the current user's praise records and republishes one merged list to praises after
 * each successful page. A new task restarts the cursor at zero; later calls continue from the last
 * id the server returned. reloadEvent is set to whether the latest page was empty.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Praises;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class PraiseViewModel extends BaseViewModel {

    private List<Praises> praiseList = new ArrayList<>();

    public final MutableLiveData<List<Praises>> praises = new MutableLiveData<>();
    /**
     * Paging cursor taken from the previous successful response; only used when isNewTask is
     * false.
     */
    private long lastId;

    public PraiseViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPraises(boolean isNewTask) {
        // A new task sends cursor 0 and flag 0; a follow-up sends the saved lastId and flag 1.
        api.getPraises(SessionManager.getInstance().getUserId(), isNewTask ? 0 : lastId, isNewTask ? 0 : 1, new ResponseCallback<RespDataList<Praises>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Praises>> response) {
                if (response.isDataValid() && response.getData() != null) {
                    if (isNewTask) {
                        // A fresh load replaces the list object with the response's list, and
                        // later pages are appended to that list.
                        praiseList = response.getData().getList();
                    } else {
                        praiseList.addAll(response.getData().getList());
                    }
                    // Stored before publishing, so the next follow-up load continues after this
                    // page.
                    lastId = Long.valueOf(response.getData().getLastId());
                    praises.setValue(praiseList);
                    // Receives DeviceUtils.isEmpty of this page alone, not of the accumulated
                    // list, so it can be true on a follow-up load while earlier items are still
                    // shown.
                    reloadEvent.setValue(DeviceUtils.isEmpty(response.getData().getList()));
                }
            }

            // Failures are ignored: the list, cursor and events keep their previous values.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

}
