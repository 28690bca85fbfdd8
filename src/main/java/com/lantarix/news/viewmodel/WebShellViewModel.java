/*
 * Turns a WebView's navigation, error, title and custom-view callbacks, plus calls from the page's
 * JavaScript bridge, into LiveData and Event objects for the hosting screen. onPageStarted is the
 * hub: it records the URL, resets title, news, author and comment state, invalidates any pending
 * share-info request and captures the WebView that later script calls, custom views and share
 * checks use. Share info comes from the api first and falls back to asking the page's script, with
 * a request id guarding against late replies. Collect, comment, follow and share actions call the
 * api and report back through toasts, LiveData and eventData.
 */
package com.lantarix.news.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.app.lanjing.lib.share.ShareInfo;
import com.app.lanjing.lib.share.ShareManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantarix.news.UrlRouter;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.bean.web.NewsInfo;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.Share;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.PermissionRequest;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.util.json.GsonParser;
import com.lantarix.news.view.webview.LJWebView;
import com.midenia.framework.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WebShellViewModel extends BaseViewModel {
    /**
     * Delegate that performs the network follow call; it is created once in the constructor.
     */
    private AuthorFollowViewModel authorFollowModel;
    /**
     * Null until onShowCustomView attaches a view or onHideCustomView runs.
     */
    public final MutableLiveData<Boolean> customViewShowing = new MutableLiveData<>(null);
    public final MutableLiveData<Event> eventData = new MutableLiveData<>();
    public final MutableLiveData<String> currentUrl = new MutableLiveData<>();
    /**
     * Null until the first onPageStarted, FALSE while a page loads, and TRUE after onPageFinished.
     */
    public final MutableLiveData<Boolean> pageLoaded = new MutableLiveData<>(null);
    @NonNull
    public final MutableLiveData<NewsInfo> newsInfoData = new MutableLiveData<>();

    public final MutableLiveData<String> pageTitle = new MutableLiveData<>();

    /**
     * Id of the newest fetchShareInfo call; replies that carry another id are ignored, and
     * onPageStarted sets it to null.
     */
    private String pendingShareRequestId;
    private ShareInfo shareInfo;
    /**
     * First non-empty URL passed to setInitialUrl; later calls cannot change it.
     */
    private String initialUrl;
    /**
     * Taken lazily from the activity's decor view and then reused for every custom view.
     */
    private @Nullable
    FrameLayout customViewContainer;
    private @Nullable
    View customView;
    /**
     * Captured in onPageStarted; the methods that run script or compare share info rely on it
     * being set.
     */
    private @Nullable
    WebView webView;

    public WebShellViewModel(@NonNull Application application) {
        super(application);
        authorFollowModel = new AuthorFollowViewModel(application);
    }

    public final MutableLiveData<NewsInfo.Author> authorData = new MutableLiveData<>();

    @Nullable
    private String newsPageUrl = null;

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // Worked trace with a jump URL J as initialUrl: starting J sets newsPageUrl to J here. A
        // redirect to a non-jump URL N then takes the last branch, where the previous URL J is a
        // jump URL equal to initialUrl, so newsPageUrl becomes N. A later move from N to M changes
        // nothing, and loading any jump URL clears it.
        if (currentUrl.getValue() == null) {
            if (WebShellActivity.ShareUrlFilter.isJumpUrl(initialUrl)) {
                newsPageUrl = url;
            }
        } else if (WebShellActivity.ShareUrlFilter.isJumpUrl(url)) {
            newsPageUrl = null;
        } else {
            // This local shadows the field only inside this block; the setValue below acts on the
            // field.
            String currentUrl = this.currentUrl.getValue();
            if (currentUrl == null) {
                currentUrl = initialUrl;
            }
            if (WebShellActivity.ShareUrlFilter.isJumpUrl(currentUrl)) {
                if (TextUtils.equals(currentUrl, initialUrl)) {
                    newsPageUrl = url;
                }
            }
        }

        // Set before isNewsPage and fetchShareInfo, because both of them read currentUrl.
        currentUrl.setValue(url);
        pageLoaded.setValue(Boolean.FALSE);

        pageTitle.setValue(null);
        newsInfoData.setValue(null);
        // An event with no extras, so the comment info from the previous page is dropped.
        postEvent(Event.of(Event.Action.NEWS_COMMENT_INFO_UPDATED));

        // Makes every in-flight share reply stale, since isStaleRequest treats a null pending id
        // as stale.
        pendingShareRequestId = null;

        if (isNewsPage()) {
            // Issues a fresh request id, so only a reply for this page can be stored.
            fetchShareInfo(null);
        }

        this.webView = view;
        // authorData is overwritten for the new page by parsing an empty string.
        updateAuthor("");
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show request while one view is up only hides the current one; the new view is
        // not attached.
        if (customView != null) {
            onHideCustomView();
            return;
        }

        customView = view;

        // The container is looked up once, and only when the activity's decor view is a
        // FrameLayout. Without one, the view is remembered but never attached, and
        // customViewShowing stays unchanged.
        if (customViewContainer == null && webView != null) {
            Activity activity = ActivityUtils.getActivity(webView.getContext());
            if (activity != null) {
                View decor = activity.getWindow().getDecorView();
                if (decor instanceof FrameLayout) {
                    customViewContainer = (FrameLayout) decor;
                }
            }
        }

        if (customViewContainer != null) {
            customViewContainer.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customViewShowing.setValue(Boolean.TRUE);
        }

    }

    public void onHideCustomView() {
        // Publishes FALSE even when nothing was showing.
        customViewShowing.setValue(Boolean.FALSE);
        if (customViewContainer != null && customView != null) {
            customViewContainer.removeView(customView);
        }
        customView = null;
    }

    public void onPageFinished(WebView view, String url) {
        pageLoaded.setValue(Boolean.TRUE);
    }

    public boolean isPageLoaded() {
        // pageLoaded is null before the first page starts, so this reads it through valueOrFalse.
        return valueOrFalse(pageLoaded);
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUri(view, request.getUrl());
    }

    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null string returns false here and lets the WebView proceed, whereas a null Uri passed
        // to handleUri is blocked.
        return url != null && handleUri(view, Uri.parse(url));
    }

    /**
     * Returns true when the WebView must not load the URI itself. Only http and https go to the
     * WebView. The lantarix scheme goes to UrlRouter, and every other scheme, or a null URI, is
     * swallowed.
     */
    private boolean handleUri(WebView view, Uri uri) {
        if (uri == null) {
            return true;
        }

        String scheme = uri.getScheme();

        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }

        if ("lantarix".equalsIgnoreCase(uri.getScheme())) {
            Activity activity = ViewUtils.getActivityFromView(view);
            // Without an activity the link is dropped but still reported as handled.
            if (activity != null) {
                UrlRouter.with(activity).setUrl(uri.toString()).open();
            }
            return true;
        }

        return true;
    }

    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a main-frame failure offers a retry, which reloads that WebView; failed
        // subresources are ignored.
        if (request.isForMainFrame()) {
            retryEvent.setValue(view::reload);
        }
    }

    private void postEvent(Event event) {
        eventData.setValue(event);
    }

    /**
     * Message posted on eventData, made of an Action plus a Bundle of extras. Builder methods
     * return this so calls chain, as in Event.of(action).putData(json).
     */
    @Deprecated
    public static class Event {
        @Deprecated
        public enum Action {
            NEWS_INFO_UPDATED,
            AVAILABLE_SHARE_PLATFORMS_HAS_GOT,
            IS_QXAUTHOR_FOCUSABLE,
            NEWS_COMMENT_INFO_UPDATED,
            COMMENT_NEWS,
            POST_NEWS_COMMENT_SUCCESS,
            DELETE_NEWS_COMMENT_SUCCESS,
            COLLECT_NEWS_SUCCESS,
            SHARE_NEWS_SUCCESS
        }

        /**
         * Key used by both putData and getData.
         */
        private final String KEY_DATA = "data";
        private final Bundle extras = new Bundle();

        private Action action;

        private Event() {

        }

        public static Event of(Action action) {
            Event event = new Event();
            event.setAction(action);
            return event;
        }

        public Action getAction() {
            return action;
        }

        public Event setAction(Action action) {
            this.action = action;
            return this;
        }

        public Event putData(String data) {
            return putString(KEY_DATA, data);
        }

        public @NonNull
        String getData() {
            // Returns an empty string, not null, when no data was put.
            return getStringExtra(KEY_DATA);
        }

        public @NonNull
        Bundle getExtra() {
            return extras;
        }

        public Event putExtras(Bundle bundle) {
            // Replaces all existing extras with the entries of the given bundle.
            extras.clear();
            extras.putAll(bundle);
            return this;
        }

        public Event putString(@Nullable String key, @Nullable String value) {
            extras.putString(key, value);
            return this;
        }

        public @NonNull
        String getStringExtra(String key) {
            return extras.getString(key, "");
        }

        public Event putLong(String key, long l) {
            extras.putLong(key, l);
            return this;
        }

        public long getLong(String key) {
            return extras.getLong(key);
        }

        public Event putBoolean(String key, boolean v) {
            extras.putBoolean(key, v);
            return this;
        }

        public boolean getBoolean(String key) {
            return getBooleanExtra(key, false);
        }

        public boolean getBooleanExtra(String key, boolean defaultValue) {
            return extras.getBoolean(key, defaultValue);
        }

        /**
         * Copies String, Long and Boolean values into extras and drops values of any other type; a
         * null map leaves the event unchanged. For entries a="x", n=5L and d=1.5, only a and n are
         * kept.
         */
        public <K, V> Event putAll(Map<String, V> map) {
            if (map == null) {
                return this;
            }

            Set<? extends Map.Entry<String, V>> entries = map.entrySet();
            for (Map.Entry<String, V> entry : entries) {
                V value = entry.getValue();

                if (value instanceof String) {
                    putString(entry.getKey(), (String) value);
                } else if (value instanceof Long) {
                    putLong(entry.getKey(), (long) (Long) value);
                } else if (value instanceof Boolean) {
                    extras.putBoolean(entry.getKey(), (Boolean) value);
                }
            }
            return this;
        }
    }

    public void updateNewsInfo(String json) {
        // Publishes whatever GsonParser returns for the JSON, replacing the previous news info.
        NewsInfo newsInfo = new GsonParser().parse(json, NewsInfo.class);
        newsInfoData.setValue(newsInfo);
    }

    public void updateAuthor(String json) {
        NewsInfo.Author author = new GsonParser().parse(json, NewsInfo.Author.class);
        authorData.setValue(author);
    }

    public void refreshAuthorFocus() {
        NewsInfo.Author author = authorData.getValue();
        // Skips when there is no author or the author reports itself unavailable.
        if (author == null || !author.isAvailable()) {
            return;
        }
        // Flips the stored status locally: it becomes 1 when DeviceUtils.isFalse holds for the old
        // value, else 0. The same object is set again so that observers are notified.
        author.setFocusStatus(DeviceUtils.isFalse(author.getFocusStatus()) ? 1 : 0);
        authorData.setValue(author);
    }

    public void followAuthor(String authorId, int focusStatus) {
        // authorId must also be a decimal number, because Long.parseLong throws
        // NumberFormatException otherwise.
        if (TextUtils.isEmpty(authorId) || authorId == null) {
            return;
        }
        // The page is told status 2 before the request is sent, and the final status follows in
        // onAuthorFollowed. When logged out, AuthorFollowViewModel never calls back, so the page
        // is left at 2.
        notifyAuthorFollowStatus(2, authorId);
        authorFollowModel.followAuthor(AuthorFollowViewModel.TYPE_AUTHOR, Long.parseLong(authorId), focusStatus, b -> {
            onAuthorFollowed(focusStatus, authorId, b);
        });
    }

    private void onAuthorFollowed(int focusStatus, String authorId, Boolean succeeded) {
        // Flips authorData and sends the page the inverse of the status the follow started from; a
        // start status for which DeviceUtils.isFalse holds is reported as 1.
        refreshAuthorFocus();
        notifyAuthorFollowStatus(DeviceUtils.isFalse(focusStatus) ? 1 : 0, authorId);
    }

    public void followAuthorFromJs(String params, int focusStatus) {
        // Expects a JSON object such as {"authorId":"42"}; a null parse result is ignored.
        Map<String, String> paramsMap = new GsonParser().parse(params, new TypeToken<Map<String, String>>() {
        }.getType());

        if (paramsMap == null) {
            return;
        }

        followAuthor(paramsMap.get("authorId"), focusStatus);
    }

    private void notifyAuthorFollowStatus(int focusStatus, String authorId) {
        // Only an LJWebView can run the script; with any other WebView, or none, the page is not
        // told.
        if (webView instanceof LJWebView) {
            Map<String, Object> params = new HashMap<>();
            params.put("authorId", authorId);
            params.put("focusStatus", focusStatus);

            ((LJWebView) webView).evaluateScriptWithArg("lantarixAppJSAPI.updateQXAuthorFollowStatus(%s)", params);
        }
    }

    // 收藏
    public void collectNews(NewsInfo newsInfo) {
        // On success the status is set on the news info currently held in newsInfoData, which may
        // belong to a later page than the argument. This method calls hideLoading on both paths
        // but never calls showLoading itself.
        api.collect(newsInfo.getCollectType(), newsInfo.getId(), newsInfo.getChannelId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                NewsInfo newsInfo = newsInfoData.getValue();
                if (newsInfo != null) {
                    newsInfo.setCollectStatus(1);
                    newsInfoData.setValue(newsInfo);
                }
                ToastUtil.show(R.string.msg_collect_success);
                hideLoading();
                postEvent(Event.of(Event.Action.COLLECT_NEWS_SUCCESS));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.show(R.string.msg_collect_failure);
            }
        });
    }

    // 取消收藏
    public void cancelCollect(NewsInfo newsInfo) {
        // Mirrors collectNews with status 0, but posts no event.
        api.cancelCollect(newsInfo.getCollectType(), newsInfo.getId(), newsInfo.getChannelId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                NewsInfo newsInfo = newsInfoData.getValue();
                if (newsInfo != null) {
                    newsInfo.setCollectStatus(0);
                    newsInfoData.setValue(newsInfo);
                }
                ToastUtil.show(R.string.msg_collect_delete_success);
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.show(R.string.msg_collect_delete_failure);
            }
        });
    }

    public void shareNews(String url, String title, String content) {
        // A null URL and an id of -1 from UrlRouter.getNewsIdFromUrl both end with the error toast
        // and hideLoading.
        if (url == null) {
            ToastUtil.show(R.string.share_news_error);
            hideLoading();
            return;
        }
        long id = UrlRouter.getNewsIdFromUrl(url);
        if (id == -1) {
            ToastUtil.show(R.string.share_news_error);
            hideLoading();
            return;
        }

        // Serialized to a JSON object with the keys id and jump, for example id 42 and the page
        // URL.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("jump", url);
        String jumpUrl = new Gson().toJson(map);

        api.submitGoldTask(2, title, content, null, jumpUrl, goldModifyCallback());
    }

    private ResponseCallback<GoldModifyData<GoldModify>> goldModifyCallback() {
        return new ResponseCallback<GoldModifyData<GoldModify>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<GoldModifyData<GoldModify>> response) {
                hideLoading();
                // Code 20800 is handled like success: the tip from the response is toasted, or the
                // default publish message when the tip is empty, and SHARE_NEWS_SUCCESS is posted.
                // Any other code only hides the loading state.
                if (response.isSuccess() || response.getCode() == 20800) {
                    GoldModifyData<GoldModify> data = response.getData();
                    String msg = null;
                    if (data != null && data.getGoldModify() != null) {
                        msg = data.getGoldModify().getTips();
                    }
                    ToastUtil.showToast(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.msg_publish_sns_success) : msg);
                    postEvent(Event.of(Event.Action.SHARE_NEWS_SUCCESS));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
            }
        };
    }

    @Deprecated
    public void shareFromJson(Activity activity, String shareData) {
        ShareInfo info = new GsonParser().parse(shareData, ShareInfo.class);
        shareWithPermission(activity, info);
    }

    @Deprecated
    public void shareWithPermission(Activity activity, ShareInfo shareInfo) {
        // Gives up silently on an invalid activity or on share info for a different news item than
        // the WebView shows; the second check needs webView to have been set by onPageStarted.
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }

        if (shareInfo == null) {
            ToastUtil.showToast(ResourceUtils.getString(R.string.error_arg_invalid_argument));
            return;
        }

        if (!isSameNews(shareInfo)) {
            return;
        }

        // Worked values: logged out gives true, logged in with the premium role gives true, and
        // logged in without it gives false. The value is fixed here, before the permission prompt.
        boolean blueWhaleVisible = !SessionManager.getInstance().isLoggedIn() || SessionManager.getInstance().hasPremiumRole();

        // The activity must be a FragmentActivity; any other Activity fails this cast.
        PermissionRequest.with((FragmentActivity) activity)
                .setMessage(R.string.tips_permission_write_storage)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback(granted -> doShare(blueWhaleVisible, activity, shareInfo, granted))
                .request();
    }

    private void doShare(boolean blueWhaleVisible, Activity activity, ShareInfo shareInfo, Boolean granted) {
        // A denied permission shows no board and posts nothing.
        if (granted) {
            ShareManager
                    .create()
                    .setBlueWhaleVisible(blueWhaleVisible)
                    .showShareBoard(activity, shareInfo, new ShareManager.ShareCallback() {
                        @Override
                        public void onShareStart(ShareInfo.SharePlatform sharePlatform) {
                            // Picking BLUE_WHALE also submits the share through shareNews, or
                            // opens login for a logged-out user.
                            if (ShareInfo.SharePlatform.BLUE_WHALE == sharePlatform) {
                                if (SessionManager.getInstance().isLoggedIn()) {
                                    shareNews(shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent());
                                } else {
                                    IntentUtils.openLogin();
                                }
                            }
                        }

                        @Override
                        public void onShareSuccess(ShareInfo.SharePlatform sharePlatform) {
                            // Posted for any platform that reports success.
                            postEvent(Event.of(Event.Action.SHARE_NEWS_SUCCESS));
                        }

                        @Override
                        public void onShareError(ShareInfo.SharePlatform sharePlatform, Throwable throwable) {

                        }

                        @Override
                        public void onShareCancel(ShareInfo.SharePlatform sharePlatform) {

                        }
                    });
        }
    }

    public boolean isNewsPage() {
        // Only the path counts: a URL with path /app/news/123 and query x=1 matches, while
        // /app/news/123/ or /app/news/abc do not, because matches requires the whole path to fit.
        String url = currentUrl.getValue();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }

        String path = u.getPath();
        return path != null && path.matches("^/app/news/[0-9]+");
    }

    public String getNewsId() {
        return parseNewsId(currentUrl.getValue());
    }

    /**
     * Returns the numeric segment of a news path, or null for any other or malformed URL. A null
     * url also yields null, because the URL constructor throws MalformedURLException for it.
     */
    public @Nullable
    String parseNewsId(String url) {
        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }

        String path = u.getPath();
        if (path != null && path.matches("^/app/news/[0-9]+")) {
            // For /app/news/123 the split gives "", "app", "news", "123", so index 3 holds the id.
            return path.split("/")[3];
        }
        return null;
    }

    public void updateFollowable(String params) {
        Map<String, String> paramsMap = new GsonParser().parse(params, new TypeToken<Map<String, String>>() {
        }.getType());

        if (paramsMap == null) {
            return;
        }

        // An absent or empty authorId posts nothing; a non-numeric one makes Long.parseLong throw.
        String authorId = paramsMap.get("authorId");
        if (!TextUtils.isEmpty(authorId)) {
            Map<String, Object> data = new HashMap<>();

            boolean isCurrent = SessionManager.getInstance().isCurrentUser(Long.parseLong(authorId));
            // Posts {"focusable":0} when the author is the logged-in user and {"focusable":1}
            // otherwise.
            data.put("focusable", isCurrent ? 0 : 1);
            postEvent(Event.of(Event.Action.IS_QXAUTHOR_FOCUSABLE).putData(new Gson().toJson(data)));
        }
    }

    public void reportSharePlatforms(Activity activity) {
        // Keys are appended in a fixed order with the premium key first; a premium user with no
        // supported platform installed gets ["lantarixSNS"].
        List<String> data = new ArrayList<>();
        if (SessionManager.getInstance().hasPremiumRole()) {
            data.add("lantarixSNS");
        }

        List<SHARE_MEDIA> installedPlatforms = ShareManager.create().getInstalledPlatforms(activity);
        if (installedPlatforms.contains(SHARE_MEDIA.WEIXIN)) {
            data.add("wechat");
            data.add("wechatMoment");
        }

        if (installedPlatforms.contains(SHARE_MEDIA.SINA)) {
            data.add("weibo");
        }

        if (installedPlatforms.contains(SHARE_MEDIA.QQ)) {
            data.add("qq");
        }

        String json = new Gson().toJson(data);
        postEvent(Event.of(Event.Action.AVAILABLE_SHARE_PLATFORMS_HAS_GOT).putData(json));
    }

    public void dispatchCommentInfo(String params) {
        // Every value is a String here, so putAll keeps all entries as extras.
        Map<String, String> stringMap = new GsonParser().parse(params, new TypeToken<Map<String, String>>() {
        }.getType());
        if (stringMap == null) {
            return;
        }
        postEvent(Event.of(Event.Action.NEWS_COMMENT_INFO_UPDATED).putAll(stringMap));
    }

    public void commentNews(String params) {
        Map<String, String> stringMap = new GsonParser().parse(params, new TypeToken<Map<String, String>>() {
        }.getType());
        if (stringMap == null) {
            return;
        }
        postEvent(Event.of(Event.Action.COMMENT_NEWS).putAll(stringMap));
    }

    /**
     * 发布评论
     */
    public void postComment(String newsId, String referenceId, String content) {
        // Loading is shown here and hidden on both outcomes.
        showLoading();

        // Arguments go in the order newsId, content, referenceId, which differs from this method's
        // parameter order.
        api.bindPhone(newsId, content, referenceId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                hideLoading();
                // A response without valid data posts no event; the data is serialized back to
                // JSON for POST_NEWS_COMMENT_SUCCESS.
                if (response.isDataValid()) {
                    ToastUtil.show(R.string.msg_post_news_comment_success);
                    String data = new Gson().toJson(response.getData());
                    postEvent(Event.of(Event.Action.POST_NEWS_COMMENT_SUCCESS).putData(data));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
    }

    public void deleteNewsComment(String newsId, String commentId) {
        showLoading();
        // Only commentId goes to the api; newsId is only copied into the success event.
        api.reportContent(commentId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                hideLoading();
                if (response.isSuccess()) {
                    ToastUtil.show(R.string.msg_delete_news_comment_success);
                    postEvent(Event.of(Event.Action.DELETE_NEWS_COMMENT_SUCCESS)
                            .putString("newsId", newsId)
                            .putString("commentId", commentId));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
            }
        });
    }

    public boolean isCollected() {
        NewsInfo newsInfo = newsInfoData.getValue();
        // False when no news info is loaded yet.
        return newsInfo != null && DeviceUtils.isTrue(newsInfo.getCollectStatus());
    }

    public void onReceivedTitle(WebView view, String title) {
        this.pageTitle.setValue(title);
    }

    public @Nullable
    ShareInfo getShareInfo() {
        return shareInfo;
    }

    public boolean isShareInfoValid() {
        return isSameNews(getShareInfo());
    }

    private boolean isSameNews(ShareInfo shareInfo) {
        // Compares with the id parsed from the WebView's own URL, not with currentUrl; webView
        // must be non-null whenever shareInfo is set.
        return shareInfo != null && TextUtils.equals(shareInfo.getNewId(), parseNewsId(webView.getUrl()));
    }

    private void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void fetchShareInfo(@Nullable Callback<ShareInfo> callback) {
        // The new id is recorded before the early returns, so even a call that ends at once makes
        // older replies stale.
        final String requestId = UUID.randomUUID().toString();
        pendingShareRequestId = requestId;

        final String newsId = parseNewsId(currentUrl.getValue());
        if (TextUtils.isEmpty(newsId)) {
            return;
        }

        // A cached share info for the same news item is returned without a request.
        if (isShareInfoValid()) {
            if (callback != null) {
                callback.callback(getShareInfo());
            }
            return;
        }

        api.getShareInfo(newsId, new ResponseCallback<Share>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Share> response) {
                if (!response.isDataValid()) {
                    return;
                }

                // Replies are dropped when another fetch has started or a page start cleared the
                // id, and also when the page now shows a different news id.
                if (isStaleRequest(requestId)) {
                    return;
                }

                final String newId = parseNewsId(currentUrl.getValue());
                if (TextUtils.isEmpty(newId) || !TextUtils.equals(newId, newsId)) {
                    return;
                }

                if (response.getData() != null) {
                    // Tagged with the current news id so that isSameNews can match it later.
                    ShareInfo shareInfo = response.getData().createShareInfo();
                    shareInfo.setNewId(newId);
                    setShareInfo(shareInfo);
                }

                if (callback != null) {
                    callback.callback(getShareInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Cleared before the staleness check, so any failure, even a stale one, empties
                // the cache.
                setShareInfo(null);

                if (isStaleRequest(requestId)) {
                    return;
                }

                final String newId = parseNewsId(currentUrl.getValue());
                if (TextUtils.isEmpty(newId) || !TextUtils.equals(newId, newsId)) {
                    return;
                }

                // A failed request for the still-current page falls back to asking the page's
                // script.
                if (webView != null) {
                    fetchShareInfoFromJs(callback);
                }
            }
        });
    }

    private void fetchShareInfoFromJs(Callback<ShareInfo> callback) {
        if (webView == null) {
            return;
        }

        // evaluateJavascript hands back the script result as JSON text, which parseShareInfo
        // decodes. Unlike the api path, no news id is set on the result and no staleness check
        // runs.
        webView.evaluateJavascript("lantarixAppJSAPI.getNewsShareInfo()", json -> parseShareInfo(callback, json));
    }

    private void parseShareInfo(Callback callback, String json) {
        ShareInfo shareInfo = new GsonParser().parse(json, ShareInfo.class);
        // A null parse leaves the stored share info in place and skips the callback.
        if (shareInfo != null) {
            setShareInfo(shareInfo);

            if (callback != null) {
                callback.callback(shareInfo);
            }
        }
    }

    private boolean isStaleRequest(String requestId) {
        // Stale when no fetch is pending, the id is null, or a newer fetch replaced it; after
        // onPageStarted nulls the pending id, every earlier reply is stale.
        return pendingShareRequestId == null ||
                requestId == null ||
                !TextUtils.equals(pendingShareRequestId, requestId);
    }

    public void setInitialUrl(String initialUrl) {
        // Only the first non-empty value sticks: setting a and then b keeps a, while setting an
        // empty string and then b keeps b.
        if (!TextUtils.isEmpty(this.initialUrl)) {
            return;
        }

        this.initialUrl = initialUrl;
    }

    public String getInitialUrl() {
        return initialUrl;
    }

    public @Nullable
    String getNewsPageUrl() {
        return newsPageUrl;
    }
}
