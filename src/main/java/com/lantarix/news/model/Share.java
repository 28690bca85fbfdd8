/*
 * Carries share data from the server (title, content, thumbnail, URL and poster settings) and
 * turns it into the sharing library's ShareInfo. Title and content fall back to fixed Chinese
 * defaults when blank. The poster flag arrives as a string and becomes a boolean only inside
 * createShareInfo. Poster details come through a nested PosterInfo that is created on demand.
 */
package com.lantarix.news.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.app.lanjing.lib.share.ShareInfo;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

/**
 * 分享
 */

public class Share {
    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "share_img")
    private String thumb;
    @SerializedName(value = "share_url")
    private String url;

    /**
     * Kept as the raw server string; DeviceUtils.isTrueString decides its boolean meaning when
     * ShareInfo is built.
     */
    @SerializedName(value = "is_share_poster")
    private String posterEnable;
    @SerializedName(value = "top_image")
    private String posterHeaderImage;
    @SerializedName(value = "top_image_thumb")
    private String posterHeaderImageThumb;

    @SerializedName(value = "share_poster")
    private PosterInfo posterInfo;

    public String getContent() {
        // TextUtils.isEmpty treats both null and "" as missing, so either one yields the default
        // description.
        return TextUtils.isEmpty(content)
                ? "示例资讯记者信息平台是针对中国大陆财经记者和编辑，行业专家，以及企业和机构新闻发言人开放的交流平台。" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "示例资讯" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    public ShareInfo createShareInfo() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getContent());
        shareInfo.setThumb(getThumb());
        shareInfo.setTitle(getTitle());
        shareInfo.setUrl(getUrl());
        shareInfo.setPosterEnable(DeviceUtils.isTrueString(posterEnable));
        shareInfo.setPosterHeaderImage(getPosterHeaderImage());
        // getPosterInfo supplies an empty PosterInfo when share_poster was absent, so this passes
        // a null app description instead of throwing.
        shareInfo.setPosterAppDesc(getPosterInfo().getAppDesc());
        return shareInfo;
    }

    public String getPosterEnable() {
        return posterEnable;
    }

    public Share setPosterEnable(String posterEnable) {
        this.posterEnable = posterEnable;
        return this;
    }

    public String getPosterHeaderImage() {
        return posterHeaderImage;
    }

    public Share setPosterHeaderImage(String posterHeaderImage) {
        this.posterHeaderImage = posterHeaderImage;
        return this;
    }

    public String getPosterHeaderImageThumb() {
        return posterHeaderImageThumb;
    }

    public Share setPosterHeaderImageThumb(String posterHeaderImageThumb) {
        this.posterHeaderImageThumb = posterHeaderImageThumb;
        return this;
    }

    @NonNull
    public PosterInfo getPosterInfo() {
        // The created PosterInfo is stored, so later calls and setters act on the same instance.
        if (posterInfo == null) {
            posterInfo = new PosterInfo();
        }
        return posterInfo;
    }

    public Share setPosterInfo(PosterInfo posterInfo) {
        this.posterInfo = posterInfo;
        return this;
    }

    @Keep
    public static class PosterInfo {
        @SerializedName(value = "app_desc")
        private String appDesc;

        public String getAppDesc() {
            return appDesc;
        }

        public PosterInfo setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }
    }
}
