/*
 * News view types, flags, display switches and the path strings and patterns used for news links.
 * The regex constants start with "/", while the format constants do not. A path built with a
 * format needs a leading "/" before it can match its pattern.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewsConstants {
    public static final int NEWS_VIEW_TYPE_1 = 1;
    public static final int NEWS_VIEW_TYPE_2 = 2;
    public static final int NEWS_TYPE_1 = 1;
    public static final int NEWS_TYPE_2 = 2;
    public static final int NEWS_TIME_DISPLAY_1 = 1;
    public static final int NEWS_DISPLAY_NONE = 0;
    public static final int NEWS_DISPLAY_SHOW = 1;
    public static final int NEWS_FLAG_1 = 1;
    public static final int NEWS_FLAG_2 = 2;
    /**
     * Same value as NEWS_FLAG_2, so the two cannot both be case labels in one switch, because that
     * is a compile-time duplicate.
     */
    public static final int NEWS_FLAG_X2 = 2;
    public static final int NEWS_FLAG_3 = 3;
    public static final int NEWS_FLAG_4 = 4;
    public static final int NEWS_FLAG_5 = 5;
    public static final int NEWS_FLAG_6 = 6;

    public static final int NEWS_FLAG_7 = 7;
    public static final int NEWS_FLAG_8 = 8;
    public static final int NEWS_FLAG_9 = 9;
    public static final int NEWS_FLAG_10 = 10;
    public static final int NEWS_FLAG_11 = 11;

    public static final int NEWS_FLAG_12 = 12;


    public static final int NEWS_FLAG_13 = 13;
    public static final int NEWS_ERROR_INVALID = -2;
    public static final int NEWS_ID_LIMIT = 1100;
    private static final int TYPE_AD_LIMIT = 6;
    private static final int TYPE_AD_NONE = 0;
    private static final int TYPE_AD = 1;

    public static final int NEWS_FLAG_ZERO = 0;
    public static final String QIANXUN_PATH = "/qianxun";
    /**
     * String.format with 123 gives "app/news/123". Only "/app/news/123" matches NEWS_DETAIL_REGEX.
     */
    public static final String NEWS_DETAIL_PATH_FORMAT = "app/news/%s";
    public static final String Z_PATH_FORMAT = "z/%s";
    /**
     * Anchored only at the start and needs at least one digit. "/app/news/abc" fails, and
     * "/app/news/123/x" passes with find() but fails with matches().
     */
    public static final String NEWS_DETAIL_REGEX = "^/app/news/[0-9]+";
    public static final String SHARE_NEWS_REGEX = "^/app/share/news/[0-9]+";
    /**
     * Ends with "/" so an id can be appended directly; for example, id 5 gives
     * "/app/share/news/5", which matches SHARE_NEWS_REGEX.
     */
    public static final String SHARE_NEWS_PATH = "/app/share/news/";
    public static final String NEWS_PREFIX_20 = "20";
    public static final String NEWS_PREFIX_31 = "31";
    public static final String AGREEMENT_PATH = "/app/agreement";
    public static final String SERVICE_AGREEMENT_PATH = "/app/agreement/service";
    @Deprecated
    public static final String SPECIAL_PATH = "/special";
    /**
     * Has slashes on both sides, unlike Z_PATH_FORMAT, which gives "z/7" for 7.
     */
    public static final String Z_PATH = "/z/";
    public static final String COLUMN_PATH = "/c";

    /**
     * 时间显示类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsTimeDisplayType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsType {
    }
}
