/*
 * Holds one hot or feed news item on the discovery page, with title, author, image URL and go_url
 * link read by Gson through SerializedName.
 */
package com.lantarix.news.model.find;

import com.google.gson.annotations.SerializedName;

/**
 * 发现页热点新闻 / 流水新闻
 */
public class FindNews {

    private String title;
    private String author;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("go_url")
    private String goUrl;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoUrl() {
        return goUrl;
    }
}
