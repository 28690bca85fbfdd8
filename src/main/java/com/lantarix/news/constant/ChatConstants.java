/*
 * Two chat item view-type values, 10 and 20, with an empty source-only annotation named for them.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatConstants {

    public static final int CHAT_VIEW_TYPE_10 = 10;
    public static final int CHAT_VIEW_TYPE_20 = 20;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatItemViewType {
    }
}
