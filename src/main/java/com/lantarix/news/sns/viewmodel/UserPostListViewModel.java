/*
 * Pages a user's posts from the API into one accumulated list, which is published through the
 * posts LiveData. loadPosts either restarts or continues from the lastId cursor kept from the
 * previous reply. Each reply is run through markDateHeaders before it is published. lastId and
 * postList persist between calls, so a load-more depends on the cursor left by the previous load.
 */
package com.lantarix.news.sns.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserPostListViewModel extends BaseViewModel {

    /**
     * Paging cursor taken from the last valid response. Loading more sends it back; a refresh
     * ignores it and sends 0.
     */
    private long lastId;
    private List<Post> postList = new ArrayList<>();
    public final MutableLiveData<List<Post>> posts = new MutableLiveData<>();

    public UserPostListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPosts(final boolean refresh, long userId) {

        // A refresh passes 0 with flag 0, while loading more passes the stored lastId with flag 1.
        api.getPosts(userId, refresh ? 0 : lastId, !refresh ? 1 : 0, new ResponseCallback<RespDataList<Post>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Post>> response) {

                boolean nodata = false;
                if (response.isDataValid() && response.getData() != null) {
                    if (refresh) {
                        // A refresh swaps in the returned list object itself, so later pages are
                        // appended to that list.
                        postList = response.getData().getList();
                    } else {
                        final List<Post> dataList = response.getData().getList();
                        // Only a load-more can report no data; a refresh always reports false,
                        // even for an empty list.
                        nodata = DeviceUtils.isEmpty(dataList);
                        postList.addAll(dataList);
                    }
                    lastId = Long.valueOf(response.getData().getLastId());
                }

                // Headers are recomputed over the whole list, so page boundaries are covered too:
                // if page two starts on the date page one ended with, its first post gets an empty
                // month.
                markDateHeaders(postList);

                posts.setValue(postList);
                // Also runs when the response was not valid, republishing the unchanged list with
                // false.
                reloadEvent.setValue(nodata);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
            }
        });
    }


    // Only the first post of each publish date keeps its month and day; later posts of the same date get an empty month
    private void markDateHeaders(List<Post> items) {
        if (items != null && items.size() >= 1) {

            String month = items.get(0).getPublishMonth();
            String year = items.get(0).getPublishYear();
            String day = items.get(0).getPublishDay();

            items.get(0).setMonth(month);
            items.get(0).setDay(day);

            for (int i = 1; i < items.size(); i++) {

                // TextUtils.equals treats two nulls as equal, so posts with missing date parts
                // still group together.
                if (!(TextUtils.equals(year, items.get(i).getPublishYear()) && TextUtils.equals(month, items.get(i).getPublishMonth()) && TextUtils.equals(day, items.get(i).getPublishDay()))) {
                    month = items.get(i).getPublishMonth();
                    year = items.get(i).getPublishYear();
                    day = items.get(i).getPublishDay();
                    items.get(i).setMonth(month);
                    items.get(i).setDay(day);
                } else {
                    // Only the month is cleared and the day keeps its old value. Example: dates A,
                    // A, B give months A, empty, B.
                    items.get(i).setMonth("");
                }
            }
        }
    }

    /**
     * True only for -1, -2 and -3; every other code, including 0, gives false.
     */
    public boolean isErrorCode(int code) {
        switch (code) {
            case -1:
                return true;

            case -2:
                return true;

            case -3:
                return true;
            default:
                break;
        }
        return false;
    }
}
