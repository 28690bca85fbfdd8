/*
 * Holds fixed build settings as compile-time constants: a release, non-debug build, its version
 * name and code, application id, distribution channel, file provider authority, and the base URLs
 * for the API, web and mobile sites.
 */
package com.lantarix.app.news;

public final class BuildInfo {
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "xiaomi";
	public static final int VERSION_CODE = 2157;
	public static final String VERSION_NAME = "7.5.0";
	public static final String APPLICATION_ID = "com.app.lantarix";
	public static final String CHANNEL_PATH = "6/xiaomi";
	public static final String FILE_PROVIDER_AUTHORITY = "com.app.lantarix.fileprovider";
	public static final String EXTRA_SUFFIX = "";
	public static final String API_BASE_URL = "https://api.news.example/";
	public static final String NEWS_WEB_BASE_URL = "http://www.news.example/";
	public static final String MOBILE_BASE_URL = "https://m.news.example/";
	public static final int RESERVED_FLAG = 0;
}
