/*
 * Backs the discover page: one request returns the page sections plus a page of column news, and
 * loadPage turns them into LiveData for the view. A first-page load, which the constructor also
 * starts, replaces findPageData, the section flags and the column list. A next-page load continues
 * from the cursor of the previous response and only appends columns. On each reload, pageIndex
 * rotates the FindNews list by one more position, so its head changes between refreshes.
 */
package com.lantarix.news.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.find.ColumnNewsList;
import com.lantarix.news.model.find.FindPageData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.AuthorFollowViewModel;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindPageViewModel extends BaseViewModel {


    public MutableLiveData<FindPageData> findPageData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasSearchWords = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hasLoaded = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> hasWaterNews = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hasHotMen = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hasColumnNews = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> noMoreColumns = new MutableLiveData<>(false);


    public MutableLiveData<List<ColumnNewsList.Info>> columnList = new MutableLiveData<>();
    private List<ColumnNewsList.Info> columnItems = new ArrayList<>();

    /**
     * Paging cursor; every response that has a column list overwrites it, reloads included.
     */
    private String lastPageId = "";
    private int flag = 0;

    /**
     * Number of positions the FindNews list is rotated on the next reload; it resets to 1 when the
     * list is empty or no longer than this count.
     */
    private int pageIndex = 0;

    public AuthorFollowViewModel getDataHelper() {
        return dataHelper;
    }

    private AuthorFollowViewModel dataHelper;

    public FindPageViewModel(@NonNull Application application) {
        super(application);
        dataHelper = new AuthorFollowViewModel(application);
        loadPage(false);
    }

    public void loadPage(boolean loadMore) {
        // true asks for the next page (FindMainFragment.onLoadMore) and continues from the
        // lastPageId and flag of the previous response. A reload sends an empty last id, 1 and
        // flag 0.
        api.getFindPage(loadMore ? lastPageId : "", loadMore ? 0 : 1, loadMore ? flag : 0, new ResponseCallback<FindPageData>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<FindPageData> response) {
                FindPageData data = response.getData();
                if (data == null) {
                    // A null payload is handled the same way as a failed request.
                    onFailure(response.getCode(), response.getMessage());
                } else {
                    if (loadMore) {
                        hideNetError();
                    }

                    ColumnNewsList columnNewsList = data.getColumnNewsList();
                    if (columnNewsList != null) {
                        List<ColumnNewsList.Info> newList = columnNewsList.getList();
                        if (loadMore) {
                            // Appends into the list already published; the setValue below then
                            // republishes that same instance.
                            columnItems.addAll(newList);
                        } else {
                            columnItems = newList;
                        }
                        lastPageId = columnNewsList.getLastId();
                        flag = columnNewsList.getFlag();
                        // An empty page marks the end of the columns, and a reload sets this flag
                        // too.
                        noMoreColumns.setValue(DeviceUtils.isEmpty(newList));
                    }

                    // Only a first-page load updates findPageData and the section flags. A
                    // next page adds only to the column list.
                    if (!loadMore) {

                        // Example: with pageIndex 2 and the list [A, B, C, D], two moves give [C,
                        // D, A, B] and pageIndex becomes 3; on the first load, pageIndex 0 means
                        // no rotation and then becomes 1.
                        if (DeviceUtils.isNotEmpty(data.getFindNewsList()) && pageIndex < data.getFindNewsList().size()) {
                            for (int i = 0; i < pageIndex; i++) {
                                data.getFindNewsList().add(data.getFindNewsList().remove(0));
                            }
                            pageIndex++;
                        } else {
                            pageIndex = 1;
                        }

                        findPageData.setValue(data);
                        hasSearchWords.setValue(DeviceUtils.isNotEmpty(data.getSearchWordList()));

                        hasLoaded.setValue(true);

                        hasWaterNews.setValue(DeviceUtils.isNotEmpty(data.getWaterNewsList()));
                        hasHotMen.setValue(DeviceUtils.isNotEmpty(data.getHotMenList()));
                        hasColumnNews.setValue(columnNewsList != null && DeviceUtils.isNotEmpty(columnNewsList.getList()));
                    }
                    columnList.setValue(columnItems);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both a failed request and a null payload end here; for a next-page request, the
                // network error view is hidden just as on success.
                repostList(columnList);
                if (loadMore) {
                    hideNetError();
                }
            }
        });
    }
}
