/*
 * Keys for passing values between screens, plus page identifier strings. Both are compared as
 * exact text, so editing a value changes what any stored or received key must equal.
 */
package com.lantarix.news.constant;

public class ParamKeys {

    public static final String KEY_UID = "uid";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_INVITE_CODE = "inviteCode";
    public static final String KEY_WEB_PAGE_TITLE = "webPageTitle";
    public static final String KEY_SOURCE_PAGE = "sourcePage";
    public static final String KEY_EXTRA = "extra";

    /**
     * Mixes camelCase identifiers with Chinese labels. The Chinese strings are values in their own
     * right, so changing their wording changes the identifier.
     */
    public static class PageNames {
        public static final String PAGE_SCROLL_AD = "scrollAd";
        public static final String PAGE_NEWS_BANNER = "newsBanner";
        public static final String PAGE_NEWS_FEED_AD = "newsFeedAd";

        public static final String PAGE_NEWS_LIST = "newsList";
        public static final String PAGE_DISCOVER_SEARCH = "发现-搜索";
        public static final String PAGE_DISCOVER_HOT_KEYWORD = "发现-热搜关键词";
        public static final String PAGE_HOT_SPECIAL = "热门专栏";
        public static final String PAGE_POPULAR_NEWS = "浑水热闻";
        public static final String PAGE_HOT_NEWS_SELECTED = "热闻精选";
        public static final String PAGE_CIRCLE_LIST = "圈子列表页";
        public static final String PAGE_CIRCLE_DETAIL = "圈子详情页";
        public static final String PAGE_NEWS_DETAIL = "新闻详情页";
    }
}
