/*
 * Model of one search keyword, with an id, an object id, the word text and an integer type. The
 * type gives both the label from getTypeName and whether isShow is true.
 */
package com.lantarix.news.model.find;

import com.google.gson.annotations.SerializedName;

public class SearchKey {
    @SerializedName("id")
    private int id;
    @SerializedName("object_id")
    private long objectId;
    @SerializedName("word")
    private String word;

    @SerializedName("word_type")
    private int wordType;

    /**
     * The explicit zeros match Java's field defaults.
     */
    public SearchKey(String word) {
        this.word = word;
        id = 0;
        objectId = 0;
        wordType = 0;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    /**
     * wordType 1 gives "话题" and 2 gives "话题2". Any other value, including 0, gives "".
     */
    public String getTypeName() {
        String title = "";
        switch (getWordType()) {
            case 1:
                title = "话题";
                break;
            case 2:
                title = "话题2";
                break;
        }
        return title;
    }

    /**
     * Any positive type counts as shown, so wordType 3 shows while getTypeName returns "".
     */
    public boolean isShow() {
        return getWordType() > 0;
    }

    public SearchKey(String word, int wordType) {
        this.word = word;
        this.wordType = wordType;
    }

    public SearchKey() {
    }

    public SearchKey(int id, long objectId, String word, int wordType) {
        this.id = id;
        this.objectId = objectId;
        this.word = word;
        this.wordType = wordType;
    }
}
