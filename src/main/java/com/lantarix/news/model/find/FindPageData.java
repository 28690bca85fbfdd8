/*
 * Gson model of the find page response, with six sections each bound to a JSON key. Four list
 * getters (hot_men, hot_news, search_words, water_news) replace a null field with a new ArrayList
 * and store it, so items a caller adds are kept. The search-key list and the column news object
 * are returned as they are and may be null.
 */
package com.lantarix.news.model.find;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FindPageData {

    @SerializedName("hot_men")
    private List<HotMen> hotMenList;

    @SerializedName("hot_news")
    private List<FindNews> findNewsList;

    @SerializedName("search_words")
    private List<String> searchWordList;

    /**
     * Holds SearchKey entries; its getter does no null replacement, so callers must check for
     * null.
     */
    @SerializedName("hot_word_list")
    private List<SearchKey> mSearchKeyList;

    @SerializedName("column_news")
    private ColumnNewsList columnNewsList;

    /**
     * Uses the same FindNews type as hot_news but is read from a separate key.
     */
    @SerializedName("water_news")
    private List<FindNews> waterNewsList;

    /**
     * No default is made here, unlike the list getters.
     */
    @Nullable
    public ColumnNewsList getColumnNewsList() {
        return columnNewsList;
    }

    public void setColumnNewsList(ColumnNewsList columnNewsList) {
        this.columnNewsList = columnNewsList;
    }

    public List<SearchKey> getSearchKeyList() {
        return mSearchKeyList;
    }

    public void setSearchKeyList(List<SearchKey> mSearchKeyList) {
        this.mSearchKeyList = mSearchKeyList;
    }

    @NonNull
    public List<HotMen> getHotMenList() {
        // Stores the new list so that later calls return the same instance that callers may have
        // filled.
        if (hotMenList == null) {
            hotMenList = new ArrayList<>();
        }
        return hotMenList;
    }

    public void setHotMenList(List<HotMen> hotMenList) {
        this.hotMenList = hotMenList;
    }

    @NonNull
    public List<FindNews> getFindNewsList() {
        if (findNewsList == null) {
            findNewsList = new ArrayList<>();
        }
        return findNewsList;
    }

    public void setFindNewsList(List<FindNews> findNewsList) {
        this.findNewsList = findNewsList;
    }

    @NonNull
    public List<String> getSearchWordList() {
        if (searchWordList == null) {
            searchWordList = new ArrayList<>();
        }
        return searchWordList;
    }

    public void setSearchWordList(List<String> searchWordList) {
        this.searchWordList = searchWordList;
    }

    @NonNull
    public List<FindNews> getWaterNewsList() {
        if (waterNewsList == null) {
            waterNewsList = new ArrayList<>();
        }
        return waterNewsList;
    }

    public void setWaterNewsList(List<FindNews> waterNewsList) {
        this.waterNewsList = waterNewsList;
    }
}
