/*
 * Holds a news item's id, channel, comment flag and collect state as filled by Gson, with setters
 * that return the object for chaining. The nested Author holds the item's author and the viewer's
 * follow status for that author. Author can tell whether it names the signed-in user by asking
 * SessionManager, and whether all of its text fields are filled.
 */
package com.lantarix.news.bean.web;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.DeviceUtils;

public class NewsInfo {
    private long id;
    @SerializedName("collect_type")
    private int collectType;
    @SerializedName("collect_status")
    private int collectStatus;
    private int showComment;
    /**
     * The JSON key "type" fills channelId, while id and showComment use their own field names as
     * keys.
     */
    @SerializedName("type")
    private int channelId;

    public long getId() {
        return id;
    }

    /**
     * Each setter returns this, so calls chain: new NewsInfo().setId(5).setChannelId(2) sets both
     * fields on one object.
     */
    public NewsInfo setId(long id) {
        this.id = id;
        return this;
    }

    public int getChannelId() {
        return channelId;
    }

    public NewsInfo setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    public int getShowComment() {
        return showComment;
    }

    public NewsInfo setShowComment(int showComment) {
        this.showComment = showComment;
        return this;
    }

    public int getCollectType() {
        return collectType;
    }

    public NewsInfo setCollectType(int collectType) {
        this.collectType = collectType;
        return this;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public NewsInfo setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
        return this;
    }

    public boolean isCollected() {
        return DeviceUtils.isTrue(collectStatus);
    }

    /**
     * A plain bean: unlike the outer class its setters return void and its ids are kept as
     * strings.
     */
    public static final class Author {
        /**
         * These are the values for focusStatus; a new Author starts at 0, which equals
         * STATUS_UNATTENTION.
         */
        public static final int STATUS_UNATTENTION = 0;
        public static final int STATUS_ATTENTION = 1;
        public static final int STATUS_ATTENTIONING = 2;
        private String newsId;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        private int focusStatus;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public int getFocusStatus() {
            return focusStatus;
        }

        public void setFocusStatus(int focusStatus) {
            this.focusStatus = focusStatus;
        }

        /**
         * An empty or null authorId gives false without touching the session; a non-numeric one
         * makes Long.parseLong throw NumberFormatException.
         */
        public boolean isMe() {
            if (!TextUtils.isEmpty(getAuthorId())) {
                return SessionManager.getInstance().isCurrentUser(Long.parseLong(getAuthorId()));
            }
            return false;
        }

        /**
         * Every string is null and focusStatus is 0, so for this author isAvailable and isMe both
         * give false.
         */
        public static Author createEmptyAtuhor() {
            return new Author();
        }

        public boolean isAttention() {
            return DeviceUtils.isFalse(getFocusStatus());
        }

        /**
         * True only when newsId, authorId, authorName and authorAvatar are all non-empty;
         * focusStatus is not checked, so 0 still passes.
         */
        public boolean isAvailable() {
            return !TextUtils.isEmpty(getNewsId()) &&
                    !TextUtils.isEmpty(getAuthorId()) &&
                    !TextUtils.isEmpty(getAuthorName()) &&
                    !TextUtils.isEmpty(getAuthorAvatar());
        }

        @Override
        public String toString() {
            return "Author{" +
                    "newsId='" + newsId + '\'' +
                    ", authorId='" + authorId + '\'' +
                    ", authorName='" + authorName + '\'' +
                    ", authorAvatar='" + authorAvatar + '\'' +
                    ", foucusStatus=" + focusStatus +
                    '}';
        }
    }
}
