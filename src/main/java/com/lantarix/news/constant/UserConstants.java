/*
 * User role, type, friend-status, gender and state codes, with three empty source-retained
 * annotations named for some of the groups. Several groups share numbers, so a value means
 * something only when read with its group.
 */
package com.lantarix.news.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserConstants {
    public static final int USER_ROLE_2 = 2;
    public static final int USER_ROLE_1 = 1;

    /**
     * -1 sits below the positive type codes 1 to 7, apart from them.
     */
    public static final int USER_TYPE_MINUS_1 = -1;
    public static final int USER_TYPE_1 = 1;
    public static final int USER_TYPE_2 = 2;
    public static final int USER_TYPE_3 = 3;
    public static final int USER_TYPE_4 = 4;
    public static final int USER_TYPE_5 = 5;
    public static final int USER_TYPE_6 = 6;
    public static final int USER_TYPE_7 = 7;
    /**
     * The friend statuses skip 3, so the value 3 matches no named status.
     */
    public static final int FRIEND_STATUS_0 = 0;
    public static final int FRIEND_STATUS_1 = 1;
    public static final int FRIEND_STATUS_2 = 2;
    public static final int FRIEND_STATUS_4 = 4;
    public static final int FRIEND_STATUS_5 = 5;
    /**
     * The ROLE_ values overlap with USER_ROLE_1 and USER_ROLE_2 (both 1 and 2 appear in each
     * group), so the two groups cannot be told apart by value alone.
     */
    public static final int ROLE_2 = 2;
    public static final int ROLE_MINUS_1 = -1;
    public static final int ROLE_0 = 0;
    public static final int ROLE_1 = 1;
    public static final int ROLE_3 = 3;
    public static final int GENDER_0 = 0;
    public static final int GENDER_1 = 1;
    public static final int GENDER_2 = 2;
    public static final int GENDER_3 = 3;
    public static final int STATE_0 = 0;
    public static final int STATE_3 = 3;
    /**
     * Belongs with GENDER_0 to GENDER_3 despite its position, so the gender codes run 0 to 4.
     */
    public static final int GENDER_4 = 4;
    /**
     * Declared as long, unlike the int codes, so it can be compared with long ids without a cast.
     */
    public static final long USER_ID_TWO = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserFriendStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserRole {
    }
}
