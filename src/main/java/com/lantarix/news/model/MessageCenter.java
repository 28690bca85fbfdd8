/*
 * Holds the three unread counts that the server returns, as longs. Gson fills them by reflection
 * because there are no setters, and any key missing from the response leaves its count at zero.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * 消息中心顶部的未读数
 */
public class MessageCenter {

    @SerializedName("likes_count")
    private long likesCount;
    @SerializedName("friend_messages_count")
    private long friendMessagesCount;
    @SerializedName("friend_notifications_count")
    private long friendNotificationsCount;

    public long getLikesCount() {
        return likesCount;
    }

    public long getFriendMessagesCount() {
        return friendMessagesCount;
    }

    public long getFriendNotificationsCount() {
        return friendNotificationsCount;
    }
}
