/*
 * Represents a subscribable entry from the server. Alternate JSON keys let both name/image and
 * title/img_url payloads fill the same fields. The entry can adapt itself into a User for display.
 * It also offers display helpers: a boolean from the follow flag, the follower count with a
 * suffix, and whether subType marks a topic.
 */
package com.lantarix.news.model;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 订阅
 */

public class Subscription {

    private long id;
    /**
     * Gson reads either the primary or the alternate key into this field.
     */
    @SerializedName(value = "name", alternate = "title")
    private String name;
    @SerializedName(value = "image", alternate = "img_url")
    private String imageUrl;
    @SerializedName(value = "sub_type")
    private int subType;
    @SerializedName(value = "ukind_code")
    private int ukindCode;
    @SerializedName(value = "ukind_code_show")
    private String ukindCodeShow;
    /**
     * Int flag; isAttention turns it into a boolean through DeviceUtils.isFalse.
     */
    @SerializedName(value = "is_focus")
    private int isSub;
    @SerializedName(value = "focus_num")
    private String focusNum;
    @SerializedName(value = "desc")
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Returns a new User on each call, built from name, image and ukindCode; the lint suppression
     * covers passing the plain ukindCode int to setUserRole.
     */
    @SuppressLint("WrongConstant")
    public User getUser() {
        User user = new User();
        user.setNickName(getName());
        user.setAvatar(getImageUrl());
        user.setUserRole(getUkindCode());
        return user;
    }

    public boolean isAttention() {
        // Returns true when DeviceUtils.isFalse judges the is_focus value false, so it is the
        // inverse of the stored flag.
        return DeviceUtils.isFalse(getIsSub());
    }

    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int sub) {
        isSub = sub;
    }

    public String getFocusNum() {
        // Concatenates without a null check: "12" gives "12 关注", and a missing focus_num gives
        // "null 关注".
        return (focusNum + " 关注");
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    /**
     * 是否属于 Topic 类型
     */
    public boolean isTopic() {
        // Only subType 1 counts as a topic; 0, which is what the field holds when sub_type is
        // absent, does not.
        return getSubType() == 1;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getUkindCode() {
        return ukindCode;
    }

    public void setUkindCode(int ukindCode) {
        this.ukindCode = ukindCode;
    }

    public String getUkindCodeShow() {
        return ukindCodeShow;
    }

    public void setUkindCodeShow(String ukindCodeShow) {
        this.ukindCodeShow = ukindCodeShow;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @NotNull
    @Override
    public String toString() {
        // isSub and focusNum are left out of this string.
        return "Subscription{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", subType=" + subType +
                ", ukindCode=" + ukindCode +
                ", ukindCodeShow='" + ukindCodeShow + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
