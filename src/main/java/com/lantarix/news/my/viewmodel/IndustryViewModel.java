/*
 * Loads the user industry list from the server into LiveData and keeps a set of chosen ids.
 * getSelectedIndustries maps those ids back to the full industry objects. Because selection is
 * matched against the loaded list, ids only resolve to objects after loadIndustries has published
 * a list.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.user.UserIndustry;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndustryViewModel extends BaseViewModel {
    public final MutableLiveData<List<UserIndustry>> industries = new MutableLiveData<>();
    //已选择的ids
    @NonNull
    public final Set<Integer> selectedIds = new HashSet<>();

    public IndustryViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadIndustries() {
        showLoading();
        api.getUserIndustries(new ResponseCallback<DataList<UserIndustry>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<DataList<UserIndustry>> response) {
                hideLoading();
                // The list is published only when the response reports valid data with a non-null
                // body. Otherwise, and on failure, the previous value stays and only the loading
                // indicator is cleared.
                if (response.isDataValid() && response.getData() != null) {
                    industries.setValue(response.getData().getList());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    public ArrayList<UserIndustry> getSelectedIndustries() {
        List<UserIndustry> industryList = listOrEmpty(industries);
        ArrayList<UserIndustry> selected = new ArrayList<>();
        for (UserIndustry item : industryList) {
            // Output follows the order of the loaded list, not the order of selection, and ids
            // with no loaded match are dropped; e.g. loaded ids [3,5,8] with selected {8,3,9}
            // gives items [3,8].
            if (selectedIds.contains(item.getId())) {
                selected.add(item);
            }
        }
        return selected;
    }
}
