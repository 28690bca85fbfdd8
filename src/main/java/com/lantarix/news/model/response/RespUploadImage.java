/*
 * Holds the image_url string that Gson reads from an image upload reply.
 */
package com.lantarix.news.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 上传图片后返回的图片地址
 */
public class RespUploadImage {

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
