/*
 * Describes a news channel tree that is parsed from JSON and passed between screens as a
 * Parcelable. Each channel can hold child channels of the same type. The parcel code writes and
 * reads the same four fields in one fixed order.
 */
package com.lantarix.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 新闻频道, sub 为子频道
 */
public class NewsChannel implements Parcelable {

    private String id;
    private String name;
    // 子频道背景色, 如 "#FFEEDD"
    private String color;
    private List<NewsChannel> sub;

    public NewsChannel() {
    }

    protected NewsChannel(Parcel in) {
        id = in.readString();
        name = in.readString();
        color = in.readString();
        // Uses this class's CREATOR recursively for each child; a null sub written by
        // writeTypedList comes back as null, not as an empty list.
        sub = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<NewsChannel> CREATOR = new Creator<NewsChannel>() {
        @Override
        public NewsChannel createFromParcel(Parcel in) {
            return new NewsChannel(in);
        }

        @Override
        public NewsChannel[] newArray(int size) {
            return new NewsChannel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<NewsChannel> getSub() {
        return sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeTypedList(sub);
    }
}
