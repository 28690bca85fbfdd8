/*
 * Loads one topic's news detail and a paged list of subscriptions, and exposes an
 * AuthorFollowViewModel built with the same application. Subscription pages accumulate in
 * subscriptionList, which is republished whole through subscriptions. page holds the next page to
 * request and advances only after a valid response.
 */
package com.lantarix.news.news.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.viewmodel.AuthorFollowViewModel;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.CommonUtils;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllTopicViewModel extends BaseViewModel {

    private AuthorFollowViewModel authorFollowViewModel;

    public MutableLiveData<News> topicNews = new MutableLiveData<>();
    public MutableLiveData<List<Subscription>> subscriptions = new MutableLiveData<>();
    public List<Subscription> subscriptionList = new ArrayList<>();
    public int page = 1;

    public AllTopicViewModel(@NonNull Application application) {
        super(application);
        // Created once here and handed out by the getter.
        authorFollowViewModel = new AuthorFollowViewModel(application);
    }

    public AuthorFollowViewModel getAuthorFollowViewModel() {
        return authorFollowViewModel;
    }

    public void loadNewsDetail(long id) {
        api.getNewsDetail(id, new ResponseCallback<News>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<News> response) {
                if (!response.isDataValid() || response.getData() == null) {
                    return;
                }
                // Marks the item with view type 1100 before publishing; failures and invalid data
                // leave topicNews unchanged.
                response.getData().setViewType(1100);
                topicNews.setValue(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void loadSubscriptions(boolean refresh) {
        // A refresh restarts at page 1; otherwise the stored next page is requested.
        page = refresh ? 1 : page;
        api.getSubscriptions(page, new ResponseCallback<RespDataList<Subscription>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Subscription>> response) {
                if (!response.isDataValid() || response.getData() == null) {
                    return;
                }

                // The list is cleared only when the refresh response arrives, so the old items
                // stay in place until then. Example: with pages 1 and 2 loaded, page is 3; a
                // refresh requests 1, clears, adds, and page becomes 2.
                if (refresh)
                    subscriptionList.clear();
                subscriptionList.addAll(response.getData().getList());
                subscriptions.setValue(subscriptionList);
                // true when this page came back empty.
                reloadEvent.setValue(CommonUtils.isCollectionEmpty(response.getData().getList()));
                page++;
            }

            @Override
            public void onFailure(int code, String message) {
                // page is left as it was, so the next call asks for the same page again.
                ToastUtil.showToast(message);
            }
        });
    }
}
