/*
 * Backs a person detail screen. loadPerson and loadContact both write into the same person live
 * data, and loadAcquisitionHistory fills acquisitionHistory. hasPhone and getPhone read whatever
 * person is held at the time. The contact flow has two steps: beginContactLoad sets contactLoading
 * to true, then loadContact resets it and drives loadingEvent around the getUserByName request. A
 * failed loadPerson or loadAcquisitionHistory leaves the previous values in place.
 */
package com.lantarix.news.workstation.interview;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.AcquisitionHistory;
import com.lantarix.news.model.Person;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class PersonDetailViewModel extends BaseViewModel {

    public final MutableLiveData<Person> person = new MutableLiveData<>();
    public final MutableLiveData<List<AcquisitionHistory>> acquisitionHistory = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contactLoading = new MutableLiveData<>();

    public PersonDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPerson(String personId) {
        api.getPersonInfo(personId, new ResponseCallback<Person>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Person> response) {
                if (response.getData() != null) {
                    // Only a non-null body replaces the person, so an empty response keeps the
                    // earlier data.
                    person.setValue(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
    }

    public void beginContactLoad() {
        markContactLoading();
    }

    public void loadContact(String personId) {
        // contactLoading returns to false as soon as the request starts, whatever its outcome.
        contactLoading.setValue(false);
        loadingEvent.setValue(true);
        api.getUserByName(personId, new ResponseCallback<Person>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Person> response) {
                if (response.getData() != null) {
                    person.setValue(response.getData());
                }
                loadingEvent.setValue(false);
                // The user action is committed on every success callback, including ones that
                // carry no data.
                UserAction.ACQUISITION_SEE_CONTACT.commit();
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
            }
        });
    }

    public boolean hasPhone() {
        Person p = person.getValue();
        return p != null && !TextUtils.isEmpty(p.getMobile());
    }

    @NonNull
    public String getPhone() {
        Person p = person.getValue();
        // Returns an empty string when no person has been loaded yet.
        return p == null ? "" : p.getMobile();
    }

    private void markContactLoading() {
        contactLoading.setValue(true);
    }

    public void loadAcquisitionHistory(String personId) {
        api.getAcquisitionHistory(personId, new ResponseCallback<DataList<AcquisitionHistory>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<DataList<AcquisitionHistory>> response) {
                if (response.getData() != null) {
                    // A null body leaves the history unchanged.
                    acquisitionHistory.setValue(response.getData().getList());
                }
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
    }
}
