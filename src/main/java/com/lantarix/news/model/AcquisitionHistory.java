/*
 * Data holder for one record of a type and a content string; only getters are declared.
 */
package com.lantarix.news.model;

/**
 * 人物的采访反馈记录
 */
public class AcquisitionHistory {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
