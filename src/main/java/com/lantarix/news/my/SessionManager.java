/*
 * Holds the process-wide login session in memory and mirrors it to the private "session"
 * preferences file. init must run once after the App context exists: it loads the token and user,
 * and isLoggedIn throws until then. login and saveToken write the token and user and can trigger
 * App.refreshUser. logout clears memory, the whole preferences file, push registration,
 * notifications and red dots. Every write uses commit, so the file is updated before the call
 * returns.
 */
package com.lantarix.news.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lantarix.news.App;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.model.User;
import com.lantarix.news.push.PushManager;
import com.lantarix.news.util.Notify;
import com.lantarix.news.util.json.GsonParser;

public class SessionManager {

    public static final String INVITE_CODE_FILLED_KEY = "inviteCodeFilled";

    private static final String SESSION_PREFS_NAME = "session";
    private static final int SESSION_VERSION = 1;

    private static final String KEY_TOKEN = "token";
    private static final String USER_KEY = "user";

    /**
     * Eagerly built singleton. The private constructor touches no Context, so all loading waits
     * for init.
     */
    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Guards isLoggedIn and the lazy user reload. It is set only by init and is not reset anywhere
     * here, logout included.
     */
    private boolean initialized;

    @Nullable
    private String token;

    @NonNull
    private User user = User.EMPTY;

    private SessionManager() {
    }

    /**
     * Repeat calls do nothing. The stored token falls back to the current in-memory value when the
     * key is absent. loadUser(true) parses the saved JSON only if the current user is invalid.
     */
    public void init() {
        if (!initialized) {
            token = getPreferences().getString(KEY_TOKEN, token);
            user = loadUser(true);
            initialized = true;
        }
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Throws an Error rather than returning false before init, so the role checks that call it,
     * such as isBlueWhaleUser, share that precondition.
     */
    public final boolean isLoggedIn() {
        if (initialized) {
            // token、uid、角色和手机号都有效时，认为已经登录。
            return !TextUtils.isEmpty(this.token)
                    && !TextUtils.isEmpty(getUid())
                    && user.getUserRole() != -1
                    && !TextUtils.isEmpty(user.getPhone());
        }

        throw new Error("SessionManager没有初始化! 在App的context变量初始化后，调用SessionManager的init()方法。");
    }

    public void login(String token, User user) {
        login(token, user, true);
    }

    /**
     * Order of steps: token, then user, then push registration, then App.refreshUser only when
     * refresh is true.
     */
    public void login(String token, User user, boolean refresh) {
        setToken(token);
        saveUser(user);

        PushManager.registerPush(App.getContext());
        if (refresh) {
            App.refreshUser();
        }
    }

    /**
     * Resets memory first and then clears every key in the session file, so the saved token and
     * user are gone before push, notifications, user refresh and red dots are reset.
     */
    public final void logout() {
        token = null;
        user = User.EMPTY;

        //清除session
        getEditor().clear().commit();

        //反注册推送
        PushManager.unregisterPush(App.getContext());

        Notify.cancelAll();

        App.refreshUser();

        RedDotManager.getInstance().clearDots();
    }

    @Nullable
    public String getToken() {
        return token;
    }

    /**
     * Text form of the current user's id, for comparisons that hold ids as strings, such as
     * PostReply.isSelf.
     */
    public String getUid() {
        return String.valueOf(user.getId());
    }

    public long getUserId() {
        return user.getId();
    }

    public int getUserRole() {
        return user.getUserRole();
    }

    /**
     * 登录后先保存 token, 再用它取用户资料; user 为空时只保存 token
     */
    public void saveToken(String token, @Nullable User user, boolean refresh) {
        setToken(token);
        if (user != null) {
            saveUser(user);
        }
        if (refresh) {
            App.refreshUser();
        }
    }

    /**
     * Memory and file are updated together. A null token is passed to putString as null.
     */
    private void setToken(String token) {
        this.token = token;
        getEditor().putString(KEY_TOKEN, token).commit();
    }

    @NonNull
    public String getPhone() {
        return user.getPhone();
    }

    /**
     * Masks the middle four digits of an 11-digit run: "12345678901" becomes "123****8901". A
     * phone with no such run is returned unchanged.
     */
    @NonNull
    public String getMaskedPhone() {
        return getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public void setPhone(String phone) {
        user.setPhone(phone);
        saveUser(user);
    }

    public boolean isBlueWhaleUser() {
        return isLoggedIn() && User.isBlueWhaleUser(getUserRole());
    }

    public boolean isQianheUser() {
        return isLoggedIn() && User.isQianheUser(getUserRole());
    }

    public boolean hasPremiumRole() {
        return isBlueWhaleUser() || isQianheUser();
    }

    /**
     * A null argument is replaced by User.EMPTY in memory, while the preferences receive Gson's
     * JSON of the argument exactly as passed.
     */
    public void saveUser(User user) {
        this.user = user == null ? User.EMPTY : user;

        getEditor().putString(USER_KEY, new Gson().toJson(user)).commit();
    }

    @NonNull
    public User getUser() {
        return loadUser(false);
    }

    /**
     * Before init, only a forced call reads storage. The stored JSON is parsed only while the
     * in-memory user is invalid, so a valid user is never overwritten. An entry that parses to
     * null leaves User.EMPTY.
     */
    private User loadUser(boolean force) {
        if (force || initialized) {
            // 未初始化时不解析，直接返回当前user
            if (this.user.isInvalid()) {
                User user = new GsonParser().parse(getPreferences().getString(USER_KEY, null), User.class);
                this.user = user == null ? User.EMPTY : user;
            }
        }
        return this.user;
    }

    public boolean isCurrentUser(long userId) {
        return isLoggedIn() && userId == getUserId();
    }

    /**
     * Fetched anew on each call from App's context, which must already be set.
     */
    private SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
