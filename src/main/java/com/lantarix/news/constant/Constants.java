/*
 * Shared app-wide values: time spans in milliseconds, paging size, 0/1 status flags, storage and
 * share-channel keys, content type codes and agreement page links.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {
    /**
     * The product is computed in int and then widened to long. 86,400,000 fits in an int, but a
     * span of about 25 days or more would overflow before it is widened.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * String concatenation gives "20", which stays in step with DEFAULT_PAGE_SIZE when that value
     * changes.
     */
    public static final String PAGE_SIZE_STR = "" + DEFAULT_PAGE_SIZE;
    public static final int STATUS_FALSE = 0;
    /**
     * String form of STATUS_FALSE, kept alongside the int version.
     */
    @Deprecated
    public static final String DEPRECATED_FALSE_STR = "0";
    public static final int STATUS_TRUE = 1;
    @Deprecated
    public static final String DEPRECATED_TRUE_STR = "1";
    public static final int ONE_MINUTE = 60 * 1000;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int SMS_CODE_LENGTH = 11;
    public static final int SHARE_SOURCE_TYPE = 2;
    public static final int LOGIN_TYPE_SMS = 1;
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    public static final long SIX_HOURS = 6 * 60 * 60 * 1000; // 6小时
    public static final String TOKEN_KEY = "token";
    public static final String FONT_SIZE_KEY = "fontSize";
    public static final String SHARE_WECHAT = "wechat";
    public static final String SHARE_WECHAT_MOMENT = "wechatMoment";
    public static final String SHARE_WEIBO = "weibo";
    public static final String SHARE_QQ = "qq";
    public static final String SNS_SCHEME = "lantarixSNS";

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Has source retention and no members, so the compiler discards it and it does not restrict
     * any values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadImageType {
    }

    public static final String SERVICE_AGREEMENT_URL = "https://m.news.example/app/agreement/service/detail";
    public static final String PRIVACY_AGREEMENT_URL = "https://m.news.example/app/agreement/privacy";

}
