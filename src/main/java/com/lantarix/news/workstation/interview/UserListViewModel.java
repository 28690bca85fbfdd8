/*
 * Serves several user lists through one users live data: follow list via reload, search via
 * fetchUsers, fans via fetchFirstPage and a keyword list via fetchByKeyword. All of them share the
 * lastId cursor and a callback from createCallback. The callback drops responses whose keyword no
 * longer matches the keyword live data, replaces or appends the page and moves the cursor.
 * updateFriend changes a friendship and writes the new status back into the list.
 */
package com.lantarix.news.workstation.interview;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.constant.UserConstants;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserListViewModel extends BaseViewModel {

    public final MutableLiveData<List<User>> users = new MutableLiveData<>();
    public final MutableLiveData<String> keyword = new MutableLiveData<>();

    private long lastId;
    private boolean loading;


    public UserListViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchUsers(boolean refresh, String keyword) {
        int pageFlag = refresh ? 0 : 1;
        // A refresh resets the cursor to 0; a load-more reuses the id of the last user received by
        // any of the list calls.
        lastId = refresh ? 0 : lastId;
        api.searchUsers(pageFlag, keyword, lastId, createCallback(refresh, keyword, false));
    }

    public void reload(boolean refresh, boolean showLoading) {
        String keyword = this.keyword.getValue();
        loadUsers(refresh, keyword, showLoading);
    }

    private void loadUsers(boolean refresh, String keyword, boolean showLoading) {
        // Only a load-more is skipped while the flag is set; a refresh always goes out. The flag
        // is set only here, but every callback from createCallback clears it.
        if (loading && !refresh) {
            // block multiple loading
            return;
        }
        loading = true;
        String pageFlag;
        if (refresh) {
            pageFlag = "0";
            lastId = 0;
        } else {
            pageFlag = "1";
        }
        if (showLoading) {
            showLoading();
        }
        api.getFollowList(lastId, pageFlag, keyword,
                createCallback(refresh, keyword, showLoading));
    }

    public void fetchFirstPage(boolean refresh) {
        // The keyword live data is used only to match the response in the callback; the fans
        // request sends no keyword.
        api.getFansList(refresh ? 0 : lastId, refresh ? 0 : 1,
                createCallback(refresh, this.keyword.getValue(), false));
    }

    public void fetchByKeyword(boolean refresh, String keyword) {
        api.getUserList(keyword, refresh ? 0 : lastId, refresh ? 0 : 1,
                createCallback(refresh, keyword, false));
    }

    public void updateFriend(User user) {
        showLoading();
        // false adds (or accepts) the friend. On success the row gets a copy of the user with
        // the new status, so the list diff sees the change.
        api.setFollowState(user.getId(), false, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                hideLoading();
                if (response.isSuccess()) {
                    // 对方已发来请求 (3) 时通过验证成为好友, 否则等待对方验证
                    setFriendStatus(user, user.getFriendStatus() == 3 ? UserConstants.FRIEND_STATUS_2 : UserConstants.FRIEND_STATUS_1);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                hideLoading();
            }
        });
    }

    /**
     * Puts a copy of the user with the new status in a new list, so the list diff sees the change
     * and rebinds the row.
     */
    public void setFriendStatus(User user, int friendStatus) {
        // Gson round trip gives a separate User object, so the user held in the old list keeps its
        // status; fields Gson does not serialize, such as transient ones, are not carried over.
        User updated = new Gson().fromJson(new Gson().toJson(user), User.class);
        updated.setFriendStatus(friendStatus);
        List<User> list = new ArrayList<>(listOrEmpty(users));
        // indexOf relies on User.equals; when the user is not found, nothing is published.
        int index = list.indexOf(user);
        if (index >= 0) {
            list.set(index, updated);
            users.setValue(list);
        }
    }

    public void toggleFriend(User user) {
        // Always sends the add request, whatever the user's current status.
        updateFriend(user);
    }

    private ResponseCallback<RespDataList<User>> createCallback(boolean refresh, String keyword, boolean showLoading) {
        return new ResponseCallback<RespDataList<User>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<User>> response) {
                if (showLoading) {
                    hideLoading();
                }
                setContentState(refresh);
                loading = false;
                // A response for a keyword that has since changed is dropped after the loading
                // state is reset, so it never reaches the list. TextUtils.equals treats two nulls
                // as equal, so a request with no keyword still applies while no keyword is set.
                if (!TextUtils.equals(UserListViewModel.this.keyword.getValue(), keyword)) {
                    return;
                }
                if (response.isSuccess() && response.getData() != null) {
                    toastEvent.setValue(true);
                    List<User> current = listOrEmpty(UserListViewModel.this.users);
                    if (refresh) {
                        // On refresh the current list is emptied before the page is added, so the
                        // contents and the cursor restart together.
                        current.clear();
                    }
                    List<User> list = response.getData().getList();
                    if (DeviceUtils.isNotEmpty(list)) {
                        // lastId moves to the last user's id; an empty page keeps the old cursor
                        // and sets reloadEvent to true.
                        lastId = list.get(list.size() - 1).getId();
                    }
                    current.addAll(list);

                    users.setValue(current);
                    if (DeviceUtils.isEmpty(list)) {
                        reloadEvent.setValue(true);
                    } else {
                        reloadEvent.setValue(false);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (showLoading) {
                    hideLoading();
                }
                loading = false;
                setContentState(refresh);
            }
        };
    }
}
