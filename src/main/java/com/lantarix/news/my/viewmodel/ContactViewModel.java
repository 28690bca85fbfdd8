/*
 * Exposes a LiveData list of contacts for a view to observe; onRefresh takes remote and local
 * flags but has an empty body, so nothing in this class posts a list.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.model.Contact;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

@Deprecated
public class ContactViewModel extends BaseViewModel {
    public final MutableLiveData<List<Contact>> contacts = new MutableLiveData<>();

    public ContactViewModel(@NonNull Application application) {
        super(application);
    }

    public void onRefresh(boolean remote, boolean local) {

    }
}
