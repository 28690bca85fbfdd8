/*
 * Declares loading the splash-screen ad, with the result delivered through a response callback.
 */
package com.lantarix.news.api;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Ad;

/**
 * 开屏广告
 */
public interface AdService {

    void getSplashAd(ResponseCallback<Ad> response);
}
