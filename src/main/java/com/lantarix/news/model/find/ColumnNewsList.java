/*
 * Holds one page of column articles for the discovery page as Gson reads it. lastId and flag come
 * back with the page, and each Info carries one article's title, author, images, read count and
 * target link. The list getter replaces a missing list with an empty one, so callers can iterate
 * without a null check.
 */
package com.lantarix.news.model.find;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发现页专栏文章列表, lastId 和 flag 用于翻页
 */
public class ColumnNewsList {

    @SerializedName("last_id")
    private String lastId;
    private int flag;
    private List<Info> list;

    public String getLastId() {
        return lastId;
    }

    public int getFlag() {
        return flag;
    }

    @NonNull
    public List<Info> getList() {
        // The new empty list is stored, so later calls return the same instance and items added to
        // it stay.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static class Info {
        private String nid;
        // 专栏作者 id
        private long uid;
        private String title;
        private String author;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("read_num")
        private long readNum;
        @SerializedName("go_url")
        private String goUrl;

        public String getNid() {
            return nid;
        }

        public long getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * The raw read count is not exposed; it goes to TimeFormatter.formatCountWithUnit with the
         * news_pv string resource as its unit.
         */
        public String getFormatReadNum() {
            return TimeFormatter.formatCountWithUnit(readNum, R.string.news_pv);
        }

        public String getGoUrl() {
            return goUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Info info = (Info) o;
            return uid == info.uid && readNum == info.readNum && Objects.equals(nid, info.nid)
                    && Objects.equals(title, info.title) && Objects.equals(author, info.author)
                    && Objects.equals(avatarUrl, info.avatarUrl) && Objects.equals(imgUrl, info.imgUrl)
                    && Objects.equals(goUrl, info.goUrl);
        }

        @Override
        public int hashCode() {
            // Hashes only nid, uid and title, all of which equals also compares, so two equal
            // items still hash alike.
            return Objects.hash(nid, uid, title);
        }
    }
}
