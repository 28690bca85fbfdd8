/*
 * Holds four push switches as the 1/0 ints that the server JSON uses, with a constructor that
 * converts from booleans and boolean getters for reading them.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * 推送设置
 */
public class PushConfig {
    @SerializedName("is_push")
    private int push;
    @SerializedName("is_sound")
    private int sound;
    @SerializedName("is_vibrate")
    private int vibrate;
    @SerializedName("is_notify")
    private int notify;

    public PushConfig() {
    }

    public PushConfig(boolean push, boolean sound, boolean vibrate, boolean notify) {
        this.push = push ? 1 : 0;
        this.sound = sound ? 1 : 0;
        this.vibrate = vibrate ? 1 : 0;
        this.notify = notify ? 1 : 0;
    }

    public boolean isPushEnabled() {
        // Only exactly 1 reads as enabled; 0, 2 or a missing key read as off, and the other three
        // getters follow the same rule.
        return push == 1;
    }

    public boolean isSound() {
        return sound == 1;
    }

    public boolean isVibrate() {
        return vibrate == 1;
    }

    public boolean isNotify() {
        return notify == 1;
    }
}
