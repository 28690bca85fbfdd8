/*
 * Six view-type values, 1 through 6, with an empty source-retained annotation named for them.
 * Since numbering starts at 1, the value 0 matches none of them.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubionConstants {

    public static final int SUBION_VIEW_TYPE_1 = 1;
    public static final int SUBION_VIEW_TYPE_2 = 2;
    public static final int SUBION_VIEW_TYPE_3 = 3;
    public static final int SUBION_VIEW_TYPE_4 = 4;
    public static final int SUBION_VIEW_TYPE_5 = 5;
    public static final int SUBION_VIEW_TYPE_6 = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SubionViewType {
    }

}
