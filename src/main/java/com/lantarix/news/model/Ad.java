/*
 * Describes a splash or popup ad that Gson reads from JSON and that moves between components as a
 * Parcelable. The type field selects image or video, and that choice decides which server URL
 * getAdUrl hands out for download. filePath holds the path of a local cached copy; Gson skips it
 * because it is transient, but the parcel keeps it.
 */
package com.lantarix.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 广告 (启屏 / 首页弹窗)
 */
public class Ad implements Parcelable {

    /**
     * Only these two type values are recognised; any other value makes both isImage and isVideo
     * false and makes getAdUrl fall back to imageUrl.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private String id;
    private int type;
    @SerializedName("img_url")
    private String imageUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("jump_url")
    private String jumpUrl;
    // 本地缓存文件路径, 不来自服务器
    private transient String filePath;

    public Ad() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding a field means
     * changing both methods together, or the later strings shift into the wrong fields.
     */
    protected Ad(Parcel in) {
        id = in.readString();
        type = in.readInt();
        imageUrl = in.readString();
        videoUrl = in.readString();
        jumpUrl = in.readString();
        filePath = in.readString();
    }

    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * 需要下载的文件地址: 视频广告为视频, 否则为图片
     */
    public String getAdUrl() {
        // Example: type 1 returns videoUrl, while type 0 or 3 returns imageUrl.
        return isVideo() ? videoUrl : imageUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        dest.writeString(jumpUrl);
        dest.writeString(filePath);
    }
}
