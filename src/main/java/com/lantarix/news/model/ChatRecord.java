/*
 * Represents one private chat message parsed from JSON, with its sender, and tells a list which
 * side to draw it on by comparing the sender with the signed-in user.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.TimeFormatter;

import java.util.Objects;

/**
 * 私信记录, 自己发出的显示在右侧
 */
public class ChatRecord {

    public static final int VIEW_TYPE_LEFT = 10;
    public static final int VIEW_TYPE_RIGHT = 20;

    private long id;
    private String content;
    // 秒
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("user_info")
    private User user;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public User getUser() {
        return user;
    }

    public String getDisplayTime() {
        // A zero or negative create_time yields an empty string instead of being formatted.
        return createTime > 0 ? TimeFormatter.formatUnixSeconds(createTime) : "";
    }

    public int getViewType() {
        // A missing user counts as someone else, so the record gets the left layout.
        return user != null && user.isMe() ? VIEW_TYPE_RIGHT : VIEW_TYPE_LEFT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatRecord that = (ChatRecord) o;
        return id == that.id && createTime == that.createTime
                && Objects.equals(content, that.content) && Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal records still share a hash.
        return Objects.hash(id, content, createTime);
    }
}
