/*
 * User card response that joins the user info, extended data and relation read from three JSON
 * keys. getUser creates any missing part and attaches the current relation and extended data to
 * the user on each call. isFriend reads the relation's friend status.
 */
package com.lantarix.news.model.response;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.User;
import com.lantarix.news.model.UserExtend;
import com.lantarix.news.model.UserRelation;

public class RespUserCard {

    @SerializedName("user_info")
    private User user;

    @SerializedName("user_extend")
    private UserExtend userExtend;

    @NonNull
    public UserExtend getUserExtend() {
        if (userExtend == null) {
            userExtend = new UserExtend();
        }
        return userExtend;
    }

    public RespUserCard setUserExtend(UserExtend userExtend) {
        this.userExtend = userExtend;
        return this;
    }

    @SerializedName("user_relation")
    private UserRelation userRelation;

    /**
     * The relation and extended data are attached on every call, so a later setUserRelation or
     * setUserExtend shows up in the next getUser result.
     */
    @NonNull
    public User getUser() {
        if (user == null) {
            user = new User();
        }

        user.setUserRelation(getUserRelation());
        user.setUserExtend(getUserExtend());

        return user;
    }

    public RespUserCard setUser(User user) {
        this.user = user;
        return this;
    }

    @NonNull
    public UserRelation getUserRelation() {
        if (userRelation == null) {
            userRelation = new UserRelation();
        }
        return userRelation;
    }

    public RespUserCard setUserRelation(UserRelation userRelation) {
        this.userRelation = userRelation;
        return this;
    }

    /**
     * Only a friend status of exactly 2 counts as a friend. A missing relation is checked through
     * a default UserRelation.
     */
    public boolean isFriend() {
        return getUserRelation().getFriendStatus() == 2;
    }
}
