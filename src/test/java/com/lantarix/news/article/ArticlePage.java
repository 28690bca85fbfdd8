package com.lantarix.news.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lantarix.app.news.R;
import com.lantarix.news.Screens;
import com.lantarix.news.ui.WebShellActivity;
import com.lantarix.news.util.IntentUtils;
import com.lantarix.news.view.webview.LJWebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An article opened as the app opens it (IntentUtils.openNewsPage). Robolectric's WebView loads nothing and runs no
 * JavaScript, so this plays the web view: it fetches the page from the stand-in server with the app's cookies, reports
 * the load to the app's WebViewClient, and makes the page script's bridge calls on the object the app registered as
 * "lantarixApp".
 */
class ArticlePage {
    private static final Pattern SCRIPT_CALL = Pattern.compile("^call\\(\"(\\w+)\", (.*)\\);$", Pattern.MULTILINE);

    final Screens screens = new Screens();
    final WebShellActivity activity;
    final LJWebView webView;
    String url;
    String html;

    ArticlePage(String newsId) {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtils.openNewsPage(app, newsId);
        activity = screens.start(WebShellActivity.class, shadowOf(app).getNextStartedActivity());
        webView = (LJWebView) ((FrameLayout) activity.findViewById(R.id.webshell_layout)).getChildAt(0);
        load();
    }

    ShadowWebView shadow() {
        return shadowOf(webView);
    }

    /** What a web view does for the url it was given: fetch, report start and finish, run the page's script. */
    void load() {
        url = shadow().getLastLoadedUrl();
        html = fetch(url);
        WebViewClient client = shadow().getWebViewClient();
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        Matcher m = SCRIPT_CALL.matcher(html);
        while (m.find()) {
            js(m.group(1), m.group(2));
        }
        Screens.settle();
    }

    /** A bridge call, as the page's script makes it: lantarixApp.method(JSON.stringify(data)), or lantarixApp.method() for null. */
    void js(String method, String data) {
        Object bridge = shadow().getJavascriptInterface("lantarixApp");
        try {
            if (data == null) {
                bridge.getClass().getMethod(method).invoke(bridge);
            } else {
                bridge.getClass().getMethod(method, String.class).invoke(bridge, data);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.settle();
    }

    /** A tap on the page's element that calls method, the first after the text near. */
    void tap(String method, String near) {
        Matcher m = Pattern.compile(Pattern.quote(near) + ".*?call\\(\"" + method + "\", (\\{[^']*\\})\\)'").matcher(html);
        if (!m.find()) {
            throw new AssertionError("no " + method + " at " + near);
        }
        js(method, m.group(1));
    }

    /** The settings panel (menu "more") or, with hideBar, the share panel (menu "share"), as the user opens it. */
    View openMenu(int itemId) {
        activity.findViewById(itemId).performClick();
        Screens.settle();
        DialogFragment panel = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialog");
        return panel.requireView();
    }

    /** Clicks the clickable view that holds the text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
