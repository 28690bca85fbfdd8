/*
 * Serves as the shared model for every kind of news item the server returns, from list rows and
 * detail pages to flashes, videos and topic groups. Server fields arrive through Gson, while
 * transient fields hold per-screen display state that Gson ignores. viewType chooses the list
 * layout and is checked against the TYPE_ constants, and the time getters turn publish_time
 * seconds into text. A Parcel carries the item as JSON plus the mute flag, so all other display
 * state is reset to its defaults on the receiving side.
 */
package com.lantarix.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.lanjing.lib.share.ShareInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 新闻 (列表项, 详情, 快讯, 视频, 话题)
 */
public class News implements Parcelable {

    public static final String CHANNEL_NAME_ALL = "全部快讯";
    public static final String CHANNEL_NAME_FINANCE = "财经快讯";

    // 列表布局类型, 见 NewsListFragment.getLayoutRes
    public static final int TYPE_SINGLE_IMAGE_LONG_TITLE = -2;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;
    public static final int TYPE_MULTI_IMAGE = 3;
    public static final int TYPE_AD_IMAGE = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_AD_VIDEO = 6;
    public static final int TYPE_COLUMN = 7;
    public static final int TYPE_AD_IMAGE_SCROLL = 8;
    public static final int TYPE_COLUMN_NEWS = 9;
    public static final int TYPE_WHALE_VIDEO = 10;
    public static final int TYPE_TOPICS = 11;
    public static final int TYPE_VIDEO_PREVIEW = 12;
    public static final int TYPE_FLASH = 13;
    /**
     * The single-topic value lies far outside the 1 to 13 range but still counts as a valid layout
     * in isValidNewsViewType.
     */
    public static final int TYPE_SINGLE_TOPIC = 1100;

    private String id;
    private String title;
    @SerializedName("desc")
    private String describe;
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("go_url")
    private String goUrl;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("img_urls")
    private List<String> imgUrls;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("video_url")
    private String videoUrl;
    private String duration;
    private long width;
    private long height;
    // 发布时间, 秒
    @SerializedName("publish_time")
    private long publishTime;
    private long pageviews;
    @SerializedName("read_num_show")
    private String readNumShow;
    @SerializedName("focus_num_show")
    private String focusNumShow;
    @SerializedName("plat_show")
    private String platShow;
    @SerializedName("tag_show")
    private String tagShow;
    private List<String> tags;
    @SerializedName("is_top")
    private int isTop;
    @SerializedName("is_title_red")
    private int isTitleRed;
    @SerializedName("is_introduce_red")
    private int isIntroduceRed;
    @SerializedName("is_focus")
    private int isFocus;
    @SerializedName("is_special")
    private int isSpecial;
    @SerializedName("is_host")
    private int isHost;
    private String author;
    @SerializedName("author_avatar")
    private String authorAvatar;
    @SerializedName("author_id")
    private long authorId;
    @SerializedName("flash_channel_id")
    private int flashChannelId;
    @SerializedName("topic_list")
    private List<News> topicList;
    private ShareInfo share;
    @SerializedName("news_share")
    private Share newsShare;

    // 以下为本地显示状态
    private transient int timeDisplayType;
    /**
     * Starts true, and because News has a no-argument constructor, Gson runs this initializer when
     * it builds an object, so deserialized items also show tags.
     */
    private transient boolean showTags = true;
    private transient boolean showAll;
    private transient boolean flashLineShow;
    /**
     * Transient like the other display flags, so it resets to false after parceling or a fresh
     * Gson parse.
     */
    private transient boolean hasHandleViewType;
    /**
     * Defaults to muted; it is the only display flag that writeToParcel carries across.
     */
    private transient boolean whaleVideoNoVolume = true;
    /**
     * Transient display string that, unlike the other local fields except showAll and showTags,
     * takes part in equals.
     */
    private transient String date;

    public News() {
    }

    /**
     * Because the item travels as JSON, every non-transient field is carried without changes to
     * this code.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            // Reads the JSON string first and the mute flag second, matching the order
            // writeToParcel uses; Gson fills the fields, and the stored flag then overwrites the
            // default.
            News news = new Gson().fromJson(in.readString(), News.class);
            // 视频的静音状态随之进入详情页
            news.whaleVideoNoVolume = in.readInt() != 0;
            return news;
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 是否为能够显示的布局类型
     */
    public boolean isValidNewsViewType() {
        // Whitelists the known layouts; values such as 0, 14 or any unlisted server value return
        // false.
        switch (viewType) {
            case TYPE_SINGLE_IMAGE_LONG_TITLE:
            case TYPE_TEXT:
            case TYPE_SINGLE_IMAGE:
            case TYPE_MULTI_IMAGE:
            case TYPE_AD_IMAGE:
            case TYPE_VIDEO:
            case TYPE_AD_VIDEO:
            case TYPE_COLUMN:
            case TYPE_AD_IMAGE_SCROLL:
            case TYPE_COLUMN_NEWS:
            case TYPE_WHALE_VIDEO:
            case TYPE_TOPICS:
            case TYPE_VIDEO_PREVIEW:
            case TYPE_FLASH:
            case TYPE_SINGLE_TOPIC:
                return true;
            default:
                return false;
        }
    }

    public boolean isAd() {
        // Three layouts count as ads: 4, 6 and 8.
        return viewType == TYPE_AD_IMAGE || viewType == TYPE_AD_VIDEO || viewType == TYPE_AD_IMAGE_SCROLL;
    }

    public boolean isAdSpecial() {
        // is_special is a raw int flag interpreted by DeviceUtils.isTrue; the same pattern backs
        // isTop, isHost and isAttention.
        return DeviceUtils.isTrue(isSpecial);
    }

    public boolean isColumnArticle() {
        return viewType == TYPE_COLUMN_NEWS;
    }

    public boolean isWhaleVideo() {
        return viewType == TYPE_WHALE_VIDEO;
    }

    public boolean isHost() {
        return DeviceUtils.isTrue(isHost);
    }

    public String getGoUrl() {
        return goUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @NonNull
    public List<String> getImgUrls() {
        // Replaces a missing img_urls with an empty list that is kept in the field, so callers can
        // read and extend it without null checks.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        return imgUrls;
    }

    /**
     * 单图布局的图片: 图片列表的第一张, 否则为 img_url
     */
    public String getSingleImageUrl() {
        // Calls getImgUrls first so that imgUrls is non-null for the get(0) that follows; an empty
        // list falls back to the single img_url.
        return getImgUrls().isEmpty() ? imgUrl : imgUrls.get(0);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDuration() {
        return duration;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setTimeDisplayType(int timeDisplayType) {
        this.timeDisplayType = timeDisplayType;
    }

    /**
     * 0: 相对时间 (如 "3分钟前"), 1: 日期时间
     */
    public String getDisplayTime() {
        // A zero or negative publish time means no time is shown.
        if (publishTime <= 0) {
            return "";
        }
        // Only type 1 switches to the month-day format; 0 and any other value use the relative
        // formatter.
        if (timeDisplayType == 1) {
            return formatTime("MM-dd HH:mm");
        }
        return TimeFormatter.formatUnixSeconds(publishTime);
    }

    public String getFlashDisplayTime() {
        // Flash rows always show hour and minute, with the same empty result for a missing time.
        return publishTime <= 0 ? "" : formatTime("HH:mm");
    }

    private String formatTime(String pattern) {
        // Converts seconds to milliseconds for Date and formats in the device's default time zone;
        // for example, 3600 seconds becomes Date(3600000). A new formatter is built on each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(publishTime * 1000));
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getPageviews() {
        return pageviews;
    }

    public String getReadNumShow() {
        return readNumShow;
    }

    public String getFocusNumShow() {
        return focusNumShow;
    }

    public String getPlatShow() {
        return platShow;
    }

    public String getTagShow() {
        return tagShow;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getIsTop() {
        return isTop;
    }

    public boolean isTop() {
        return DeviceUtils.isTrue(isTop);
    }

    public int getIsTitleRed() {
        return isTitleRed;
    }

    public int getIsIntroduceRed() {
        return isIntroduceRed;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isAttention() {
        return DeviceUtils.isTrue(isFocus);
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public long getAuthorId() {
        return authorId;
    }

    public int getFlashChannelId() {
        return flashChannelId;
    }

    /**
     * Nested News items for topic groups; as with getImgUrls, a missing list becomes an empty one
     * that is kept in the field.
     */
    @NonNull
    public List<News> getTopicList() {
        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        return topicList;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public Share getNewsShare() {
        return newsShare;
    }

    public boolean isShowTags() {
        return showTags;
    }

    public void setShowTags(boolean showTags) {
        this.showTags = showTags;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public boolean isFlashLineShow() {
        return flashLineShow;
    }

    public void setFlashLineShow(boolean flashLineShow) {
        this.flashLineShow = flashLineShow;
    }

    public boolean flashNewsContentIsShow() {
        // The body text is shown only when describe is neither null nor empty.
        return !TextUtils.isEmpty(describe);
    }

    public boolean flashNewsShareButtonIsShow() {
        // Requires a ShareInfo object whose own isValid check passes.
        return share != null && share.isValid();
    }

    public boolean isHasHandleViewType() {
        return hasHandleViewType;
    }

    public void setHasHandleViewType(boolean hasHandleViewType) {
        this.hasHandleViewType = hasHandleViewType;
    }

    public boolean isWhaleVideoNoVolume() {
        return whaleVideoNoVolume;
    }

    public void setWhaleVideoNoVolume(boolean whaleVideoNoVolume) {
        this.whaleVideoNoVolume = whaleVideoNoVolume;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        News news = (News) o;
        // Compares server fields together with the transient showAll, showTags and date, so
        // changing display state makes an otherwise identical item unequal.
        return viewType == news.viewType && publishTime == news.publishTime
                && pageviews == news.pageviews && isTop == news.isTop && isFocus == news.isFocus
                && showAll == news.showAll && showTags == news.showTags
                && Objects.equals(id, news.id) && Objects.equals(title, news.title)
                && Objects.equals(describe, news.describe) && Objects.equals(imgUrls, news.imgUrls)
                && Objects.equals(imgUrl, news.imgUrl) && Objects.equals(coverUrl, news.coverUrl)
                && Objects.equals(readNumShow, news.readNumShow) && Objects.equals(date, news.date);
    }

    @Override
    public int hashCode() {
        // Hashes only id, title, viewType and publishTime, all of which equals also compares, so
        // equal items share a hash.
        return Objects.hash(id, title, viewType, publishTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 以 JSON 传递, 本地显示状态中只有视频的静音状态随之传递
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips transient fields, so the JSON holds only server data; the mute flag is
        // written separately after it.
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(whaleVideoNoVolume ? 1 : 0);
    }
}
