package com.lantarix.news.constant;

public class AdKeys {
    public static final String AD_KEY_SPLASH = "splashAds";
    public static final String AD_KEY_EXO_VIDEO = "exoVideoAds";
    /**
     * Used through String.format: key "a" gives "lantarix_a.png".
     */
    public static final String SPLASH_IMAGE_FORMAT = "lantarix_%s.png";
}
