/*
 * Represents a topic that Gson parses from topic_id, title, sub_num, is_focus, desc and img_url,
 * with plain accessors. isNotSubscribed turns the integer is_focus flag into a boolean through
 * DeviceUtils. equals and hashCode compare every field, so two topics with the same id but a
 * different follow state or text are not equal.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 话题专题
 */

public class Topic {
    @SerializedName(value = "topic_id")
    private int topicId;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "sub_num")
    private String subNum;
    /**
     * Int flag; isNotSubscribed reads it through DeviceUtils.isFalse.
     */
    @SerializedName(value = "is_focus")
    private int isFocus;
    @SerializedName(value = "desc")
    private String desc;
    @SerializedName(value = "img_url")
    private String imageUrl;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubNum() {
        return subNum;
    }

    public void setSubNum(String subNum) {
        this.subNum = subNum;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * @return 是否没有订阅话题
     */
    public boolean isNotSubscribed() {
        // True when DeviceUtils.isFalse judges isFocus false; the default 0 applies when is_focus
        // is absent.
        return DeviceUtils.isFalse(getIsFocus());
    }

    @NotNull
    @Override
    public String toString() {
        return "Topic{" +
                "topicId=" + topicId +
                ", title='" + title + '\'' +
                ", subNum='" + subNum + '\'' +
                ", isFocus=" + isFocus +
                ", desc='" + desc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain Topic.
        if (o == null || getClass() != o.getClass()) return false;
        Topic topic = (Topic) o;
        // Mutable fields take part, so toggling isFocus through setIsFocus makes a topic stop
        // equalling an earlier copy of itself.
        return topicId == topic.topicId &&
                isFocus == topic.isFocus &&
                Objects.equals(title, topic.title) &&
                Objects.equals(subNum, topic.subNum) &&
                Objects.equals(desc, topic.desc) &&
                Objects.equals(imageUrl, topic.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, keeping the two consistent; changing a
        // field while the topic is a HashSet element or HashMap key leaves it in the wrong bucket.
        return Objects.hash(topicId, title, subNum, isFocus, desc, imageUrl);
    }
}
