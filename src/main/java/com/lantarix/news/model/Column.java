/*
 * Holds a columnist's profile from JSON and decides whether it belongs to the signed-in user by
 * asking SessionManager about the id.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.my.SessionManager;

/**
 * 专栏 (作者主页). userType: 1 记者, 4/5 新媒体
 */
public class Column {

    // 专栏作者的用户 id
    private long id;
    private String name;
    private String avatar;
    @SerializedName("bg_image")
    private String bgImage;
    private String introduction;
    @SerializedName("is_focus")
    private int isFocus;
    @SerializedName("user_type")
    private int userType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsFocus() {
        // is_focus is kept as the raw int from the server; callers interpret it themselves.
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isMe() {
        // Compares this column's id, which is the author's user id, with the current session, so
        // the answer depends on SessionManager state at call time.
        return SessionManager.getInstance().isCurrentUser(id);
    }
}
