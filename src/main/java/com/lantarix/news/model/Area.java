/*
 * Models one node of a region tree read from JSON: a name and its child regions in sub, each of
 * them an Area too.
 */
package com.lantarix.news.model;

import java.util.List;

/**
 * 省市区, 由 assets/data.json 解析
 */
public class Area {

    private String name;
    private List<Area> sub;

    public String getName() {
        return name;
    }

    public List<Area> getSub() {
        return sub;
    }

    // 选择器显示的文字
    @Override
    public String toString() {
        return name;
    }
}
