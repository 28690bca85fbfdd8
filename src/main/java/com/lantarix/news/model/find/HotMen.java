/*
 * Holds a hot column author on the discovery page, with id, nickname, avatar, article count,
 * follow flag and latest articles, as Gson reads them. is_focus is the only field with a setter,
 * so a follow action can update the object in place, and isAttention derives the button state from
 * it through DeviceUtils.isFalse.
 */
package com.lantarix.news.model.find;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import java.util.List;

/**
 * 发现页热门人物 (专栏作者) 及其最新文章
 */
public class HotMen {

    private long id;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("article_count")
    private String articleCount;
    @SerializedName("is_focus")
    private int isFocus;
    private List<Article> article;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * True while not followed, as Subscription.isAttention: the row then offers "关注".
     */
    public boolean isAttention() {
        return DeviceUtils.isFalse(isFocus);
    }

    public List<Article> getArticle() {
        return article;
    }

    public boolean isArticleValid(@Nullable Article article) {
        // A null article, or one whose title is null or empty, counts as invalid;
        // TextUtils.isEmpty covers both title cases.
        return article != null && !TextUtils.isEmpty(article.getTitle());
    }

    public static class Article {
        private String title;
        private String img;
        private String jump;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getJump() {
            return jump;
        }
    }
}
