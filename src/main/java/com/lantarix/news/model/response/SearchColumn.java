/*
 * Holds one column of News search results with last_id and last_time cursors, kept as longs unlike
 * the strings of RespDataList.
 */
package com.lantarix.news.model.response;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果中的一栏新闻, lastId 和 lastTime 为翻页游标
 */
public class SearchColumn {

    @SerializedName("last_id")
    private long lastId;
    @SerializedName("last_time")
    private long lastTime;
    private List<News> list;

    public long getLastId() {
        return lastId;
    }

    public long getLastTime() {
        return lastTime;
    }

    @NonNull
    public List<News> getList() {
        // A missing list becomes a stored empty list, so getList never returns null and repeated
        // calls share it.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<News> list) {
        this.list = list;
    }
}
