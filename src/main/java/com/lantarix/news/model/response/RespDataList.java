/*
 * Extends DataList with the last_id and last_time cursors, both kept as strings;
 * RespChatRecordList and RespMyCollectedNewsList fix its type parameter.
 */
package com.lantarix.news.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 分页列表数据, lastId 和 lastTime 为下一页的游标
 */
public class RespDataList<T> extends DataList<T> {

    @SerializedName("last_id")
    private String lastId;
    @SerializedName("last_time")
    private String lastTime;

    public String getLastId() {
        return lastId;
    }

    public String getLastTime() {
        return lastTime;
    }
}
