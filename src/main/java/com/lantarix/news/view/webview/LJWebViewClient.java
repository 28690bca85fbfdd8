/*
 * Forwards page start, page finish and load errors from the WebView to a WebShellViewModel after
 * the default WebViewClient handling, and lets the view model decide whether to take over a
 * navigation. With no view model set, it behaves like a plain WebViewClient.
 */
package com.lantarix.news.view.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lantarix.news.viewmodel.WebShellViewModel;

public class LJWebViewClient extends WebViewClient {
    @Nullable private WebShellViewModel viewModel;

    /**
     * Package-private; LJWebView creates it and passes the view model in later.
     */
    LJWebViewClient() {}

    public void setViewModel(@Nullable WebShellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (viewModel != null) viewModel.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (viewModel != null) viewModel.onPageFinished(view, url);
    }

    /**
     * Variant that takes request and error objects; both onReceivedError overloads forward to the
     * matching view model method.
     */
    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (viewModel != null) viewModel.onReceivedError(view, request, error);
    }

    @Deprecated
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (viewModel != null) viewModel.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The navigation is taken over when the view model returns true. Otherwise the default
        // answer from super decides, and the default keeps the load in this WebView.
        boolean handled = viewModel != null && viewModel.shouldOverrideUrlLoading(view, request);
        return handled || super.shouldOverrideUrlLoading(view, request);
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Same rule for the string-URL overload that older WebView versions call.
        boolean handled = viewModel != null && viewModel.shouldOverrideUrlLoading(view, url);
        return handled || super.shouldOverrideUrlLoading(view, url);
    }

}
