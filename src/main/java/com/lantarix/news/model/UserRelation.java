/*
 * Holds the friend_status code that Gson reads for the current user's relation to another user.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * 当前用户与某用户的关系
 */
public class UserRelation {

    // 见 User.getFriendStatus
    @SerializedName("friend_status")
    private int friendStatus;

    public int getFriendStatus() {
        return friendStatus;
    }
}
