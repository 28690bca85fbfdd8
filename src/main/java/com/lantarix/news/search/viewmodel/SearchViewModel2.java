/*
 * Runs the combined search and keeps the search history. The constructor loads the saved words
 * into an in-memory list. Each submitted keyword moves to the front of that list, which is capped
 * at ten and written back as JSON under one preference key. Searches go through requestSearch,
 * which lets one request run at a time and pages with a last-id and last-time cursor, then posts
 * the reply to searchResult and the more-or-not flag to reloadEvent.
 */
package com.lantarix.news.search.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.model.find.HotMen;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.SearchColumn;
import com.lantarix.news.search.history.SearchHistory;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchViewModel2 extends BaseViewModel {
    public MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();
    /**
     * Set to true only by submitSearch.
     */
    public MutableLiveData<Boolean> searching = new MutableLiveData<>();
    public MutableLiveData<List<String>> searchHistory = new MutableLiveData<>();

    public MutableLiveData<String> keyword = new MutableLiveData<>();
    /**
     * Newest first, because saveHistory adds at the front.
     */
    private LinkedList<String> historyList = new LinkedList<>();
    private List<News> resultNews = new ArrayList<>();
    private List<HotMen> hotMenList = new ArrayList<>();

    private long lastId = 0;
    private long lastTime = 0;
    private boolean isRequesting;

    public SearchViewModel2(@NonNull Application application) {
        super(application);
        for (SearchKey key : SearchHistory.loadHistory()) {
            historyList.add(key.getWord());
        }
    }

    /**
     * searching is set after the request starts; the reply comes back later through searchResult.
     */
    public void submitSearch(String key) {
        performSearch(key);
        searching.setValue(true);
    }


    /**
     * keyword holds the trimmed text, which loadMoreResults later reuses.
     */
    public void performSearch(String key) {
        keyword.setValue(key.trim());
        saveHistory(key);
        requestSearch(key, true);
    }

    /**
     * Searches without touching keyword or the history.
     */
    public void searchKeyword(String key) {
        requestSearch(key, true);
    }

    public void clearHistory() {
        historyList.clear();
        // Publishes the same list instance, now empty.
        searchHistory.setValue(historyList);
        // Persists an empty string rather than an empty JSON array.
        SharedPrefsHelper.getInstance().putString2("search_history", "");
    }

    private void saveHistory(String key) {
        // Empty keys are not stored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Drops any earlier copy so the key moves to the front: with history [b, a], saving a
        // gives [a, b].
        for (int i = 0; i < historyList.size(); i++) {
            if (TextUtils.equals(key, historyList.get(i))) {
                historyList.remove(key);
            }
        }
        // At ten entries the oldest one, at the end, is dropped before adding, so the size stays
        // at ten.
        if (historyList.size() == 10) {
            historyList.removeLast();
        }
        historyList.addFirst(key);
        SharedPrefsHelper.getInstance().putString2("search_history", new Gson().toJson(historyList));
    }

    public void publishHistory() {
        // Publishes the live list itself, not a copy.
        searchHistory.setValue(historyList);
    }


    public void loadMoreResults() {
        requestSearch(keyword.getValue(), false);
    }

    private void requestSearch(String key, final boolean isRefresh) {
        // A call made while a request is in flight is dropped, and every exit path below clears
        // the flag.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        if (isRefresh) {
            lastId = 0;
            lastTime = 0;
        } else if (lastId == 0 || lastTime == 0) {
            isRequesting = false;
            setContentState(false);
            return;
        }
        api.searchAll(isRefresh ? 0 : 1, key, lastId, lastTime, new ResponseCallback<SearchResult>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<SearchResult> response) {
                isRequesting = false;
                SearchResult respDataList = response.getData();
                if (respDataList == null) {
                    onFailure(response.getCode(), response.getMessage());
                    setContentState(isRefresh);
                    return;
                }
                SearchColumn column = new SearchColumn();
                lastId = column.getLastId();
                lastTime = column.getLastTime();
                // null sends no event. A refresh sends false, a load-more with an empty page sends
                // true, and a non-empty load-more sends nothing.
                Boolean isNoMore = null;
                if (isRefresh) {
                    resultNews = column.getList();
                    isNoMore = false;
                } else {
                    if (DeviceUtils.isNotEmpty(column.getList())) {
                        resultNews.addAll(column.getList());
                    } else {
                        isNoMore = true;
                    }
                    column.setList(resultNews);
                }
                searchResult.setValue(respDataList);
                setContentState(isRefresh);
                if (isNoMore != null) {
                    reloadEvent.setValue(isNoMore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                isRequesting = false;
                setContentState(isRefresh);
            }
        });
    }


}
