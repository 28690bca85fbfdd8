/*
 * Pairs a gold balance with its list of income and spending entries, as Gson reads them.
 */
package com.lantarix.news.model;

import java.util.List;

/**
 * 金币余额及收支记录
 */
public class WealthHistory {

    private long gold;
    private List<WealthHistoryItem> list;

    public long getGold() {
        return gold;
    }

    public List<WealthHistoryItem> getList() {
        return list;
    }
}
