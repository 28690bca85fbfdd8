/*
 * Represents one like notification from JSON: who liked, the action text, when, and which post. A
 * missing user or post is replaced by an empty object on first access. Whether the liked post is a
 * forward picks one of two row layouts.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.TimeFormatter;

import java.util.Objects;

/**
 * 收到的赞: 谁在什么时候赞了哪条动态
 */
public class Praises {

    @SerializedName("like_id")
    private String likeId;
    // 如 "赞了你的动态"
    @SerializedName("action_content")
    private String actionContent;
    // 秒
    @SerializedName("time_create")
    private long time;
    @SerializedName("praises_user_info")
    private User userInfo;
    @SerializedName("tweet")
    private Post post;

    public String getLikeId() {
        return likeId;
    }

    public String getActionContent() {
        return actionContent;
    }

    /**
     * Scales the seconds value to milliseconds before relative formatting; 60 becomes 60000.
     */
    public String getFormatTime1() {
        return TimeFormatter.formatRelativeTime(time * 1000);
    }

    @NonNull
    public User getUserInfo() {
        if (userInfo == null) {
            userInfo = new User();
        }
        return userInfo;
    }

    @NonNull
    public Post getPost() {
        if (post == null) {
            post = new Post();
        }
        return post;
    }

    // 0: 被赞的是转发的动态, 1: 其他
    public int getViewType() {
        // Goes through getPost, so a missing post is first replaced by an empty Post before
        // isForward is called.
        return getPost().isForward() ? 0 : 1;
    }

    // 原动态的缩略图; 无效或新闻时为 ""
    public String getOriginPostOrNewsThumbImage(@Nullable Post.Content content) {
        // Checks for null first so the other two calls never run on missing content; only valid,
        // non-news content reaches getThumbImage.
        if (content == null || content.isInvalid() || content.isNews()) {
            return "";
        }
        return content.getThumbImage();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Praises praises = (Praises) o;
        return time == praises.time && Objects.equals(likeId, praises.likeId)
                && Objects.equals(actionContent, praises.actionContent)
                && Objects.equals(userInfo, praises.userInfo) && Objects.equals(post, praises.post);
    }

    @Override
    public int hashCode() {
        // Hashes likeId and time, both of which equals also compares.
        return Objects.hash(likeId, time);
    }
}
