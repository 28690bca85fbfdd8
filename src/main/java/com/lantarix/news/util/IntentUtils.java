package com.lantarix.news.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.lantarix.news.App;
import com.lantarix.news.callback.ResultCallback;
import com.lantarix.news.constant.ApiEndpoints;
import com.lantarix.news.constant.NewsConstants;
import com.lantarix.news.my.ui.UserRegisterLoginActivity;
import com.lantarix.news.news.ui.WhaleVideoDetailActivity;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.ui.MainActivity;
import com.lantarix.news.ui.SelectPictureFragment;
import com.lantarix.news.ui.WebShellActivity;
import com.midenia.framework.util.ToastUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 小秘书的用户ID
     */
    private static final long SECRETARY_USER_ID = 2L;

    /**
     * The visible activity when there is one, else the application context.
     */
    @NonNull
    private static Context currentContext() {
        Activity activity = App.getInstance().getCurrentActivity();
        return ActivityUtils.isActivityInvalid(activity) ? App.getContext() : activity;
    }

    /**
     * Intent for the home screen. The caller sets the data URL, which MainActivity routes.
     */
    public static Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public static void openMain() {
        Context context = currentContext();
        ActivityUtils.startActivitySafely(context, createMainIntent(context));
    }

    public static void startActivityOfClass(Context context, Class<? extends Activity> cls) {
        ActivityUtils.startActivitySafely(context, new Intent(context, cls));
    }

    public static void openLogin() {
        UserRegisterLoginActivity.start(currentContext());
    }

    /**
     * @param toHomeIfNotLogin open the home screen when the login page is left without a session
     */
    public static void openRegisterLogin(boolean toHomeIfNotLogin) {
        UserRegisterLoginActivity.startWithHomeFallback(currentContext(), toHomeIfNotLogin);
    }

    /**
     * Opens the news page of the given id in the web shell; params become string extras.
     */
    public static void openWebNews(Context context, String newsId, @Nullable Map<String, String> params) {
        String url = ApiEndpoints.MOBILE_HOST + String.format(NewsConstants.NEWS_DETAIL_PATH_FORMAT, newsId);
        WebShellActivity.startWithExtras(context, url, params);
    }

    public static void openNewsPage(Context context, String newsId) {
        openWebNews(context, newsId, null);
    }

    public static void openVideoDetail(Context context, String videoId) {
        IntentBuilder.newBuilder(context)
                .target(WhaleVideoDetailActivity.class)
                .withString("id", videoId)
                .start();
    }

    /**
     * Opens the chat with the secretary account.
     */
    public static void openChat(Context context) {
        ChatActivity.start(context, SECRETARY_USER_ID);
    }

    /**
     * Lets the user take a photo or choose one from the gallery; the callback gets its Uri.
     */
    public static void pickPicture(FragmentActivity activity, ResultCallback<Uri> callback) {
        SelectPictureFragment.showPicker(activity, callback);
    }

    /**
     * Opens this app's page in the installed app store.
     */
    public static void rateApp(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            ActivityUtils.startActivitySafely(context, intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(R.string.msg_no_app_store);
        }
    }

    /**
     * Builds an intent for an activity of this app and starts it, for a result when a request
     * code is given and the context is an activity.
     */
    public static class IntentBuilder {
        private final Context context;
        private final Intent intent = new Intent();
        private int requestCode = -1;

        private IntentBuilder(Context context) {
            this.context = context;
        }

        public static IntentBuilder newBuilder(Context context) {
            return new IntentBuilder(context);
        }

        public IntentBuilder target(Class<? extends Activity> cls) {
            intent.setClass(context, cls);
            return this;
        }

        public IntentBuilder withString(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withInt(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withLong(String key, long value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withBoolean(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withParcelable(String key, Parcelable value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withExtra(String key, Serializable value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder withRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void start() {
            Activity activity = ActivityUtils.getActivity(context);
            if (requestCode >= 0 && activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                ActivityUtils.startActivitySafely(context, intent);
            }
        }
    }
}
