/*
 * Version-check result that Gson fills from JSON and that can be passed between components as a
 * Parcelable. It exposes only getters, so its values come from deserialisation or from a parcel.
 */
package com.lantarix.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * App 版本信息, updateType 为 2 时为强制更新
 */
public class AppVersionInfo implements Parcelable {

    private String title;
    private String describe;
    /**
     * Maps the JSON key update_type onto this field.
     */
    @SerializedName("update_type")
    private int updateType;

    public AppVersionInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes: title, describe, updateType. Changing one
     * order without the other scrambles the fields.
     */
    protected AppVersionInfo(Parcel in) {
        title = in.readString();
        describe = in.readString();
        updateType = in.readInt();
    }

    public static final Creator<AppVersionInfo> CREATOR = new Creator<AppVersionInfo>() {
        @Override
        public AppVersionInfo createFromParcel(Parcel in) {
            return new AppVersionInfo(in);
        }

        @Override
        public AppVersionInfo[] newArray(int size) {
            return new AppVersionInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeInt(updateType);
    }
}
