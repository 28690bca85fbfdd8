/*
 * Base for the app's view models: it mirrors the session's login state into loggedIn, gives
 * subclasses a shared NewsApi, and publishes activity results as an event. Observers added through
 * observeAccount or observeLoggedIn are attached with observeForever. Because of that, each is
 * also recorded in a list, and onCleared detaches every recorded one. Subclasses that register
 * through these methods need no cleanup of their own.
 */
package com.lantarix.news.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lantarix.news.App;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.ActivityResult;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.NonStickyLiveData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseViewModel extends com.midenia.framework.viewmodel.BaseViewModel {

    /**
     * Seeded from the session when constructed, then kept in step by the account observer that the
     * constructor registers.
     */
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(SessionManager.getInstance().isLoggedIn());
    protected final NewsApi api = new AdServiceImpl();

    @NonNull
    private List<Observer<SessionManager>> accountObservers = new LinkedList<>();
    @NonNull
    private List<Observer<Boolean>> loggedInObservers = new LinkedList<>();
    @NonNull
    public final NonStickyLiveData<ActivityResult> activityResult = new NonStickyLiveData<>(new ActivityResult());


    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs before any subclass constructor body, so loggedIn follows account changes from the
        // start.
        observeAccount(this::onAccountChanged);
    }

    private void onAccountChanged(SessionManager acc) {
        loggedIn.setValue(acc.isLoggedIn());
    }

    protected final void observeLoggedIn(Observer<Boolean> observer) {
        if (observer != null) {
            loggedInObservers.add(observer);
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onCleared removes it; a null observer is ignored.
            loggedIn.observeForever(observer);
        }
    }

    protected final void observeAccount(Observer<SessionManager> observer) {
        if (observer != null) {
            accountObservers.add(observer);
            App.getUserLiveData().observeForever(observer);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        removeObservers(App.getUserLiveData(), accountObservers);
        removeObservers(loggedIn, loggedInObservers);
    }

    @Override
    public <T> void clearList(MutableLiveData<List<T>> data) {
        // Sets a new empty list instead of clearing the current one, so anyone still holding the
        // old list keeps its contents.
        data.setValue(new ArrayList<>());
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each call wraps the three arguments in a new ActivityResult, so observers can match on
        // requestCode.
        activityResult.setValue(new ActivityResult(requestCode, resultCode, data));
    }
}
