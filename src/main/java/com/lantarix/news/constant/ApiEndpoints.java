/*
 * Holds the server locations and request paths the client uses. Most paths are built by putting
 * the private prefix "api/v1/" before a resource name. Those paths have no leading slash and no
 * host. A few are written out in full instead, and two of those start with "/". Segments in
 * braces, such as {id} and {uid}, are placeholders that the caller must replace before a request.
 * The only method, buildTweetShareUrl, joins MOBILE_HOST with a private share prefix to make a
 * full link.
 */
package com.lantarix.news.constant;

public class ApiEndpoints {

    /**
     * Integer codes grouped under one name, with no text attached to them. UNKNOWN is -1 and so
     * lies apart from the other values, which are all positive five-digit numbers; it cannot
     * collide with any of them.
     */
    public static class ErrorCodes {
        /**
         * Use this as the fallback when a received code matches none of the constants below.
         */
        public static final int UNKNOWN = -1;
        public static final int ERROR_CODE_20800 = 20800;
        public static final int ERROR_CODE_20707 = 20707;
        public static final int ERROR_CODE_21505 = 21505;
        public static final int ERROR_CODE_10630 = 10630;
        public static final int ERROR_CODE_21231 = 21231;
        public static final int ERROR_CODE_10202 = 10202;
        public static final int ERROR_CODE_20527 = 20527;
        public static final int ERROR_CODE_10614 = 10614;
    }

    /**
     * This host is fixed at compile time and ends with "/", so relative paths from this class can
     * be appended to it directly.
     */
    public static final String GAPI_HOST = "https://gapi.news.example/";
    /**
     * Read once from the system property lantarix.web.baseUrl when the class is initialised, with
     * a built-in default that ends with "/". The property must be set before this class first
     * loads, because later changes are not seen. An override value needs its own trailing "/",
     * since buildTweetShareUrl appends without adding a separator.
     */
    public static final String MOBILE_HOST = System.getProperty("lantarix.web.baseUrl", "https://m.news.example/");


    /**
     * Has no leading slash, so every path built from it is relative. Changing it moves every
     * derived constant at once, but not the paths that spell "api/v1/" out literally.
     */
    private static final String API_PREFIX = "api/v1/";
    public static final String USERS_PATH = API_PREFIX + "users";
    public static final String USER_DETAIL_PATH = API_PREFIX + "users/detail";
    public static final String CARD_USER_PATH = API_PREFIX + "users/card/{id}";
    public static final String USER_RELATION_PATH = API_PREFIX + "users/relation";
    public static final String USER_TWEETS_PATH = API_PREFIX + "users/tweets/{uid}";
    public static final String USER_MESSAGES_PATH = API_PREFIX + "messages/{uid}";
    public static final String FRIENDS_NOTICE_PATH = API_PREFIX + "users/friends/notice";
    public static final String FRIENDS_PATH = API_PREFIX + "users/friends";
    /**
     * This is the same string as USER_DETAIL_PATH, so both constants reach the same endpoint.
     */
    public static final String USER_DETAIL_ALT_PATH = API_PREFIX + "users/detail";
    /**
     * Starts with "/" unlike the prefix-built paths. If it is resolved as a relative reference
     * against a base URL, it resolves from the host root rather than below any base path.
     */
    public static final String FEEDBACK_PATH = "/api/v1/center/feedback";
    public static final String REDDOT_SYNC_PATH = API_PREFIX + "reddot/sync";
    public static final String TWEETS_PATH = API_PREFIX + "tweets";
    /**
     * TWEET_PATH and TWEET_DETAIL_PATH are both "api/v1/tweets/{id}". Any difference between them
     * comes only from how callers use them.
     */
    public static final String TWEET_PATH = TWEETS_PATH + "/{id}";
    public static final String TWEET_DETAIL_PATH = TWEETS_PATH + "/{id}";
    public static final String TWEETS_FORWARD_PATH = TWEETS_PATH + "/forward";
    /**
     * Equal to TWEETS_PATH. MESSAGES_POST_PATH, COLLECTION_UPDATE_PATH and INTERVIEWS_CREATE_PATH
     * follow the same pattern of reusing a collection path.
     */
    public static final String TWEETS_POST_PATH = TWEETS_PATH;
    public static final String TWEET_COMMENT_USERS_PATH = API_PREFIX + "comments/tweets/users";
    public static final String TWEET_COMMENT_REPLY_USERS_PATH = API_PREFIX + "comments/tweets/reply_users";
    public static final String NEWS_COMMENT_USERS_PATH = API_PREFIX + "comments/news/users";
    public static final String NEWS_COMMENT_REPLY_USERS_PATH = API_PREFIX + "comments/news/reply_users";
    public static final String PUSH_BIND_PATH = API_PREFIX + "push/bind";
    public static final String PUSH_CONFIG_PATH = API_PREFIX + "push/config";
    public static final String PUSH_CONN_INFO_PATH = API_PREFIX + "push/conn_info";
    public static final String SYSTEM_CONFIG_PATH = API_PREFIX + "system/config";
    public static final String SYSTEM_INDUSTRYS_PATH = API_PREFIX + "system/industrys";
    public static final String MESSAGES_PATH = API_PREFIX + "messages";
    public static final String MESSAGES_POST_PATH = MESSAGES_PATH;
    public static final String SMS_SEND_PATH = API_PREFIX + "users/sms/send";
    public static final String REGISTER_PATH = API_PREFIX + "users/register";
    public static final String LOGIN_SMS_PATH = API_PREFIX + "users/login/sms";
    public static final String LOGIN_PASSWD_PATH = API_PREFIX + "users/login/passwd";
    public static final String PASSWORD_FORGET_PATH = API_PREFIX + "users/password/forget";
    public static final String PASSWORD_RESET_PATH = API_PREFIX + "users/password/reset";
    public static final String LOGOUT_PATH = API_PREFIX + "users/logout";
    public static final String VERIFY_MOBILE_PATH = API_PREFIX + "users/verify_mobile";
    /**
     * Written with a literal "api/v1/" rather than API_PREFIX, so a change to the prefix leaves
     * this value, and NEWS_WECHAT_SHARE_PATH, as they are.
     */
    public static final String MOBILE_RESET_PATH = "api/v1/users/mobile/reset";
    public static final String NEWS_CATEGORIES_PATH = API_PREFIX + "news/categorys";
    // 系统
    public static final String ADVERT_OPEN_SCREEN_PATH = API_PREFIX + "advert/open_screen";
    public static final String ADVERT_POPUP_PATH = API_PREFIX + "advert/popup";
    public static final String VERSION_NUM_PATH = API_PREFIX + "system/version_num";
    // 资讯
    public static final String NEWS_PATH = API_PREFIX + "news";
    public static final String NEWS_COMMENTS_PATH = API_PREFIX + "comments/news";
    public static final String NEWS_COMMENT_PATH = API_PREFIX + "comments/news/{id}";
    public static final String NEWS_WECHAT_SHARE_PATH = "api/v1/news/wechat/share/{id}";
    // 快讯
    public static final String NEWSFLASH_PATH = API_PREFIX + "newsflash";
    // 视频
    public static final String VIDEO_DETAIL_PATH = API_PREFIX + "jing_video/detail/{id}";
    public static final String VIDEO_RELEVANT_PATH = API_PREFIX + "jing_video/relevant/{id}";
    /**
     * The second path with a leading "/", alongside FEEDBACK_PATH.
     */
    public static final String ADVERT_VIDEO_INNER_PATH = "/api/v1/advert/video/inner";
    public static final String VIDEO_WECHAT_SHARE_PATH = API_PREFIX + "jing_video/wechat/share/{id}";
    public static final String VIDEO_READ_PATH = API_PREFIX + "jing_video/read/{id}";
    // 发现
    public static final String SEARCH_PATH = API_PREFIX + "find/search";
    public static final String SEARCH_NEWS_PATH = API_PREFIX + "find/news/search";
    public static final String SEARCH_NEWSFLASH_PATH = API_PREFIX + "find/newsflash/search";
    public static final String SEARCH_VIDEO_PATH = API_PREFIX + "find/video/search";
    public static final String SEARCH_AUTHOR_PATH = API_PREFIX + "find/author/search";
    public static final String VERIFY_INVITE_CODE_PATH = API_PREFIX + "center/verify_invite_code";
    public static final String VERIFY_INVITE_CODE_FILLED_PATH = API_PREFIX + "center/verify_invite_code_filled";
    public static final String FIND_DATA_PATH = API_PREFIX + "find/data";
    public static final String COLUMN_LIST_PATH = API_PREFIX + "find/column_list/{id}";
    public static final String COLUMN_USER_PATH = API_PREFIX + "find/column_user/{id}";
    public static final String COLUMN_BACKGROUND_PATH = API_PREFIX + "find/column_user/background_image";
    // 个人中心
    public static final String COLLECTION_PATH = API_PREFIX + "center/collection";
    public static final String COLLECTION_UPDATE_PATH = COLLECTION_PATH;
    /**
     * Builds "api/v1/center/collection/list" by extending COLLECTION_PATH.
     */
    public static final String COLLECTION_LIST_PATH = COLLECTION_PATH + "/list";
    // 瞬间
    public static final String TWEET_COMMENTS_PATH = API_PREFIX + "comments/tweets";
    public static final String TWEET_COMMENT_PATH = API_PREFIX + "comments/tweets/{id}";
    public static final String TWEET_COMMENT_LIST_PATH = API_PREFIX + "comments/tweets/list/{id}";
    /**
     * Two separate path shapes: this one puts the {id} placeholder inside the path, while
     * PRAISE_TWEET_PATH has no placeholder.
     */
    public static final String TWEET_PRAISE_PATH = API_PREFIX + "tweets/{id}/praise";
    public static final String PRAISE_TWEET_PATH = API_PREFIX + "praises/tweet";
    // 专题
    public static final String TOPIC_DETAIL_PATH = API_PREFIX + "topic/detail/{id}";
    public static final String TOPIC_CONTENT_PATH = API_PREFIX + "topic/content/{id}";
    /**
     * Relative to MOBILE_HOST, not to an API host. It is used only by buildTweetShareUrl.
     */
    private static final String SHARE_TWEETS_PREFIX = "app/share/tweets/";
    // 订阅
    public static final String SUBSCRIPTION_ADVICE_AUTHOR_PATH = API_PREFIX + "subscription/advice/author";
    public static final String SUBSCRIPTION_ADVICE_TOPIC_PATH = API_PREFIX + "subscription/advice/topic";
    public static final String SUBSCRIPTION_TOPIC_PATH = API_PREFIX + "subscription/topic";
    public static final String SUBSCRIPTION_MYSUB_CONTENT_PATH = API_PREFIX + "subscription/mysub/content";
    public static final String SUBSCRIPTION_MYSUB_PATH = API_PREFIX + "subscription/mysub";
    public static final String SUBSCRIPTION_MYSUB_MIX_PATH = API_PREFIX + "subscription/mysub/mix";
    public static final String SUBSCRIPTION_CONTENT_PATH = API_PREFIX + "subscription/content";
    // 投资工作站
    public static final String IMAGE_SINGLE_PATH = API_PREFIX + "images/single";
    public static final String IMAGE_MULTIPLE_PATH = API_PREFIX + "images/multiple";
    public static final String WORKSTATION_PATH = API_PREFIX + "workstation";
    public static final String WEALTH_HISTORY_PATH = API_PREFIX + "wealth/history";
    public static final String INTERVIEWS_PATH = API_PREFIX + "interviews";
    public static final String INTERVIEWS_CREATE_PATH = INTERVIEWS_PATH;
    /**
     * These chain from INTERVIEWS_PATH. For example, the consume path is
     * "api/v1/interviews/{id}/consume", and the caller replaces {id}.
     */
    public static final String INTERVIEW_PATH = INTERVIEWS_PATH + "/{id}";
    public static final String INTERVIEW_CONSUME_PATH = INTERVIEWS_PATH + "/{id}/consume";
    public static final String INTERVIEW_FEEDBACK_PATH = INTERVIEWS_PATH + "/{id}/feedback";

    /**
     * 构建瞬间分享地址
     *
     * @param tweetId 瞬间 id
     * @return 瞬间分享地址
     */
    public static String buildTweetShareUrl(long tweetId) {
        // Plain concatenation with no encoding or separator check. With the default host and
        // tweetId 42, the result is the mobile host followed by "app/share/tweets/42". A negative
        // id is appended as written, with its "-" sign.
        return MOBILE_HOST + SHARE_TWEETS_PREFIX + tweetId;
    }
}
