/*
 * Holds one gold change entry as read by Gson, with value equality over all four fields.
 */
package com.lantarix.news.model;

import java.util.Objects;

/**
 * 一条金币收支记录, affect 为变动数 (负数为支出)
 */
public class WealthHistoryItem {

    private long id;
    private String intro;
    private long affect;
    // 秒
    private long time;

    public long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public long getAffect() {
        return affect;
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WealthHistoryItem that = (WealthHistoryItem) o;
        // Compares id, amount, time and intro, the same fields hashCode mixes, so equal entries
        // hash alike; intro may be null on both sides.
        return id == that.id && affect == that.affect && time == that.time
                && Objects.equals(intro, that.intro);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, intro, affect, time);
    }
}
