/*
 * Bare host names, with no scheme or path, grouped into three four-entry lists, along with
 * switches for debugging and logging. MIS_HOST, which carries port 8092, is in all three lists.
 */
package com.lantarix.news.constant;

@Deprecated
public class ServerConfig {
    public static final String API_HOST = "api.news.example";
    public static final String DEVOPS_API_HOST = "devopsapi.news.example";
    /**
     * Same string as DEVOPS_API_HOST. DEVOPS_API2_HOST_ALT likewise equals DEVOPS_API2_HOST.
     */
    public static final String DEVOPS_API_HOST_ALT = "devopsapi.news.example";
    public static final String API2_HOST = "api2.news.example";
    public static final String DEVOPS_API2_HOST = "devopsapi2.news.example";
    public static final String DEVOPS_API2_HOST_ALT = "devopsapi2.news.example";
    public static final String APP_HOST = "app.news.example";
    public static final String TEST_APP_HOST = "test.app.news.example";
    public static final String MIS_HOST = "mis.rd.news.example:8092";

    public static final String[] RELEASE_HOSTS = {
            API_HOST,
            API2_HOST,
            APP_HOST,
            MIS_HOST,
    };

    public static final String[] DEVOPS_HOSTS = {
            DEVOPS_API_HOST,
            DEVOPS_API2_HOST,
            TEST_APP_HOST,
            MIS_HOST,
    };

    /**
     * Differs from DEVOPS_HOSTS only in its third entry, which is APP_HOST rather than
     * TEST_APP_HOST.
     */
    public static final String[] DEBUG_HOSTS = {
            DEVOPS_API_HOST,
            DEVOPS_API2_HOST,
            APP_HOST,
            MIS_HOST,
    };

    public static final char CHAR_1 = '1';
    public static final char CHAR_2 = '2';
    public static final char CHAR_3 = '3';
    public static final char CHAR_4 = '4';
    /**
     * Not final, so these can be reassigned at runtime, and readers see whatever value was last
     * written.
     */
    public static boolean IS_DEBUG = true;
    public static boolean ENABLE_LOG = true;
    public static boolean ENABLE_STRICT_MODE = false;


}
