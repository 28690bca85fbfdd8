/*
 * News list response that extends DataList<News> with a topic item, last id and time strings,
 * banners, sub-channels, hot search words, a flash-news block and a system config. Getters replace
 * a null field with a default and store it, so callers need no null checks. The hot-word, flash
 * and config setters return this for chaining.
 */
package com.lantarix.news.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsBanner;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RespNewsList extends DataList<News> {

    @SerializedName("topic")
    private News topicTop;


    @SerializedName("last_id")
    private String lastId;
    @SerializedName("last_time")
    private String lastTime;

    @SerializedName("banner_list")
    private List<NewsBanner> bannerList;

    @Expose(serialize = false, deserialize = false)
    private List<NewsChannel> subChannelList;

    @SerializedName("search_word_list")
    private List<String> searchHotKeywordList;

    @SerializedName("newsflash")
    private NewsFlash newsFlash;

    @SerializedName("system_config")
    private GlobalConfig globalConfig;

    public News getTopicTop() {
        return topicTop;
    }

    public void setTopicTop(News topicTop) {
        this.topicTop = topicTop;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @NonNull
    public List<NewsBanner> getBannerList() {
        // Collections.emptyList is immutable, so adding to this default throws
        // UnsupportedOperationException, unlike the ArrayList default for search words.
        if (bannerList == null) {
            bannerList = Collections.emptyList();
        }
        return bannerList;
    }

    public void setBannerList(List<NewsBanner> bannerList) {
        this.bannerList = bannerList;
    }

    @NonNull
    public List<NewsChannel> getSubChannelList() {
        if (subChannelList == null) {
            subChannelList = Collections.emptyList();
        }
        return subChannelList;
    }

    public void setSubChannelList(List<NewsChannel> subChannelList) {
        this.subChannelList = subChannelList;
    }

    @NonNull
    public List<String> getSearchHotKeywordList() {
        // A mutable ArrayList default, so callers may add to the list it returns.
        if (searchHotKeywordList == null) {
            searchHotKeywordList = new ArrayList<>();
        }
        return searchHotKeywordList;
    }

    public RespNewsList setSearchHotKeywordList(List<String> searchHotKeywordList) {
        this.searchHotKeywordList = searchHotKeywordList;
        return this;
    }

    @NonNull
    public NewsFlash getNewsFlash() {
        // The default has an enable value of 0 and an empty list.
        if (newsFlash == null) {
            newsFlash = new NewsFlash();
        }
        return newsFlash;
    }

    public RespNewsList setNewsFlash(NewsFlash newsFlash) {
        this.newsFlash = newsFlash;
        return this;
    }

    @NonNull
    public GlobalConfig getGlobalConfig() {
        if (globalConfig == null) {
            globalConfig = new GlobalConfig();
        }
        return globalConfig;
    }

    public RespNewsList setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
        return this;
    }

    /**
     * Flash-news block; the int "is_switch" flag is read through DeviceUtils.isTrue.
     */
    @Keep
    public static class NewsFlash {
        @SerializedName("is_switch")
        private int enable;

        public boolean isEnable() {
            return DeviceUtils.isTrue(enable);
        }

        public int getEnable() {
            return enable;
        }

        public NewsFlash setEnable(int enable) {
            this.enable = enable;
            return this;
        }

        private List<News> list;

        @NonNull
        public List<News> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public NewsFlash setList(List<News> list) {
            this.list = list;
            return this;
        }
    }

    @Keep
    public static class GlobalConfig {
        /**
         * An Integer rather than an int, so a missing "is_gray" stays null and is passed as null
         * to DeviceUtils.isTrue.
         */
        @SerializedName("is_gray")
        private Integer qingmingMode;

        public boolean enableQingmingMode() {
            return DeviceUtils.isTrue(qingmingMode);
        }

        @Nullable
        public Integer getQingmingMode() {
            return qingmingMode;
        }

        public GlobalConfig setQingmingMode(Integer qingmingMode) {
            this.qingmingMode = qingmingMode;
            return this;
        }
    }
}
