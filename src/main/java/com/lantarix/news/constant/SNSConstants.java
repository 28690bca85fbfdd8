/*
 * Social-post type codes, negative result codes, repost text markers and the PostType enum, which
 * maps between int values and constants.
 */
package com.lantarix.news.constant;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SNSConstants {
    public static final int SNS_TYPE_0 = 0;
    public static final int SNS_TYPE_1 = 1;
    public static final int SNS_TYPE_2 = 2;
    public static final int SNS_TYPE_3 = 3;
    public static final int SNS_TYPE_20 = 20;
    public static final int SNS_TYPE_4 = 4;
    public static final int SNS_TYPE_5 = 5;
    public static final int SNS_TYPE_6 = 6;
    public static final int SNS_TYPE_7 = 7;
    public static final int SNS_TYPE_8 = 8;
    public static final int SNS_TYPE_9 = 9;
    public static final int SNS_TYPE_10 = 10;
    public static final int SNS_TYPE_11 = 11;
    public static final int SNS_CODE_MINUS_1 = -1;
    public static final int SNS_CODE_MINUS_2 = -2;
    public static final int SNS_CODE_MINUS_3 = -3;
    public static final int SNS_CODE_MINUS_4 = -4;
    public static final int SNS_CODE_MINUS_5 = -5;
    public static final int SNS_CODE_MINUS_6 = -6;
    /**
     * Literal marker text; FULLWIDTH_COLON holds the full-width colon character, not the ASCII
     * ":".
     */
    public static final String REPOST_PREFIX = "//@";
    public static final String FULLWIDTH_COLON = "：";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PostViewType {
    }

    /**
     * Each constant carries the int given in its declaration, so declaration order does not affect
     * the mapping.
     */
    public enum PostType {
        RECOMMEND(1),
        FRIEND(2),
        ;

        /**
         * Assigned only in the constructor and never written again in this code.
         */
        private int value;

        PostType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans values() in order and returns the first constant whose value is equal. For
         * example, get(2) gives FRIEND, while get(0) or get(3) gives null, so callers must check
         * for null.
         */
        @Nullable
        public static PostType get(int value) {
            for (PostType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
