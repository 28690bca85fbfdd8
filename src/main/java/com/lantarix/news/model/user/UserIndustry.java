/*
 * Holds an industry's id and name; being Serializable lets IndustryActivity pass lists of them in
 * Intent extras.
 */
package com.lantarix.news.model.user;

/**
 * 报道条线 (行业)
 */
public class UserIndustry implements java.io.Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
