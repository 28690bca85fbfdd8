/*
 * Maps the image_urls and position keys of the script's JSON onto fields, which have getters only.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 网页中点击图片时 JS 传来的图片列表和当前位置
 */
public class JSImagesInfo {

    @SerializedName("image_urls")
    private List<String> imageUrls;
    private int position;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getPosition() {
        return position;
    }
}
