/*
 * Carries the tip text the server sends back after a gold change.
 */
package com.lantarix.news.model;

/**
 * 金币变动结果, tips 为提示文字
 */
public class GoldModify {

    private String tips;

    public String getTips() {
        return tips;
    }
}
