/*
 * Turns a URL string into navigation. A builder collects the URL, one optional key/value extra and
 * a params map, then open passes them to route. Web URLs open the in-app web shell. URLs with the
 * app's own scheme are switched on their lowercased host to a screen, reading ids from query
 * parameters; any other URL is ignored. getNewsIdFromUrl also pulls a news id from app-scheme or
 * shared web links.
 */
package com.lantarix.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.news.my.SessionManager;
import com.lantarix.news.my.ui.LikeListActivity;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.sns.ui.ChatActivity;
import com.lantarix.news.sns.ui.CommentMainActivity;
import com.lantarix.news.sns.ui.SNSDetailsActivity;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.ActivityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.util.Notify;
import com.lantarix.news.workstation.ui.UserListActivity;
import com.lantarix.news.workstation.ui.WorkstationAcquisitionActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlRouter {

    public static final String SCHEME = "lantarix";//连接

    @NonNull
    private final Context context;//上下文

    private String url;//连接
    private boolean hasExtras;//有无extra
    private String extraKey;//extra key
    private String extraValue;//extra value
    @Nullable
    private Map<String, String> params;//map 参数

    /**
     * Each call makes a new router, so builder state is never shared between navigations.
     */
    public static UrlRouter with(@NonNull Context context) {//静态工厂方法
        return new UrlRouter(context);
    }

    private UrlRouter(@NonNull Context context) {
        this.context = context;
    }

    public UrlRouter setUrl(String url) {//设置链接，返回本类
        this.url = url;
        return this;
    }

    /**
     * The single extra is used only by the scheme_interview route; it replaces params there.
     */
    public UrlRouter setExtra(String extraKey, String extraValue) {//设置有无extra//设置extra，会返回类本身
        this.hasExtras = true;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        return this;
    }

    public UrlRouter setParams(Map<String, String> params) {//设置map，返回类本身
        this.params = params;
        return this;
    }

    /**
     * Creates the map on first use; a key added twice keeps its last value.
     */
    public UrlRouter addParam(String key, String value) {//增加map参数
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public void open() {
        route(this.url, this.hasExtras, this.extraKey, this.extraValue, this.params);//还有个重载函数，真正的逻辑在这里
    }

    private void route(String url, boolean hasExtras, String extraKey, String extraValue, @Nullable Map<String, String> params) {//真正的路由跳转逻辑
        // Runs before the empty check, so every route call tries to clear a notification tagged
        // with this URL.
        Notify.cancelByTag(url);//取消掉之前的通知
        this.url = url;
        this.hasExtras = hasExtras;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.params = params;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any http or https address goes straight to WebShellActivity with the params map, before
        // the scheme check below.
        if (URLUtil.isNetworkUrl(url)) {//connect is a whole net address
            WebShellActivity.startWithExtras(context, url, params);//open WebShellActivity with the URL
            return;
        }

        if (!url.startsWith(SCHEME + "://")) {//only the app's own scheme is routed below
            return;
        }

        Uri uri = Uri.parse(url);//Uri analyze
        String path = uri.getHost();//get the host
        if (null == path) {
            return;
        }
        //根据host：进行相应UI跳转
        switch (path.toLowerCase()) {
            case "index":
                IntentUtils.openMain();
                break;
            case "scheme_user":
                UserListActivity.start(context, 0);
                break;
            case "scheme_interview":
                // Passes null for params, so without an extra the activity starts with no extras
                // at all.
                startActivityIfNeeded(context, extraKey, extraValue, WorkstationAcquisitionActivity.class, null, hasExtras);
                break;
            case "scheme_secretary":
                IntentUtils.openChat(context);//open Secretary
                break;
            case "news": {//open news
                String id = uri.getQueryParameter("id");
                // An id of 0 passes this test, while the tweet case below needs an id above 0.
                long temp = DeviceUtils.parseLongOrDefault(id, -1);
                if (temp > -1) {
                    IntentUtils.openWebNews(context, id, params);
                } else {
                    // Fallback when the id query is missing or below 0; the screen opens only if
                    // this yields an id above -1.
                    temp = getNewsIdFromUrl(url);
                    if (temp > -1) {
                        IntentUtils.openWebNews(context, String.valueOf(temp), params);
                    }
                }
            }
            break;
            case "video": {//open video
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    IntentUtils.openVideoDetail(context, id);
                }
            }
            break;
            case "topic": {//open topic
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    // A non-empty id is still parsed, and the screen opens only for values above
                    // -1.
                    long temp = DeviceUtils.parseLongOrDefault(id, -1);
                    if (temp > -1) {
                        TopicNewsDetailActivity.start(context, temp);
                    }
                }
            }
            break;
            case "pmsg": {//open chat
                String uid = uri.getQueryParameter("uid");
                long temp = DeviceUtils.parseLongOrDefault(uid, -1);
                if (temp > -1) {
                    // Cleared a second time only when a valid uid is found, right before the chat
                    // opens.
                    Notify.cancelByTag(url);//cancel notification
                    ChatActivity.start(context, temp);
                }
            }
            break;
            case "msgcmt":
            case "smsg": {
                IntentUtils.IntentBuilder
                        .newBuilder(context)
                        .target(CommentMainActivity.class)
                        .start();
            }
            break;
            case "msgzan": {
                IntentUtils.IntentBuilder
                        .newBuilder(context)
                        .target(LikeListActivity.class)
                        .start();
            }
            break;
            case "tweet": {
                // Without the premium role this link does nothing. The parse default of 0 fails
                // the check below, so a missing tid opens nothing.
                if (SessionManager.getInstance().hasPremiumRole()) {
                    String tid = uri.getQueryParameter("tid");
                    long temp = DeviceUtils.parseLongOrDefault(tid, 0);
                    if (temp > 0) {
                        SNSDetailsActivity.start(context, temp);
                    }
                }
            }
            break;
            case "msgflw":
            case "friend": {//fan
                UserListActivity.start(context, 5);//to UserListActivity 5 fragment
            }
            break;
            case "wap": {//open wap
                String wap = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(wap)) {
                    String decode = null;
                    try {
                        decode = URLDecoder.decode(wap, "UTF-8");
                    } catch (UnsupportedEncodingException e) {//UnsupportedEncodingException
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(decode)) {
                        WebShellActivity.startWithExtras(context, decode, params);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取news id
     */
    public static long getNewsIdFromUrl(String url) {
        // Returns -1 whenever no id can be found.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }

        Uri uri = Uri.parse(url);
        long id = -1;
        String scheme = uri.getScheme();
        if (null == scheme) {
            return id;
        }

        // SCHEME may be used as a case label because it is a compile-time constant. Scheme
        // matching ignores case.
        switch (scheme.toLowerCase()) {
            case SCHEME:
                if ("news".equalsIgnoreCase(uri.getHost())) {
                    String idq = uri.getQueryParameter("id");
                    id = DeviceUtils.parseLongOrDefault(idq, id);
                }
                break;
            case "http":
            case "https": {
                String path = uri.getPath();
                if (path == null) {
                    return id;
                }
                // Shared web links carry the id as the path rest. Example: "/app/share/news/123"
                // leaves "123", which parses to 123.
                if (path.startsWith("/app/share/news/")) {
                    int len = "/app/share/news/".length();
                    path = path.substring(len);
                    id = DeviceUtils.parseLongOrDefault(path, -1);
                } else if (path.endsWith("news_detail")) {
                    String idq = uri.getQueryParameter("id");
                    id = DeviceUtils.parseLongOrDefault(idq, id);
                }


            }
        }

        return id;
    }

    /**
     * With an extra, only that key/value goes on the intent and the params map is ignored; without
     * one, every params entry becomes a string extra.
     */
    private void startActivityIfNeeded(Context context, String key, String value, Class cls, Map<String, String> params, boolean hasExtras) {
        if (!hasExtras) {
            startActivityWithParams(context, cls, params);
        } else {
            Intent intent = new Intent(context, cls);
            intent.putExtra(key, value);
            ActivityUtils.startActivitySafely(context, intent);
        }
    }

    private void startActivityWithParams(Context context, Class cls, Map<String, String> maps) {
        Intent intent = new Intent(context, cls);
        // A null or empty map starts the activity with a bare intent.
        if (null != maps && maps.size() > 0) {
            for (String key: maps.keySet()) {
                intent.putExtra(key, maps.get(key));
            }
        }

        ActivityUtils.startActivitySafely(context, intent);
    }


}
