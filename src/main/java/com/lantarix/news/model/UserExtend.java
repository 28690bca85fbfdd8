/*
 * Holds a user card's counts as Gson fills them from JSON; SerializedName maps snake_case keys
 * such as friend_num onto the fields, and only getters are offered.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户卡片的统计数据
 */
public class UserExtend {

    private long gold;
    @SerializedName("column_num")
    private long columnNum;
    @SerializedName("friend_num")
    private long friendNum;
    @SerializedName("post_num")
    private long postNum;

    public long getGold() {
        return gold;
    }

    public long getColumnNum() {
        return columnNum;
    }

    public long getFriendNum() {
        return friendNum;
    }

    public long getPostNum() {
        return postNum;
    }
}
