/*
 * Holds the account summary for the "my" page in LiveData: the login state, which verification
 * extras to show, and the user object. loadUser shows the session copy first; when logged in it
 * then fetches the server copy, saves it into the session and calls App.refreshUser. showUser also
 * runs whenever the account observer registered in the constructor fires. Role codes are mapped to
 * a text label and to a badge image.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

/**
 * 我的页面: 当前用户的资料摘要
 */
public class PersonCenterViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> isLogin = new MutableLiveData<>(false);
    // BlueWhale 认证用户显示真实姓名
    public final MutableLiveData<Boolean> showRealName = new MutableLiveData<>(false);
    // 千禾认证用户显示认证卡片
    public final MutableLiveData<Boolean> showCard = new MutableLiveData<>(false);
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    // 布局中使用的名字, 与 userLiveData 是同一个对象
    public final MutableLiveData<User> user = userLiveData;

    public PersonCenterViewModel(@NonNull Application application) {
        super(application);
        // 登录, 退出或资料更新后刷新页面
        observeAccount(this::showUser);
    }

    /**
     * 先显示本地保存的用户, 已登录时再从服务器更新
     */
    public void loadUser(SessionManager session) {
        // Showing the session copy first gives the page content before the network answers and
        // also covers the logged-out case.
        showUser(session);
        if (!session.isLoggedIn()) {
            // When logged out no request is made and the loading indicator is cleared.
            hideLoading();
            return;
        }
        showLoading();
        api.getCurrentUser(new ResponseCallback<User>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<User> response) {
                hideLoading();
                if (response.isDataValid()) {
                    // Only the session is written here; the LiveData fields are not set in this
                    // callback.
                    session.saveUser(response.getData());
                    App.refreshUser();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    private void showUser(SessionManager session) {
        // Expects session.getUser() to return a user even when logged out, because its flags are
        // read without a null check.
        User current = session.getUser();
        isLogin.setValue(session.isLoggedIn());
        showRealName.setValue(current.isBlueWhaleUser());
        showCard.setValue(current.isQianheUser());
        userLiveData.setValue(current);
    }

    /**
     * Maps a role code to its display label: codes 2 to 4 share one verified label, 5 and 6 to 7
     * come from string resources, and any other code returns null, which callers must handle.
     */
    public String getRoleName(int role) {
        switch (role) {
            case 2:
            case 3:
            case 4:
                return "海豚认证用户";
            case 5:
                return ResourceUtils.getString(R.string.user_type_reporter);
            case 6:
            case 7:
                return ResourceUtils.getString(R.string.user_type_new_media);
            default:
                return null;
        }
    }

    /**
     * 头像旁的认证标记, 与 UserInfoView 一致: 3 黄 V, 4 蓝 V, 其他隐藏
     */
    public static void bindRole(ImageView view, int role) {
        // Example: role 4 selects the blue circle V and shows the view; role 2 sets GONE, so the
        // badge takes no space in the layout.
        if (role == 3 || role == 4) {
            view.setImageResource(role == 3 ? R.drawable.user_flag_yellow_v_circle : R.drawable.user_flag_blue_v_circle);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
