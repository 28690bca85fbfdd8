package com.lantarix.news;

import androidx.annotation.NonNull;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.data.AdServiceImpl;
import com.lantarix.news.data.NewsApi;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespRegeisterLogin;
import com.lantarix.news.my.SessionManager;

/** Logs a seed account of the stand-in server in the way LoginViewModel does after a password login. */
public class TestSession {
    public static final String PASSWORD = "123456";

    public static User login(String phone) {
        NewsApi api = new AdServiceImpl();
        String token = TestSession.<RespRegeisterLogin>await(cb -> api.login(phone, PASSWORD, cb)).getToken();
        SessionManager.getInstance().saveToken(token, null, false);
        User user = await(api::getCurrentUser);
        SessionManager.getInstance().login(token, user);
        return user;
    }

    /** Runs one NewsApi call and waits (running the main looper) for its data; fails on an error answer. */
    public static <T> T await(java.util.function.Consumer<ResponseCallback<T>> call) {
        Object[] box = new Object[1];
        call.accept(new ResponseCallback<T>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<T> response) {
                box[0] = response;
            }

            @Override
            public void onFailure(int code, String message) {
                box[0] = new AssertionError("server answered " + code + ": " + message);
            }
        });
        if (!Screens.settle(10000, () -> box[0] != null)) throw new AssertionError("no answer");
        if (box[0] instanceof AssertionError) throw (AssertionError) box[0];
        @SuppressWarnings("unchecked") HttpResponse<T> r = (HttpResponse<T>) box[0];
        return r.getData();
    }
}
