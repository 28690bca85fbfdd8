/*
 * Wraps a Gson-read list under the key list; getList never returns null, and subclasses add paging
 * cursors.
 */
package com.lantarix.news.model.response;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据: {"list": [...]}
 */
public class DataList<T> {

    private List<T> list;

    @NonNull
    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
