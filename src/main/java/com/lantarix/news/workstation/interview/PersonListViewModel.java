/*
 * Loads person lists for three tabs with cursor paging. Each TYPE has its own list live data,
 * picked by getListFor, and its own last-id cursor in lastIds. A refresh resets the cursor to an
 * empty string and replaces the list; a load-more sends the stored cursor and appends. All tabs
 * share one keyword, which only search and searchWithType change, and both of them refresh.
 */
package com.lantarix.news.workstation.interview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Person;
import com.lantarix.news.model.response.DataList;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.lantarix.news.workstation.ui.InterviewPersonListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonListViewModel extends BaseViewModel {

    private String keyword;
    public final MutableLiveData<Boolean> loadSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<Person>> allPersons = new MutableLiveData<>();
    public final MutableLiveData<List<Person>> myPersons = new MutableLiveData<>();
    public final MutableLiveData<List<Person>> hotPersons = new MutableLiveData<>();

    public final Map<InterviewPersonListFragment.TYPE, String> lastIds = new HashMap<>();

    public PersonListViewModel(@NonNull Application application) {
        super(application);
    }

    public String getKeyword() {
        return keyword;
    }

    public void search(String keyword) {
        searchWithType(keyword, InterviewPersonListFragment.TYPE.ALL);
    }

    public void searchWithType(String keyword, InterviewPersonListFragment.TYPE type) {
        this.keyword = keyword;
        loadPersons(true, type);
    }

    public void loadPersons(boolean refresh, InterviewPersonListFragment.TYPE type) {
        if (refresh) {
            showLoading();
            // A refresh sends an empty cursor and "0" as the page flag; a load-more sends "1" and
            // the stored cursor.
            lastIds.put(type, "");
        }
        String typeName = String.valueOf(type.getValue());
        String filtertType = "";
        // Only a type whose value is 1 or 2 is sent as a filter. For example, a type with value 1
        // sends "1", and a type with value 3 sends "".
        if (typeName.equalsIgnoreCase("1")
                || typeName.equalsIgnoreCase("2")) {
            filtertType = typeName;
        }

        api.searchPersons(refresh ? "0" : "1",
                lastIds.get(type), filtertType, keyword, new ResponseCallback<DataList<Person>>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<DataList<Person>> response) {
                        // Set from the response's success flag before the body check, so it
                        // updates even when there is no data.
                        loadSuccess.setValue(response.isSuccess());
                        hideLoading();
                        setContentState(refresh);
                        // With no body, loading and content state have already been reset, while
                        // the list and cursor stay untouched.
                        if (response.getData() == null) {
                            return;
                        }
                        toastEvent.setValue(true);
                        boolean noMoreData;
                        List<Person> list = response.getData().getList();

                        if (DeviceUtils.isNotEmpty(list)) {
                            noMoreData = false;
                            // save last person dbid of this fragment
                            String lastId = list.get(list.size() - 1).getId();
                            // The last item's id becomes this tab's cursor for the next load-more;
                            // an empty page keeps the old cursor.
                            lastIds.put(type, lastId);
                        } else {
                            noMoreData = true;
                        }
                        MutableLiveData<List<Person>> current = getListFor(type);
                        if (refresh) {
                            current.setValue(list);
                        } else {
                            // Appends the page to what listOrEmpty returns for this tab and sets
                            // it back, so observers fire.
                            List<Person> l = listOrEmpty(current);
                            l.addAll(list);
                            current.setValue(l);
                        }
                        // Carries true only when the page came back empty.
                        reloadEvent.setValue(noMoreData);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        hideLoading();
                        setContentState(refresh);
                    }
                });
    }

    @NonNull
    public MutableLiveData<List<Person>> getListFor(InterviewPersonListFragment.TYPE type) {
        MutableLiveData<List<Person>> current;
        switch (type) {
            case HOT:
                current = hotPersons;
                break;
            case MY:
                current = myPersons;
                break;
            case ALL:
                current = allPersons;
                break;
            // Any other TYPE falls back to the hot list.
            default:
                current = hotPersons;
                break;
        }
        return current;
    }
}
