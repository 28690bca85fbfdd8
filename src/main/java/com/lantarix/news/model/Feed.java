/*
 * Represents one subscription feed entry parsed from JSON, where whichever content parts are
 * filled in decide its layout. getViewType checks those parts in a fixed order and returns one of
 * the TYPE_ constants. The lazy getters hand out an empty Subscription or topic list instead of
 * null.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 订阅页信息流的一项: 所订阅的作者/话题及其新闻、快讯、视频或话题列表
 */
public class Feed {

    // 布局类型, 见 SubscriptionSelfFragment
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE_SINGLE = 2;
    public static final int TYPE_IMAGE_MULTI = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_FLASH = 5;
    public static final int TYPE_TOPICS = 6;

    @SerializedName("sub_type")
    private int subType;
    private Subscription subscription;
    private News news;
    @SerializedName("newsflash")
    private News newsFlash;
    private News video;
    private List<Topic> topics;

    public int getSubType() {
        return subType;
    }

    @NonNull
    public Subscription getSubscription() {
        // Creates an empty Subscription on first access when the JSON left it out, so callers
        // never see null; the new object stays in the field.
        if (subscription == null) {
            subscription = new Subscription();
        }
        return subscription;
    }

    public News getNewsModel() {
        return news;
    }

    public News getNewsFlashModel() {
        return newsFlash;
    }

    public News getVideoModel() {
        return video;
    }

    @NonNull
    public List<Topic> getTopics() {
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }

    public boolean isNewsAvailable() {
        return news != null;
    }

    public boolean isFlashAvailable() {
        return newsFlash != null;
    }

    public boolean isVideoAvailable() {
        return video != null;
    }

    /**
     * Checks video, then flash, then topics, then news images, so a feed that carries both a video
     * and news is drawn as video. Example: news with 2 image URLs gives TYPE_IMAGE_SINGLE, 3 or
     * more give TYPE_IMAGE_MULTI, and news without images gives TYPE_TEXT.
     */
    public int getViewType() {
        if (isVideoAvailable()) {
            return TYPE_VIDEO;
        }
        if (isFlashAvailable()) {
            return TYPE_FLASH;
        }
        if (DeviceUtils.isNotEmpty(topics)) {
            return TYPE_TOPICS;
        }
        if (isNewsAvailable()) {
            int images = news.getImgUrls().size();
            if (images >= 3) {
                return TYPE_IMAGE_MULTI;
            }
            if (images > 0) {
                return TYPE_IMAGE_SINGLE;
            }
        }
        return TYPE_TEXT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Feed feed = (Feed) o;
        // Compares subscriptions by id only, and reading them through getSubscription fills in
        // empty ones on both sides.
        return subType == feed.subType && Objects.equals(news, feed.news)
                && Objects.equals(newsFlash, feed.newsFlash) && Objects.equals(video, feed.video)
                && Objects.equals(topics, feed.topics)
                && getSubscription().getId() == feed.getSubscription().getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(subType, news, newsFlash, video);
    }
}
