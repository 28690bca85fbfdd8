/*
 * Shows a web captcha page in a WebView inside a dialog for one phone number and reports the
 * outcome through a single-use callback. showCaptcha adds the fragment with the phone in its
 * arguments. onCreateDialog builds the WebView hidden, and the captcha URL is loaded only once the
 * dialog is shown, signed over the common API parameters plus the phone. The page calls the
 * bridge's verifyPassed with a JSON map; a parsed map reports success with its csessionid, sig,
 * token and scene values, then closes the dialog. Cancelling, the close button or any other
 * dismissal reports failure instead, and the callback is cleared after its first use so it fires
 * at most once.
 */
package com.lantarix.news.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.lanjing.R;
import com.google.gson.reflect.TypeToken;
import com.lantarix.news.App;
import com.lantarix.news.net.ApiClient;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.util.json.GsonParser;
import com.lantarix.web.bridge.JavascriptApi;

import java.util.HashMap;
import java.util.Map;

public class SmsCaptchaDialogFragment extends DialogFragment {

    public static final String PHONE_ARG_KEY = "phone";
    /**
     * Read once from the system property, with a default. onPageFinished also uses it as the
     * prefix that decides when the page is revealed.
     */
    private static final String captchaUrl = System.getProperty("lantarix.captchaUrl", "https://captcha.example/app/nc");
    /**
     * Null before onCreateDialog runs and after onDismiss has destroyed it.
     */
    @Nullable
    private WebView webView;
    /**
     * Single-use: each path that reports a result sets it to null, so the caller hears at most one
     * outcome.
     */
    @Nullable
    private CaptchaResultCallback resultCallback;

    /**
     * On failure every string argument is null. On success the values come from the page's JSON
     * and are null where a key is missing.
     */
    public interface CaptchaResultCallback {
        void onResult(boolean success, String csessionid, String sig, String token, String scene);
    }


    /**
     * An empty or null phone returns without showing anything, so the callback is never called.
     * The transaction is committed allowing state loss, so it can go through even after the
     * activity has saved its state.
     */
    public static void showCaptcha(FragmentActivity activity, String phone, CaptchaResultCallback resultCallback) {

        if (TextUtils.isEmpty(phone)) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        SmsCaptchaDialogFragment dialog = new SmsCaptchaDialogFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_ARG_KEY, phone);
        dialog.setArguments(args);
        dialog.setResultCallback(resultCallback);
        transaction.add(dialog, SmsCaptchaDialogFragment.class.getCanonicalName());
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_captcha, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> onCloseClicked(v));
        FrameLayout container = view.findViewById(R.id.webview_captcha);
        // Starts invisible; onPageFinished reveals it once the captcha page has loaded.
        webView = ViewUtils.createWebView(requireContext(), false);
        webView.setId(View.generateViewId());
        webView.setVisibility(View.INVISIBLE);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        configureWebView(webView);

        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(view)
                .create();
        // Touches outside do not close it. The close button, the back key or a passed verification
        // do.
        dialog.setCanceledOnTouchOutside(false);


        // The page load waits until the dialog is on screen. If the WebView is already gone, the
        // dialog is dismissed instead.
        dialog.setOnShowListener(di -> onDialogShown(di));
        Window window = dialog.getWindow();
        if (window != null) {

            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
    }

    private void onDialogShown(DialogInterface di) {
        if (webView != null) {
            loadCaptchaUrl(webView);
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * A back press cancels and reports failure. The dismissal that follows finds the callback null
     * and reports nothing more.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (resultCallback != null) {
            resultCallback.onResult(false, null, null, null, null);
            resultCallback = null;
        }
    }

    /**
     * The WebView is detached and destroyed before super.onDismiss. The failure report here covers
     * the close button and any other dismissal that left the callback set.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (webView != null) {
            ViewUtils.removeFromParent(webView);
            webView.destroy();
            webView = null;
        }
        super.onDismiss(dialog);
        if (resultCallback != null) {
            resultCallback.onResult(false, null, null, null, null);
            resultCallback = null;
        }

    }

    /**
     * A missing or null phone argument dismisses the dialog, which reports failure through
     * onDismiss.
     */
    private void loadCaptchaUrl(@NonNull WebView webView) {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(PHONE_ARG_KEY)) {
            dismissAllowingStateLoss();
            return;
        }
        String phone = bundle.getString(PHONE_ARG_KEY);
        if (phone == null) {
            dismissAllowingStateLoss();
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(captchaUrl).buildUpon();

        // A new map copied from the common parameters, so adding uname and sign changes only this
        // copy.
        Map<String, Object> queries = new HashMap<String, Object>(ApiClient.buildCommonParams());
        queries.put("uname", phone);

        // The signature is computed before sign is inserted, so it covers the common parameters
        // and uname but not itself.
        queries.put("sign", ApiClient.signParams(queries));

        // HashMap iteration order is unspecified, so the query parameters have no fixed order.
        // Each value goes through String.valueOf.
        for (Map.Entry<String, Object> query : queries.entrySet()) {
            uriBuilder.appendQueryParameter(query.getKey(), String.valueOf(query.getValue()));
        }
        Uri uri = uriBuilder.build();
        webView.loadUrl(uri.toString());
    }


    /**
     * The interfaces listed in removeUnsafeJsInterfaces are removed before JavaScript is enabled
     * and the bridge is added. LOAD_NO_CACHE makes each load fetch the page afresh.
     */
    private void configureWebView(WebView webView) {
        if (webView == null) {
            dismissAllowingStateLoss();
            return;
        }
        WebSettings webSettings = webView.getSettings();
        removeUnsafeJsInterfaces(webView);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        JsBridge jsBridge = new JsBridge(
                result -> onVerifyPassed(result));
        webSettings.setJavaScriptEnabled(true);
        // The page reports success by calling lantarixApp.verifyPassed(json).
        webView.addJavascriptInterface(jsBridge, "lantarixApp");
        webView.setWebViewClient(getWebViewClient());
    }

    /**
     * A null parse result leaves the dialog open and the callback unused. A parsed map reports
     * success with its four values and closes the dialog.
     */
    private void onVerifyPassed(String json) {
        Map<String, String> map = parseResult(json);
        if (map != null) {
            if (resultCallback != null) {
                resultCallback.onResult(true, map.get("csessionid"), map.get("sig"), map.get("token"), map.get("scene"));
                resultCallback = null;
            }
            dismissAllowingStateLoss();
        }
    }


    /**
     * onPageStarted hides the WebView on every navigation, and onPageFinished shows it only for
     * URLs starting with captchaUrl, so other pages stay hidden.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (SmsCaptchaDialogFragment.this.webView != null) {
                    SmsCaptchaDialogFragment.this.webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.startsWith(captchaUrl) && SmsCaptchaDialogFragment.this.webView != null) {
                    SmsCaptchaDialogFragment.this.webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    public SmsCaptchaDialogFragment setResultCallback(@Nullable CaptchaResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public static class JsBridge implements JavascriptApi {
        private Callback<String> verifyPassedCallback;

        JsBridge(Callback<String> verifyPassedCallback) {
            this.verifyPassedCallback = verifyPassedCallback;
        }

        @JavascriptInterface
        public void verifyPassed(String json) {
            App.runOnUIThread(() -> {
                if (verifyPassedCallback != null) {
                    verifyPassedCallback.callback(json);
                }
            });
        }
    }

    private Map<String, String> parseResult(String json) {
        return new GsonParser().parse(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * 移除 WebView javascript 接口, 避免远程代码执行漏洞
     */
    private void removeUnsafeJsInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // File access, and access from file URLs, is turned off for this WebView as well.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }
}
