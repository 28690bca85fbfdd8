/*
 * Holds one share request: the title, text, link and thumbnail to send, the target platform as a
 * string, and poster options, each behind a plain getter and setter. SharePlatform turns those
 * platform strings into enum constants through fromValue, which ShareManager uses to pick where a
 * request goes, and isValid checks that a request has the minimum content.
 */
package com.app.lanjing.lib.share;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 分享内容。也由 Gson 从服务器和网页的 JSON 解析，字段名即 JSON 键名。
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private String thumb;
    /** 目标平台，取 SharePlatform 的 value，如 "wechat" */
    private String platform;
    private String newId;
    /**
     * Primitive, so it reads false unless set.
     */
    private boolean posterEnable;
    private String posterHeaderImage;
    private String posterAppDesc;

    /**
     * 分享平台，value 与网页桥接中使用的平台名一致
     */
    public enum SharePlatform {
        WECHAT("wechat"),
        WECHAT_MOMENT("wechatMoment"),
        WEIBO("weibo"),
        QQ("qq"),
        BLUE_WHALE("lantarixSNS"),
        SHARE_POSTER("poster"),
        SAVE_PIC("savePic");

        /**
         * The string that fromValue compares against the platform field of a ShareInfo.
         */
        private final String value;

        SharePlatform(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Linear search over values() with a case-sensitive equals on each constant's value. For
         * example, "wechatMoment" gives WECHAT_MOMENT, while "WeChat", an unknown name or null
         * gives null, because equals(null) is false.
         */
        public static SharePlatform fromValue(String value) {
            for (SharePlatform platform : values()) {
                if (platform.value.equals(value)) {
                    return platform;
                }
            }
            return null;
        }
    }

    /**
     * 有标题和链接才能分享
     */
    public boolean isValid() {
        // TextUtils.isEmpty counts both null and "" as empty, so a request with a title but a null
        // url is invalid; content and thumb may be missing.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public boolean isPosterEnable() {
        return posterEnable;
    }

    public void setPosterEnable(boolean posterEnable) {
        this.posterEnable = posterEnable;
    }

    public String getPosterHeaderImage() {
        return posterHeaderImage;
    }

    public void setPosterHeaderImage(String posterHeaderImage) {
        this.posterHeaderImage = posterHeaderImage;
    }

    public String getPosterAppDesc() {
        return posterAppDesc;
    }

    public void setPosterAppDesc(String posterAppDesc) {
        this.posterAppDesc = posterAppDesc;
    }
}
