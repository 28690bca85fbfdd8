/*
 * Loads the work station entries and publishes them to the shared AppDataStore and to items.
 * openItem opens an entry's jump URL through UrlRouter. A missing body, an empty list or a failed
 * request each post a retry action to retryEvent, and that action calls loadItems again.
 */
package com.lantarix.news.workstation.interview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.UrlRouter;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AppDataStore;
import com.lantarix.news.model.WorkStationItem;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class WorkStationViewModel extends BaseViewModel {
    public final MutableLiveData<List<WorkStationItem>> items = new MutableLiveData<>();

    public WorkStationViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadItems() {
        api.getWorkStations(new ResponseCallback<DataList<WorkStationItem>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<DataList<WorkStationItem>> response) {
                if (response.getData() == null) {
                    onError();
                    return;
                }
                List<WorkStationItem> list = response.getData().getList();
                // The shared store is updated before items, and an empty list is still published
                // to both before retry is offered.
                AppDataStore.getInstance().workStations.setValue(list);

                items.setValue(list);
                if (DeviceUtils.isEmpty(list)) onError();
            }

            @Override
            public void onFailure(int code, String error) {
                onError();
            }

            private void onError() {
                // Each error posts a new Runnable; running it starts a fresh request with a new
                // callback.
                retryEvent.setValue(() -> retry());
            }

            private void retry() {
                loadItems();
            }
        });
    }

    public void openItem(FragmentActivity activity, WorkStationItem item, int position) {
        // Only the item's jump value decides where the router goes.
        UrlRouter.with(activity).setUrl(item.getJump()).open();
    }
}
