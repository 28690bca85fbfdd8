/*
 * Forwards page title changes and fullscreen custom-view show and hide events to a
 * WebShellViewModel after the default WebChromeClient handling; with no view model set, only the
 * default handling runs.
 */
package com.lantarix.news.view.webview;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.lantarix.news.viewmodel.WebShellViewModel;

public class LJWebChromeClient extends WebChromeClient {
    @Nullable private WebShellViewModel viewModel;

    /**
     * Package-private; LJWebView creates it and passes the view model later through its own
     * setViewModel.
     */
    LJWebChromeClient() {}

    public void setViewModel(@Nullable WebShellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (viewModel != null) viewModel.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        if (viewModel != null) viewModel.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (viewModel != null) viewModel.onHideCustomView();
    }

}
