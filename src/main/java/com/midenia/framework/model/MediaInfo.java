/*
 * Holds a video's URI and its size and duration fields; it is filled only through setters, and
 * each field keeps 0 or null until its setter runs, with no value checked.
 */
package com.midenia.framework.model;

import android.net.Uri;

/**
 * 视频文件信息: 地址, 时长(毫秒), 显示宽高
 */
public class MediaInfo {

    private Uri uri;
    private long duration;
    private long width;
    private long height;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }
}
