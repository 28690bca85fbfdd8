/*
 * Base AndroidViewModel that exposes one-way UI events as public LiveData fields, which
 * LJBaseActivity and LJBaseFragment observe and act on. Protected helpers set those values on the
 * main thread. Generic helpers read Boolean and List LiveData with null-safe defaults, re-post or
 * clear lists, and detach a batch of observers.
 */
package com.midenia.framework.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.midenia.framework.ui.LJBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> netErrorVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> toastEvent = new MutableLiveData<>(false);
    public final MutableLiveData<LJBaseActivity.RetryListener> retryEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> reloadEvent = new MutableLiveData<>(false);
    /**
     * The application context is kept so that the model never holds a reference to an activity.
     */
    protected final Context context;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
    }

    public boolean valueOrFalse(final LiveData<Boolean> liveData) {
        return valueOrDefault(liveData, false);
    }

    /**
     * Returns def when the LiveData has no value yet; for example, a fresh MutableLiveData with
     * def true gives true.
     */
    public boolean valueOrDefault(final LiveData<Boolean> liveData, boolean def) {
        final Boolean value = liveData.getValue();
        return value == null ? def : value;
    }

    /**
     * A null LiveData and a null value both yield a new empty ArrayList that is not stored back;
     * otherwise the stored list itself is returned, not a copy.
     */
    @NonNull
    public <T> List<T> listOrEmpty(final MutableLiveData<List<T>> listLiveData) {
        if (listLiveData == null) {
            return new ArrayList<>();
        }

        final List<T> list = listLiveData.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    public <T> void repostList(@NonNull final MutableLiveData<List<T>> listLiveData) {
        // Re-posts the current list instance so that observers are notified again, and it can be
        // called from any thread; a null value is posted as a new empty list.
        listLiveData.postValue(listOrEmpty(listLiveData));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    protected <T> void removeObservers(@NonNull final LiveData<T> liveData, @NonNull List<Observer<T>> observers) {
        // Every observer is detached from liveData and removed from the list, so the list is empty
        // afterwards; null entries are just dropped.
        Iterator<Observer<T>> i = observers.iterator();
        while (i.hasNext()) {
            final Observer<T> observer = i.next();
            if (observer != null) {
                liveData.removeObserver(observer);
            }

            i.remove();
        }
    }

    public <T> void clearList(MutableLiveData<List<T>> liveList) {
        // setValue must run on the main thread, and it always installs a new list instance.
        liveList.setValue(new ArrayList<T>());
    }

    public void back(){
        // LJBaseActivity and LJBaseFragment respond to this by calling onBackPressed.
        backEvent.setValue(true);
    }

    protected void showLoading() {
        this.loadingEvent.setValue(true);
    }

    protected void hideLoading() {
        this.loadingEvent.setValue(false);
    }

    protected void setContentState(boolean isNetConnected) {
        if (isNetConnected) {
            this.hideContent();
        } else {
            this.hideNetError();
        }
    }

    protected void showContent() {
        contentVisible.setValue(true);
    }

    protected void hideContent() {
        contentVisible.setValue(false);
    }

    protected void showNetError() {
        netErrorVisible.setValue(true);
    }

    protected void hideNetError() {
        netErrorVisible.setValue(false);
    }
}
