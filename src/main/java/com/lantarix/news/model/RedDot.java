/*
 * Holds unread counts for comments, friend notices, likes and posts, plus a nested private-message
 * count that is replaced by an empty one when the JSON omits it.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 未读红点数: 评论, 好友通知, 私信, 点赞, 动态
 */
public class RedDot {

    private int comment;
    @SerializedName("friend_notice")
    private int friendNotice;
    private int like;
    private int tweet;
    private MessageDot message;

    public int getComment() {
        return comment;
    }

    public int getFriendNotice() {
        return friendNotice;
    }

    public int getLike() {
        return like;
    }

    public int getTweet() {
        return tweet;
    }

    @NonNull
    public MessageDot getMessage() {
        if (message == null) {
            message = new MessageDot();
        }
        return message;
    }

    // 私信未读数
    public static class MessageDot {
        private int num;

        public boolean isAvailable() {
            // Only a positive num turns the dot on; zero, a missing key or a negative value leave
            // it off.
            return num > 0;
        }
    }
}
