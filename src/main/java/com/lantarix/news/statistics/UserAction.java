/*
 * Defines tracked user events as enum constants, each carrying a readable label and an optional
 * property map sent through EventReporter. Callers chain addProperty on a constant and end with
 * commit, which puts the current label and map into a new EventData and reports it. Each constant
 * is a single shared instance, so its label and properties are state shared by every caller that
 * uses it.
 */
package com.lantarix.news.statistics;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.common.statistics.report.EventReporter;

import java.util.HashMap;
import java.util.Map;

public enum UserAction {
    MAIN_CREATED("首页启动"),
    SPLASH_AD("开屏广告"),
    POP_AD("首页-弹框广告"),
    SCROLL_AD("滑屏广告-新闻Feed流"),
    NEWS_BANNER("新闻列表轮播"),
    NEWS_FEED_AD("图片/视频/软文广告-新闻Feed流"),
    NEWS_DETAIL_AD("新闻详情页广告"),

    MAIN_BOTTOM_NEWS("底栏-新闻"),
    MAIN_BOTTOM_SNS("底栏-圈子"),
    MAIN_BOTTOM_FIND("底栏-发现"),
    MAIN_BOTTOM_WORKSTATION("底栏-工作站"),
    MAIN_BOTTOM_MINE("底栏-我的"),

    NEWS_CHANNEL("新闻频道"),
    NEWS_DETAIL("新闻详情"),
    NEWS_SHARE("新闻分享-新闻详情\u2eda"),
    NEWS_COLLECT("新闻收藏-新闻详情\u2eda"),
    NEWS_COMMENT("新闻评论/回复"),

    QIANHE_COLUMN("千寻专栏\u2eda"),
    QIANHE_COLUMN_BACKGROUND("设置专栏背景"),

    SNS_TYPE_FRIENDS("圈子-好友"),
    SNS_TYPE_RECOMMEND("圈子-推荐"),
    SNS_SHARE("圈子分享"),
    SNS_COMMENT("圈子-评论/回复评论"),
    SNS_LIKE("圈子-点赞"),
    SNS_PUBLISH("圈子-发布"),
    SNS_DETAIL("圈子详情"),

    USER_CARD("用户名片页"),
    USER_CARD_ADD_FRIEND("加好友"),
    USER_CARD_SEND_MESSAGE("发消息"),

    FIND_SEARCH("发现-搜索"),
    FIND_HOT_KEYWORD("发现-热搜关键词"),

    ACQUISITION_SEARCH("采访数据库-搜索"),
    ACQUISITION_TAB_HOT("采访数据库-热门数据"),
    ACQUISITION_TAB_ALL("采访数据库-全部数据"),
    ACQUISITION_ADD("添加采访通讯录"),
    ACQUISITION_SEE_CONTACT("电话采访-查看联系方式"),
    ACQUISITION_CALL("电话采访-拨打电话"),
    ACQUISITION_FEEDBACK("电话采访-反馈采访结果"),
    ACQUISITION_EDIT("电话采访-修改"),

    PERSON_ADD_FRIEND("用户通讯录-加好友/通过验证"),

    MINE_EDIT("修改资料"),
    MY_FRIENDS("我的好友"),
    MY_WEALTH("我的星河币"),
    MY_COLUMN("我的专栏"),
    CHAT_WITH_SECRETARY("消息中心-星河小秘书"),
    FEEDBACK("意见反馈"),

    FLASH_NEWS("首页-快讯入口"),
    FLASH_NEWS_SHARE("快讯分享-快讯列表");

    /**
     * Mutable: setEventLabel replaces it for every later commit of this constant.
     */
    private String eventLabel;
    /**
     * Created lazily on the first add; if nothing was ever added it stays null and is passed to
     * the report as null.
     */
    @Nullable
    private Map<String, String> properties;

    UserAction(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public UserAction setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
        return this;
    }

    @CheckResult
    public UserAction addProperty(@NonNull String key, String value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
        return this;
    }

    @CheckResult
    public UserAction addProperties(Map<String, String> map) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        if (map != null) {
            properties.putAll(map);
        }
        return this;
    }

    public void commit() {
        // A fresh EventData is built on each call; the property map is passed as is and kept on
        // the constant afterwards.
        EventReporter.EventData eventData = new EventReporter.EventData();
        eventData.setLabel(eventLabel);
        eventData.setProperties(properties);
        EventReporter.report(eventData);
    }

    /**
     * Keys used in the properties map of a report.
     */
    public static class PropertyKeys {
        public static final String ACCOUNT_TYPE = "accountType";
        public static final String ACTION_TYPE = "actionType";
        public static final String SOURCE = "source";
        public static final String NEWS_ID = "newsId";
        public static final String AD_ID = "adId";
        public static final String AD_TITLE = "adTitle";
        public static final String BANNER_TITLE = "bannerTitle";
        public static final String NEWS_CHANNEL = "newsChannel";
        public static final String KEYWORDS = "keywords";
    }

    /**
     * Values for the ACTION_TYPE key; the splash screen reports CLICK on an ad click and CLOSE on
     * a skip.
     */
    public static class ActionValues {
        public static final String CLICK = "click";
        public static final String CLOSE = "close";
        public static final String NONE = "none";

    }
}
