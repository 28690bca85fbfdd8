package com.lantarix.web.bridge;

/**
 * 标记交给 WebView.addJavascriptInterface 的对象；能被网页调用的方法须加 @JavascriptInterface
 */
public interface JavascriptApi {
}
