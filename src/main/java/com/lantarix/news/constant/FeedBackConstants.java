/*
 * Five feedback type codes, numbered 1 through 5, with an empty source-retained annotation named
 * for them that has no effect at runtime.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedBackConstants {
    public static final int FEEDBACK_TYPE_1 = 1;
    public static final int FEEDBACK_TYPE_2 = 2;
    public static final int FEEDBACK_TYPE_3 = 3;
    public static final int FEEDBACK_TYPE_4 = 4;
    public static final int FEEDBACK_TYPE_5 = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackType {
    }
}
