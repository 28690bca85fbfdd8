/*
 * Fetches the whole subscription list in one request and publishes only the entries whose subType
 * equals the requested type. A load-more never reaches the network: it sets reloadEvent to true at
 * once, which tells the page there is nothing further to load. followService is a separate
 * AuthorFollowViewModel built from the same Application and exposed to the page for follow
 * actions.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.viewmodel.AuthorFollowViewModel;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: 关注的作者(subType 2)或话题(subType 1)
 */
public class MyAttentionViewModel extends BaseViewModel {
    public final MutableLiveData<List<Subscription>> subscriptions = new MutableLiveData<>();
    private final AuthorFollowViewModel followService;

    public MyAttentionViewModel(@NonNull Application application) {
        super(application);
        followService = new AuthorFollowViewModel(application);
    }

    public AuthorFollowViewModel getFollowService() {
        return followService;
    }

    /**
     * 我的订阅一次全部返回, 按类型筛选; 加载更多时没有下一页
     */
    public void loadSubscriptions(int type, boolean refresh) {
        if (!refresh) {
            // Everything arrives in the refresh, so true (no more pages) is the only possible
            // answer to a load-more.
            reloadEvent.setValue(true);
            return;
        }
        api.getMySubscriptions(new ResponseCallback<List<Subscription>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<List<Subscription>> response) {
                if (!response.isDataValid()) {
                    return;
                }
                // A new list is built on each response, so a type with no matching entries
                // publishes an empty list rather than null.
                List<Subscription> list = new ArrayList<>();
                for (Subscription subscription : response.getData()) {
                    if (subscription.getSubType() == type) {
                        list.add(subscription);
                    }
                }
                subscriptions.setValue(list);
            }

            // A failure leaves the previously published list in place.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
