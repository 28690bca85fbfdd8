/*
 * Keeps a running list of items across paged loads and publishes each page to observers, with
 * refresh results and load-more results on separate LiveData.
 */
package com.lantarix.news.viewmodel;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ListViewModel<T> extends BaseViewModel {
    public final List<T> items = new ArrayList<>();
    public final MutableLiveData<List<T>> refreshData = new MutableLiveData<>();
    public final MutableLiveData<List<T>> loadMoreData = new MutableLiveData<>();

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subclasses must call super so that items stays in step with what was published.
     */
    @CallSuper
    public void updateList(boolean isRefresh, List<T> data) {
        if (isRefresh) {
            this.items.clear();
            this.items.addAll(data);
            this.refreshData.setValue(data);
        } else {
            // Only this branch tolerates null data; the refresh branch needs a non-null list.
            if (data != null) {
                this.items.addAll(data);
            }
            this.loadMoreData.setValue(data);
            this.reloadEvent.setValue(DeviceUtils.isEmpty(data));
        }
    }
}
