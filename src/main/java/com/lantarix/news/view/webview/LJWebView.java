/*
 * A WebView that configures itself in every constructor and links the page to the app: it
 * registers the JavaScriptInterface bridge, installs LJWebViewClient and LJWebChromeClient, and
 * setViewModel hands all three the same view model. Before each load or reload of a URL under
 * ApiEndpoints.MOBILE_HOST, it writes the user's token as a cookie for that host, plus the font
 * size when one is stored. Scripts go the other way through evaluateScriptWithCallback, which
 * fills a template such as those in JsApiScripts with a JSON argument.
 */
package com.lantarix.news.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.annotation.UiThread;

import com.google.gson.Gson;
import com.lantarix.news.constant.ApiEndpoints;
import com.lantarix.news.my.UserManager;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.viewmodel.WebShellViewModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class LJWebView extends WebView {
    /**
     * Produces the default agent string, a space, then LantarixNews/ followed by the version name
     * from AppInfo.
     */
    private static final String USER_AGENT_FORMAT = "%s LantarixNews/%s";

    @NonNull private LJWebViewClient webViewClient;
    @NonNull private LJWebChromeClient webChromeClient;
    /**
     * Set in init; setViewModel depends on it being non-null, which is why every constructor calls
     * init.
     */
    private JavaScriptInterface javaScriptInterface;

    public LJWebView(Context context) {
        super(context);
        init(context);
    }

    public LJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LJWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LJWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public LJWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {
        WebSettings settings = getSettings();
        // Text zoom is fixed at 100 percent; the page's font size arrives instead through the
        // fontSize cookie written in syncUrlCookies.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);

        // The bridge gets this view's context, holds it weakly, and is registered under
        // JS_INTERFACE_NAME right after JavaScript is enabled.
        javaScriptInterface = JavaScriptInterface.getInstance(context);
        settings.setJavaScriptEnabled(true);
        addJavascriptInterface(javaScriptInterface, JavaScriptInterface.JS_INTERFACE_NAME);
        settings.setUserAgentString(String.format(USER_AGENT_FORMAT,
                settings.getUserAgentString(), AppInfo.getInstance().getVersionName()));

        webViewClient = new LJWebViewClient();
        setWebViewClient(webViewClient);
        webChromeClient = new LJWebChromeClient();
        setWebChromeClient(webChromeClient);

        // Runs last: it removes the three listed script interfaces by name and turns off file
        // access and file-URL access.
        hardenSettings(settings);
    }

    private void hardenSettings(WebSettings settings) {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Writes one key=val cookie for the URL's host only; for example, key fontSize with val 3 sets
     * fontSize=3. A null url, an empty key or a malformed URL writes nothing, and because val goes
     * through String.format, a null val is written as the text null.
     */
    public void setCookie2(String url, String key, Object val) {
        if (url == null || TextUtils.isEmpty(key)) return;
        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException ignored) {
            return;
        }
        CookieManager.getInstance().setCookie(u.getHost(), String.format("%s=%s", key, val));
    }

    private void syncUrlCookies(String url) {
        // Only URLs starting with MOBILE_HOST get cookies; url must be non-null here.
        if (!url.startsWith(ApiEndpoints.MOBILE_HOST)) return;
        setCookie2(url, "token", UserManager.getInstance().getToken());
        // -1 is the default when no size is stored, so only a saved positive size is sent.
        int fontSize = SharedPrefsHelper.getInstance().getInt("newsDetailFontSize", -1);
        if (fontSize > 0) setCookie2(url, "fontSize", fontSize);
    }

    @Override
    public void loadUrl(String url) {
        syncUrlCookies(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        syncUrlCookies(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void reload() {
        // Cookies are rewritten before reloading so a changed token or font size reaches the
        // reloaded page; with no current URL there is nothing to sync.
        if (getUrl() != null) syncUrlCookies(getUrl());
        super.reload();
    }

    /**
     * Until this is called, the bridge and both clients hold no view model, and only default
     * behaviour runs.
     */
    public void setViewModel(WebShellViewModel viewModel) {
        javaScriptInterface.setViewModel(viewModel);
        webViewClient.setViewModel(viewModel);
        webChromeClient.setViewModel(viewModel);
    }

    @Override
    public void destroy() {
        // The view is detached and cleared first; super.destroy comes last because the WebView
        // cannot be used after it.
        ViewUtils.removeFromParent(this);
        removeAllViews();
        clearView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Writes pending cookies to storage so the token and font size cookies outlive this
            // view.
            CookieManager.getInstance().flush();
        }

        super.destroy();
    }

    @Override
    @UiThread
    public void evaluateJavascript(String code, ValueCallback<String> resultCallback) {
        // A null script is dropped; the callback is wrapped so that a null resultCallback is
        // allowed.
        if (code == null) return;
        super.evaluateJavascript(code, (result) -> invokeCallback(resultCallback, result));
    }

    private static void invokeCallback(ValueCallback callback, String value) {
        if (callback != null) callback.onReceiveValue(value);
    }

    @UiThread
    public void evaluateScript(String scriptFmt) {
        evaluateScriptWithCallback(scriptFmt, null, null);
    }

    @UiThread
    public void evaluateScriptWithArg(String scriptFmt, Object arg) {
        evaluateScriptWithCallback(scriptFmt, arg, null);
    }

    /**
     * Only a non-null argument is JSON-encoded with Gson and formatted into %s; a null argument
     * leaves the template as written. For example, CHANGE_STYLE_JS with new PageStyle(3) gives
     * lantarixAppJSAPI.changeStyle({"fontSize":3}).
     */
    public void evaluateScriptWithCallback(String scriptFmt, Object scriptArgs, ValueCallback<String> resultCallback) {
        String script = scriptFmt;
        if (scriptArgs != null) {
            String jsDataParam = new Gson().toJson(scriptArgs);
            script = String.format(script, jsDataParam);
        }
        evaluateJavascript(script, resultCallback);
    }

    @Keep
    public static class PageStyle {
        private int fontSize;

        /**
         * The 1 to 6 range is only an annotation; neither this constructor nor the setter checks
         * it.
         */
        public PageStyle(@Size(min = 1, max = 6) int fontSize) {
            this.fontSize = fontSize;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(@Size(min = 1, max = 6) int fontSize) {
            this.fontSize = fontSize;
        }
    }
}
