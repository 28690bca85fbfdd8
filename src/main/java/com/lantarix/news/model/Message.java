/*
 * Represents a private-message conversation entry from JSON: the other user, the last message, a
 * send time in seconds and a read flag. The time and the read state are turned into display values
 * on demand, and a missing user is replaced by an empty one.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.TimeFormatter;

import java.util.Objects;

/**
 * 私信会话: 对方用户和最后一条消息
 */
public class Message {

    private String id;
    private String content;
    // 秒
    @SerializedName("time_create")
    private long time;
    @SerializedName("is_read")
    private int isRead;
    @SerializedName("user_info")
    private User user;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getFormatTime() {
        // Scales seconds to milliseconds before formatting; for example, 90 becomes 90000.
        return TimeFormatter.formatRelativeTime(time * 1000);
    }

    public boolean isMsgUnRead() {
        // is_read is an int flag; the unread check hands it to DeviceUtils.isNotTrue.
        return DeviceUtils.isNotTrue(isRead);
    }

    @NonNull
    public User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Message message = (Message) o;
        return time == message.time && isRead == message.isRead && Objects.equals(id, message.id)
                && Objects.equals(content, message.content) && Objects.equals(user, message.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, content, time);
    }
}
