/*
 * Holds the subscription tab's state and loads it: a subscribed count mirrored into
 * hasSubscriptions, the showEmptyTip switch, recommended users and topics paged by a last-time
 * cursor, the user's subscriptions, and an accumulating feed list. Each load calls the api with a
 * callback that updates the matching LiveData on success and shows a toast on failure. The count
 * rises once for each subscribed item a recommendation page returns and moves by one on each
 * follow toggle made through the repository. Fragments sharing this instance observe the LiveData
 * to choose what to show.
 */
package com.lantarix.news.subscription.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Feed;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.model.Topic;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.viewmodel.AuthorFollowViewModel;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.CommonUtils;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionViewModel extends BaseViewModel {
    /**
     * Only setSubscribedCount writes this, keeping it at zero or above and in step with
     * hasSubscriptions.
     */
    private int subscribedCount = 0;

    /**
     * Read once at construction: a logged-out session starts with the tip shown, a logged-in one
     * with it hidden.
     */
    public MutableLiveData<Boolean> showEmptyTip = new MutableLiveData<>(!SessionManager.getInstance().isLoggedIn());
    public MutableLiveData<Boolean> hasSubscriptions = new MutableLiveData<>(false);

    public MutableLiveData<List<Subscription>> subscriptions = new MutableLiveData<>();
    public MutableLiveData<List<Feed>> feeds = new MutableLiveData<>();
    public MutableLiveData<List<User>> users = new MutableLiveData<>();
    public MutableLiveData<List<Topic>> topics = new MutableLiveData<>();
    /**
     * Feed pages are appended here, and the same list object is posted to feeds each time.
     */
    public List<Feed> feedList = new ArrayList<>();
    private int topicPageCount = 0;
    private int userPageCount = 0;
    private long userLastTime;
    private long topicLastTime;
    private long feedLastTime;
    private final AuthorFollowViewModel repository;

    public SubscriptionViewModel(@NonNull Application application) {
        super(application);
        // Created with the same application and handed to fragments for follow requests.
        repository = new AuthorFollowViewModel(application);
    }
    public AuthorFollowViewModel getRepository() {
        return repository;
    }
    public void adjustSubscribedCount(boolean follow) {
        // Example: a count of 0 with follow false gives -1, which setSubscribedCount clamps to 0.
        int newCount = subscribedCount + ((follow) ? 1 : -1);
        setSubscribedCount(newCount);
    }
    public void setSubscribedCount(int newCount) {
        if (newCount < 0) {
            newCount = 0;
        }

        hasSubscriptions.setValue(newCount > 0);
        subscribedCount = newCount;
    }

    public void loadUsers(boolean reset) {
        // Paging wraps: once nine successful pages have loaded, or on reset, the cursor returns to
        // 0 and the next call fetches the first page again.
        if (userPageCount >= 9 || reset) {
            userPageCount = 0;
            userLastTime = 0;
        }
        api.getFollowing(userLastTime, new ResponseCallback<RespDataList<User>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<User>> response) {
                // Incremented on every successful response, even when its data is invalid.
                userPageCount++;
                if (response.isDataValid() && response.getData() != null) {
                    // The server's last-time value becomes the cursor for the next call.
                    userLastTime = Long.parseLong(response.getData().getLastTime());
                    List<User> data = response.getData().getList();
                    for (User user : data) {
                        // Each subscribed user in the page adds one, so the user and topic pages
                        // add to the same count.
                        if (user.isSubscribed()) {
                            adjustSubscribedCount(true);
                        }
                    }
                    users.setValue(data);
                }
                setContentState(true);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showToast(message);
                setContentState(true);
            }

        });
    }

    public void loadTopics(boolean reset) {
        if (topicPageCount >= 9 || reset) {
            topicPageCount = 0;
            topicLastTime = 0;
        }

        api.getTopics(topicLastTime, new ResponseCallback<RespDataList<Topic>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Topic>> response) {
                topicPageCount++;
                if (response.isDataValid() && response.getData() != null) {
                    topicLastTime = Long.parseLong(response.getData().getLastTime());
                    List<Topic> data = response.getData().getList();
                    for (Topic topic : data) {
                        // A topic not marked as unsubscribed counts as subscribed.
                        if (!topic.isNotSubscribed()) {
                            adjustSubscribedCount(true);
                        }
                    }
                    topics.setValue(data);

                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showToast(message);
                setContentState(true);
            }
        });
    }

    public void refreshSubscriptions(boolean reset) {
        // Example: a count of 3 hides the tip and makes no request; a count of 0 fetches both
        // recommendation lists, resetting their cursors when reset is true.
        if (subscribedCount > 0) {
            showEmptyTip.setValue(false);
            setContentState(true);
        } else {
            loadTopics(reset);
            loadUsers(reset);
        }
    }
    public void loadSubscriptions() {
        // Used by pull-to-refresh; both outcomes end by calling hideContent.
        api.getMySubscriptions(new ResponseCallback<List<Subscription>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<List<Subscription>> response) {
                if (response.isDataValid()) {
                    List<Subscription> data = response.getData();
                    // The main fragment derives the count from this list's size, and the
                    // recommendation page reloads when it is empty.
                    subscriptions.setValue(data);
                }
                hideContent();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showToast(message);
                hideContent();
            }
        });
    }

    public void loadFeeds(boolean refresh) {
        // A refresh starts from cursor 0 and sends 0 as the first argument; a later page sends 1
        // with the stored cursor.
        feedLastTime = refresh ? 0 : feedLastTime;
        api.getFeeds(refresh ? 0 : 1, feedLastTime, new ResponseCallback<RespDataList<Feed>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Feed>> response) {
                setContentState(refresh);
                RespDataList<Feed> data = response.getData();
                if (data == null) {
                    // A response without data is handled as a failure, so its message shows as a
                    // toast.
                    onFailure(response.getCode(), response.getMessage());
                } else {
                    List<Feed> list = data.getList();
                    if (refresh) {
                        // On refresh, earlier pages are dropped before the new page is added.
                        feedList.clear();
                    }
                    feedList.addAll(list);
                    feedLastTime = CommonUtils.parseLong(response.getData().getLastTime());
                    updateFlashDisplay(feedList);
                    feeds.setValue(feedList);
                    // Set to true when the page just loaded had no items.
                    reloadEvent.setValue(CommonUtils.isCollectionEmpty(list));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showToast(message);
                setContentState(refresh);
            }
        });
    }

    //更新快讯列表中的快讯显示方式是否是可展开的还是直接显示全部的；
    private void updateFlashDisplay(@NonNull List<Feed> feedList) {
        // Usable text width is the screen width less 63dp in pixels; on a 1080px screen at density
        // 3 that is 1080 - 189 = 891px.
        int screenWidth = AppInfo.getScreenWidth() - DensityUtils.dip2px(getApplication(), 63.0F);
        for (Feed feed : feedList) {
            if (feed.isFlashAvailable() && !TextUtils.isEmpty(feed.getNewsFlashModel().getDescribe())) {
                //检测在最大显示行时是否需要显示折叠图标
                int maxLine = 5;
                // A fresh TextView measures the description wrapped to that width.
                int lineCount = ViewUtils.getLineCount2(new TextView(getApplication()), screenWidth, feed.getNewsFlashModel().getDescribe());
                // A four-line description gives showAll true; a seven-line one gives false, so
                // that item is not shown in full.
                feed.getNewsFlashModel().setShowAll(lineCount <= maxLine);
            }
        }
    }
}
