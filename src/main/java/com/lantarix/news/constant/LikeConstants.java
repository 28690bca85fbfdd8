/*
 * Like-state flags (0 for none, 1 for liked) and item types 0 to 3. The three empty
 * source-retained annotations are discarded when compiled, so nothing checks that values stay
 * within these ranges.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LikeConstants {
    public static final int LIKE_STATE_NONE = 0;
    public static final int LIKE_STATE_LIKED = 1;
    public static final int LIKE_ITEM_TYPE_0 = 0;
    public static final int LIKE_ITEM_TYPE_1 = 1;
    public static final int LIKE_ITEM_TYPE_2 = 2;
    public static final int LIKE_ITEM_TYPE_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsItemViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SnsItemViewType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LikeItemViewType {
    }
}
