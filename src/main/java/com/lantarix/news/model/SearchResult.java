/*
 * Holds the four lists a search response returns, which Gson fills from the news, authors,
 * newsflash and videos keys. Each getter replaces a null list with a new empty one and stores it,
 * so callers can add to or iterate the result without null checks. The emptiness helpers go
 * through those getters, so they also create the lists as a side effect.
 */
package com.lantarix.news.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 Model
 */

public class SearchResult {

    @SerializedName(value = "news")
    private List<News> articles;
    @SerializedName(value = "authors")
    private List<User> authors;
    @SerializedName(value = "newsflash")
    private List<News> flashNews;
    @SerializedName(value = "videos")
    private List<News> videos;

    @NonNull
    public List<User> getAuthors() {
        if (authors == null) {
            authors = new ArrayList<>();
        }
        return authors;
    }

    /**
     * Goes through getArticles, so a missing list counts as empty and is created and stored on the
     * spot.
     */
    public boolean newsIsEmpty() {
        return DeviceUtils.isEmpty(getArticles());
    }

    public boolean authorsIsEmpty() {
        return DeviceUtils.isEmpty(getAuthors());
    }

    public boolean videosIsEmpty() {
        return DeviceUtils.isEmpty(getVideos());
    }

    public List<News> getFlashNews() {
        if (flashNews == null) {
            flashNews = new ArrayList<>();
        }
        return flashNews;
    }

    public void setFlashNews(List<News> flashNews) {
        this.flashNews = flashNews;
    }

    public void setAuthors(List<User> authors) {
        this.authors = authors;
    }

    public List<News> getArticles() {
        if (articles == null) {
            articles = new ArrayList<>();
        }
        return articles;
    }

    public void setArticles(List<News> articles) {
        this.articles = articles;
    }

    public List<News> getVideos() {
        if (videos == null) {
            videos = new ArrayList<>();
        }
        return videos;
    }

    public void setVideos(List<News> videos) {
        this.videos = videos;
    }

    /**
     * Only articles, videos and authors are checked; a result that has nothing but newsflash
     * entries still returns true.
     */
    public boolean isEmpty() {
        return newsIsEmpty() && videosIsEmpty() && authorsIsEmpty();
    }
}
