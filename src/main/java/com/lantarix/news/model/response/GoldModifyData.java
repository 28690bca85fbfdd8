/*
 * Carries a payload of any type, read from the gold_modify key of a response.
 */
package com.lantarix.news.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 带金币变动信息的返回数据
 */
public class GoldModifyData<T> {

    @SerializedName("gold_modify")
    private T goldModify;

    public T getGoldModify() {
        return goldModify;
    }
}
