/*
 * Loads one user's card and handles the friend actions on it. loadUser stores the id, and the
 * friend request and the chat shortcut reuse that id, so loadUser must be called first. A
 * successful friend request reloads the card to pick up the new relationship, and a failed card
 * load publishes a retry for the same id.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.viewmodel.BaseViewModel;

/**
 * 用户名片: 资料, 好友关系, 加好友和通过验证
 */
public class UserCardViewModel extends BaseViewModel {
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    // 布局中使用的名字, 与 userLiveData 是同一个对象
    public final MutableLiveData<User> user = userLiveData;
    /**
     * Id of the last card requested. It is set before the request, so it holds even if the load
     * fails, and it is 0 until loadUser is called.
     */
    private long userId;

    public UserCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadUser(long userId) {
        this.userId = userId;
        api.getUserInfo(userId, new ResponseCallback<User>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<User> response) {
                if (response.isDataValid()) {
                    userLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The retry captures the method argument rather than the field, so it reloads this
                // card even if userId has changed since.
                retryEvent.setValue(() -> loadUser(userId));
            }
        });
    }

    /**
     * 未登录时先去登录
     */
    public void addFriend(Activity activity) {
        // A logged-out user is sent to the register/login page and no request is made.
        if (!SessionManager.getInstance().isLoggedIn()) {
            UserRegisterLoginActivity.start(activity);
            return;
        }
        requestFriend();
    }

    public void acceptFriendRequest() {
        // Accepting a request sends the same request as adding a friend.
        requestFriend();
    }

    /**
     * 对方已发来请求时即为通过验证; 成功后重新加载名片以更新好友状态
     */
    private void requestFriend() {
        showLoading();
        api.setFollowState(userId, false, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                hideLoading();
                // Reloading the card is how its relationship state gets refreshed; a failure
                // leaves the card as it was.
                loadUser(userId);
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    /**
     * 好友才显示的私信入口
     */
    public void onAvatarClick(Context context) {
        // Uses the userId stored by the last loadUser call.
        ChatActivity.start(context, userId);
    }
}
