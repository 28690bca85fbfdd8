/*
 * Holds two LiveData values that observers can share: a loading flag that starts false, and the
 * current Ad, which starts unset.
 */
package com.lantarix.news.splash.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.model.Ad;
import com.lantarix.news.viewmodel.BaseViewModel;

public class AdStateViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Ad> adData = new MutableLiveData<>();

    public AdStateViewModel(@NonNull Application application) {
        super(application);
    }
}
