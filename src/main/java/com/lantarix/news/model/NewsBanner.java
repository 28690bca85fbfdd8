/*
 * Represents one carousel slide from JSON and adapts it to the banner view through BannerItem,
 * with getImage supplying img_url and getText supplying the title. The id, go_url and the ad flag
 * are left for the caller to act on.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.view.banner.BannerItem;

/**
 * 新闻列表顶部轮播图
 */
public class NewsBanner implements BannerItem {

    private String id;
    private String title;
    @SerializedName("img_url")
    private String imageUrl;
    @SerializedName("go_url")
    private String goUrl;
    @SerializedName("is_special")
    private int isSpecial;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGoUrl() {
        return goUrl;
    }

    // 是否显示广告标记
    public boolean isAdSpecial() {
        // Hands the raw is_special int to DeviceUtils.isTrue.
        return DeviceUtils.isTrue(isSpecial);
    }

    @Override
    public String getImage() {
        return imageUrl;
    }

    @Override
    public String getText() {
        return title;
    }
}
