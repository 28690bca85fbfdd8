/*
 * Adds a last_id cursor and a total article count to a DataList of News, without the last_time
 * cursor of RespDataList.
 */
package com.lantarix.news.model.response;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.News;

/**
 * 专栏文章列表, count 为文章总数
 */
public class RespColumnArticleList extends DataList<News> {

    @SerializedName("last_id")
    private String lastId;
    private long count;

    public String getLastId() {
        return lastId;
    }

    public long getCount() {
        return count;
    }
}
