/*
 * Exposes methods that page script in the WebView calls by name, and turns each call into app
 * work: it parses a JSON argument with GsonParser, opens screens, shows a dialog or forwards to a
 * WebShellViewModel. Every bridge method first posts its body to the main thread and reads the
 * view model and activity there. Most of them return early when the view model or activity they
 * need is missing. JsApiScripts holds the script templates for the other direction, from app to
 * page.
 */
package com.lantarix.news.view.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.google.gson.reflect.TypeToken;
import com.lantarix.bridge.js.JsBridge;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.JSImagesInfo;
import com.lantarix.news.model.User;
import com.lantarix.news.my.UserManager;
import com.lantarix.news.my.ui.ColumnDetailActivity;
import com.lantarix.news.my.ui.UserCardActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.AlertDialogBuilder;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.PermissionRequest;
import com.lantarix.news.util.json.GsonParser;
import com.lantarix.news.viewmodel.WebShellViewModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Map;

public class JavaScriptInterface implements JsBridge {
    /**
     * Name under which LJWebView registers this object, so page script reaches these methods as
     * window.lantarixApp.
     */
    static final String JS_INTERFACE_NAME = "lantarixApp";
    /**
     * Held weakly so this bridge does not by itself keep the context alive; getActivity may
     * therefore yield null, which most callers check.
     */
    @NonNull private final WeakReference<Context> contextRef;
    @NonNull private final Handler handler;
    /**
     * Null until setViewModel is called. Each posted lambda reads it when it runs, so a view model
     * set after a call was posted is still seen.
     */
    @Nullable private WebShellViewModel viewModel;

    private JavaScriptInterface(Context context) {
        contextRef = new WeakReference<>(context);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a new instance on every call, not a shared one; LJWebView creates one per view with
     * that view's context.
     */
    public static JavaScriptInterface getInstance(Context context) {
        return new JavaScriptInterface(context);
    }

    /**
     * Returns this so the call can be chained; LJWebView.setViewModel calls it together with the
     * two clients.
     */
    public JavaScriptInterface setViewModel(WebShellViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    @Nullable
    private Activity getActivity() {
        return ActivityUtils.getActivity(contextRef.get());
    }

    private void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }

    @JavascriptInterface
    public void getAvailableSharePlatforms() {
        // Nothing is returned to the page from here; the view model gets the current activity and
        // does the reporting itself.
        runOnUIThread(()->{
            if (viewModel != null) viewModel.reportSharePlatforms(getActivity());
        });
    }

    @JavascriptInterface
    public void share(String json) {
        runOnUIThread(()->{
            ShareInfo shareInfo = new GsonParser().parse(json, ShareInfo.class);
            // A null parse result ends the call silently.
            if (shareInfo == null) return;
            Activity activity = getActivity();
            // The permission request needs a FragmentActivity that is still valid; otherwise the
            // share request is dropped.
            if (!(activity instanceof FragmentActivity) || ActivityUtils.isActivityInvalid(activity)) return;
            // Sharing goes ahead only once storage write permission is granted; a false result
            // shares nothing.
            PermissionRequest.with((FragmentActivity)activity)
                    .setMessage(R.string.tips_permission_write_storage)
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setCallback(result -> {if (result) shareToPlatform(shareInfo);})
                    .request();
        });
    }

    /**
     * Only the BLUE_WHALE platform gets extra work at share start: a logged-in user's link is
     * posted through the view model, and anyone else is sent to login instead. Error, success and
     * cancel outcomes are ignored on every platform.
     */
    private void shareToPlatform(@NonNull ShareInfo shareInfo) {
        ShareManager.create().shareWebLink(getActivity(), shareInfo, new ShareManager.ShareCallback() {
            @Override
            public void onShareStart(ShareInfo.SharePlatform platform) {
                if (ShareInfo.SharePlatform.BLUE_WHALE == platform && viewModel != null) {
                    if (UserManager.getInstance().isLoggedIn()) viewModel.shareNews(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent());
                    else IntentUtils.openLogin();
                }
            }
            @Override public void onShareError(ShareInfo.SharePlatform platform, Throwable err) {}
            @Override public void onShareSuccess(ShareInfo.SharePlatform platform) {}
            @Override public void onShareCancel(ShareInfo.SharePlatform platform) {}
        });
    }

    @JavascriptInterface
    public void showImage(String json) {
        runOnUIThread(() -> {
            // Opens the gallery at the page-supplied position among the page's image URLs; the
            // position is not range-checked here.
            JSImagesInfo imagesInfo = new GsonParser().parse(json, JSImagesInfo.class);
            if (imagesInfo == null) return;
            Gallery.startAtPosition(getActivity(), imagesInfo.getImageUrls(), imagesInfo.getPosition());
        });
    }

    @JavascriptInterface
    @Deprecated
    public void updateNewsCollectionStatus(String status) {
        runOnUIThread(() -> {
            if (viewModel == null) return;
            try {
                // the parsed value is not used any more
                Integer.valueOf(String.valueOf(status));
            } catch (NumberFormatException ignored) {
            }
        });
    }

    @JavascriptInterface
    public void close() {
        // Setting finishEvent to true lets whoever observes the view model close the screen;
        // setValue is allowed because this lambda runs on the main thread.
        runOnUIThread(()->{if (viewModel != null) viewModel.finishEvent.setValue(true);});
    }

    @JavascriptInterface
    public void updateNewsInfo(String json) {
        runOnUIThread(()->{if (viewModel != null) viewModel.updateNewsInfo(json);});
    }

    @JavascriptInterface
    @Deprecated
    public void updateNewsShareInfo(String json) {
        runOnUIThread(()->{if (viewModel != null) viewModel.shareFromJson(getActivity(), json);});
    }

    @JavascriptInterface
    public void updateNewsCommentInfo(String json) {
        runOnUIThread(()->{if (viewModel != null) viewModel.dispatchCommentInfo(json);});
    }

    @JavascriptInterface
    public void commentNews(String json) {
        runOnUIThread(()->{if (viewModel != null) viewModel.commentNews(json);});
    }

    @JavascriptInterface
    public void deleteNewsComment(String json) {
        runOnUIThread(()->{
            if (viewModel == null) return;
            // A TypeToken is needed because Map.class cannot carry the String type arguments at
            // run time.
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> map = new GsonParser().parse(json, type);
            if (map == null) return;
            Activity activity = getActivity();
            // No dialog is shown when the activity is gone or finishing.
            if (activity == null || activity.isFinishing()) return;
            // The delete runs only after the user confirms. If the JSON has no newsId or commentId
            // key, Map.get passes null for it.
            AlertDialogBuilder.create(activity)
                    .setTitle(R.string.msg_delete_news_comment)
                    .setPositiveButton(R.string.ok).setPositiveListener((dialog, which) -> viewModel.deleteNewsComment(map.get("newsId"), map.get("commentId")))
                    .setNegativeButton(R.string.cancel)
                    .show();
        });
    }

    @JavascriptInterface
    public void gotoUserCard(String json) {
        runOnUIThread(() -> {
            User user = new GsonParser().parse(json, User.class);
            // Register users are skipped. For any other user, the card opens with the id from the
            // JSON and a fixed source label.
            if (user == null || user.isRegisterUser()) return;
            Activity activity = getActivity();
            if (activity != null) UserCardActivity.startWithSource(activity, user.getId(), "新闻详情页");
        });
    }

    @JavascriptInterface
    public void gotoUserColumn(String json) {
        runOnUIThread(() -> {
            User user = new GsonParser().parse(json, User.class);
            // Unlike gotoUserCard, a column page opens only for users whose isQianheUser is true.
            if (user == null || !user.isQianheUser()) return;
            Activity activity = getActivity();
            if (activity != null) ColumnDetailActivity.startWithSource(activity, user.getId(), "新闻详情页");
        });

    }

    /**
     * 显示QX作者信息
     */
    @JavascriptInterface
    public void showQXAuthorInfo(String json) {
        // Hands the raw JSON to updateAuthor, which is the same call hideQXAuthorInfo makes, so
        // only the payload differs between the two.
        runOnUIThread(() -> {if (viewModel != null) viewModel.updateAuthor(json);});
    }

    /**
     * 隐藏QX作者信息
     */
    @JavascriptInterface
    public void hideQXAuthorInfo(String json) {
        runOnUIThread(() -> {if (viewModel != null) viewModel.updateAuthor(json);});
    }

    /**
     * QX作者是否可以关注
     */
    @JavascriptInterface
    public void isQXAuthorFocusable(String authorId) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The author id string is passed through as given, without parsing.
                if (viewModel != null) viewModel.updateFollowable(authorId);
            }
        });
    }

    /**
     * 关注QX作者
     */
    @JavascriptInterface
    public void followQXAuthor(String json) {
        // Same call as unfollowQXAuthor; the only difference is passing 0 here and 1 there.
        runOnUIThread(() -> {if (viewModel != null) viewModel.followAuthorFromJs(json, 0);});
    }

    /**
     * 取关QX作者
     */
    @JavascriptInterface
    public void unfollowQXAuthor(String json) {
        runOnUIThread(() -> {if (viewModel != null) viewModel.followAuthorFromJs(json, 1);});
    }

    /**
     * Script templates the app runs in the page. Those with %s take one JSON-encoded argument,
     * filled in by LJWebView.evaluateScriptWithCallback; for example, COMMENT_DELETE_SUCCESS_JS
     * with the String "42" becomes lantarixAppJSAPI.comment.deleteSuccess("42").
     */
    public static class JsApiScripts {
        private static final String JS_API_PREFIX = "lantarixAppJSAPI.";
        public static final String GET_NEWS_INFO_JS = JS_API_PREFIX + "getNewsInfo()";
        public static final String GET_NEWS_SHARE_INFO_JS = JS_API_PREFIX + "getNewsShareInfo()";
        /**
         * These two call EasyJSBridge rather than a function under the lantarixAppJSAPI prefix.
         */
        public static final String GET_AVAILABLE_SHARE_PLATFORMS_JS = "EasyJSBridge.getAvailableSharePlatforms(%s)";
        public static final String IS_QX_AUTHOR_FOCUSABLE_JS =  "EasyJSBridge.isQXAuthorFocusable(%s)";
        public static final String COMMENT_POST_SUCCESS_JS = JS_API_PREFIX + "comment.postSuccess(%s)";
        public static final String COMMENT_DELETE_SUCCESS_JS = JS_API_PREFIX + "comment.deleteSuccess(%s)";
        public static final String COMMENT_SCROLL_INTO_VIEW_JS = JS_API_PREFIX + "comment.scrollIntoView()";
        public static final String CHANGE_STYLE_JS = JS_API_PREFIX + "changeStyle(%s)";
        public static final String UPDATE_QX_AUTHOR_FOLLOW_STATUS_JS = JS_API_PREFIX + "updateQXAuthorFollowStatus(%s)";
    }
}
