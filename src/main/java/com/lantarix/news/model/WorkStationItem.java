/*
 * Gson-read, Parcelable model of one workstation service entry, holding a title, intro, image,
 * jump link, type key, share URL and params. getTitle fills an empty title from the type key and
 * stores it, and getParams turns a null array into an empty one; equals and hashCode go through
 * these getters. The static lookup checks a URL against the item list currently held by
 * RedDotManager's workStationItems, and looks only at the recording, enterprise-credit and
 * earnings types. It returns the first match's share URL, or its jump link when no share URL is
 * set. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lantarix.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.data.RedDotManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@Keep
public class WorkStationItem implements Parcelable {

    /**
     * Type keys matched against the JSON "item" value in getTitle and
     * getWorkStationServiceShareUrl.
     */
    public static final String TYPE_INFORMATION_DISCLOSURE = "soupilu";//信息批露
    public static final String TYPE_RECORDING = "sulu";//录音整理
    public static final String TYPE_ACQUISITION = "interview";//采访数据库
    public static final String TYPE_CORPORATE_EARNINGS = "results";//财报查询
    public static final String TYPE_CONTACT = "user";//用户通讯录
    public static final String TYPE_FEEDBACK = "secretary";//小秘书
    public static final String TYPE_ENTERPRISE_CREDIT = "prism";//企业征信查询

    /**
     * Rebuilds items through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WorkStationItem> CREATOR = new Parcelable.Creator<WorkStationItem>() {
        @Override
        public WorkStationItem createFromParcel(Parcel source) {
            return new WorkStationItem(source);
        }

        @Override
        public WorkStationItem[] newArray(int size) {
            return new WorkStationItem[size];
        }
    };

    private String title;
    private String intro;
    private String img;
    private String jump;
    /**
     * The JSON key "item" fills type; when title is empty, type must be non-null because getTitle
     * switches on it.
     */
    @SerializedName("item")
    private String type; //区分跳转-类型
    @SerializedName("share_url")
    private String shareUrl;
    private String[] params;//参数

    public WorkStationItem() {

    }

    /**
     * Leaves type, shareUrl and params null.
     */
    public WorkStationItem(String title, String intro, String img, String jump) {
        this.title = title;
        this.intro = intro;
        this.img = img;
        this.jump = jump;
    }

    /**
     * Reads in the exact order writeToParcel writes: type, title, intro, img, jump, shareUrl, then
     * params.
     */
    protected WorkStationItem(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.img = in.readString();
        this.jump = in.readString();
        this.shareUrl = in.readString();
        this.params = in.createStringArray();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        // TextUtils.isEmpty is true for both null and "". The default is written into the field,
        // so later calls, equals and hashCode all see it. Example: type "results" with a null
        // title gives "财报查询". An unknown type leaves the title as it was.
        if (TextUtils.isEmpty(title)) {
            switch (type) {
                case TYPE_ACQUISITION:
                    title = "采访数据库";
                    break;
                case TYPE_CONTACT:
                    title = "用户通讯录";
                    break;
                case TYPE_ENTERPRISE_CREDIT:
                    title = "企业征信查询";
                    break;
                case TYPE_CORPORATE_EARNINGS:
                    title = "财报查询";
                    break;
                case TYPE_INFORMATION_DISCLOSURE:
                    title = "信息批露搜索";
                    break;
                case TYPE_RECORDING:
                    title = "录音整理服务";
                    break;
                case TYPE_FEEDBACK:
                    title = "海豚小秘书";
                    break;
                default:
                    break;
            }
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @NonNull
    public String[] getParams() {
        // The empty array is stored, so later writeToParcel calls write an empty array rather than
        // null.
        if (params == null) {
            params = new String[0];
        }
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor. Changing either side alone shifts every field
        // on read.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.img);
        dest.writeString(this.jump);
        dest.writeString(this.shareUrl);
        dest.writeStringArray(this.params);
    }

    /**
     * 是否工作台服务链接
     */
    public static boolean isWorkStationService(String url) {
        // True only when the lookup below yields a non-empty string.
        return !TextUtils.isEmpty(getWorkStationServiceShareUrl(url));
    }

    /**
     * 获取分享路径
     */
    public static String getWorkStationServiceShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Gets null when the list is missing or empty, so nothing matches before the items are
        // loaded.
        List<WorkStationItem> workStationItems = RedDotManager.getInstance().workStationItems.getValue();
        if (workStationItems == null || workStationItems.isEmpty()) {
            return null;
        }
        // The first item in list order wins. Each item's type must be non-null for the switch.
        // Matching is a plain prefix test, so with jump "a/b", the URL "a/b/c" matches but "x/a/b"
        // does not.
        for (WorkStationItem workStationItem : workStationItems) {
            switch (workStationItem.getType()) {
                case TYPE_RECORDING://录音整理
                case TYPE_ENTERPRISE_CREDIT://企业征信查询
                case TYPE_CORPORATE_EARNINGS://财报查询
                    if (url.startsWith(workStationItem.getJump())) {
                        // Prefers the share URL and falls back to the jump link when it is null or
                        // empty.
                        String str = workStationItem.getShareUrl();
                        if (TextUtils.isEmpty(str)) {
                            str = workStationItem.getJump();
                        }
                        return str;
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkStationItem that = (WorkStationItem) o;
        // Uses the getters, so titles filled from type are compared, and a null params array
        // equals an empty one.
        return !(!Objects.equals(this.getTitle(), that.getTitle())
                || !Objects.equals(this.getIntro(), that.getIntro())
                || !Objects.equals(this.getImg(), that.getImg())
                || !Objects.equals(this.getJump(), that.getJump())
                || !Objects.equals(this.getType(), that.getType())
                || !Arrays.equals(this.getParams(), that.getParams())
                || !Objects.equals(this.getShareUrl(), that.getShareUrl()));
    }

    @Override
    public int hashCode() {
        // Uses the same getters as equals so equal items hash alike. Arrays.hashCode hashes the
        // params by content, because Objects.hash would hash the array by identity.
        int result = Objects.hash(getTitle(), getIntro(), getImg(), getJump(), getType(), getShareUrl());
        result = 31 * result + Arrays.hashCode(getParams());
        return result;
    }
}
