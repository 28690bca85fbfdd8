package com.lantarix.news.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lantarix.news.App;

/**
 * shared preference data utility.
 * <p>
 * Example:
 * <pre>
 *  // get default instance with default prefs name.
 *  SharedPrefsHelper stringUtils = SharedPrefsHelper.getInstance();
 *
 *  String value = stringUtils.getString( key );
 *  boolean result = stringUtils.putString2( key, value );
 *  // do with onSuccess or onError.
 *
 *  int value2 = stringUtils.getInt( key2, defaultValue );
 *  // ...
 * </pre>
 */
public class SharedPrefsHelper {

    /**
     * volatile so a thread passing the unsynchronised null check sees a fully constructed
     * instance.
     */
    private static volatile SharedPrefsHelper sInstance;

    private static final String DEFAULT_PREFS_NAME = "lantarix";

    /**
     * These strings are the stored key names; renaming one leaves earlier saved values
     * unreachable.
     */
    public static final String KEY_PUBLISH_CACHE_CONTENT = "publish_cache_content";
    public static final String KEY_PUBLISH_CACHE_IMAGE = "publish_cache_image";
    public static final String KEY_SHOW_GUIDE = "showGuide";
    public static final String KEY_SHOW_SECRETARY_IN_MESSAGE_CENTER =
            "showSecretaryInMessageCenter";
    public static final String KEY_SEARCH_HISTORY = "search_history";
    public static final String KEY_AD_HOME_POP_URL = "adHomePopUrl";
    public static final String KEY_AD_HOME_POP_LAST_TIME = "adHomePopLastTime";
    public static final String KEY_AD_SPLASH_URL = "adSplashUrl";
    public static final String KEY_AD_SPLASH_LAST_TIME = "adSplashLastTime";
    public static final String KEY_AD_SPLASH_FILE = "adSplashFile";
    public static final String KEY_API_PARAM_CUID = "apiParamCUID";
    public static final String KEY_SYSTEM_CONFIG_LAST_TIME = "systemConfigLastTime";
    public static final String KEY_CHECK_VERSION_LAST_TIME = "checkVersionLastTime";
    public static final String KEY_AGREED_TO_TOS = "agreedToTOS";
    public static final String KEY_NEWS_DETAIL_FONT_SIZE = "newsDetailFontSize";
    public static final String KEY_APP_BRIGHTNESS = "appBrightness";


    private Context context;
    private String prefsName;
    private int mode;

    /**
     * Private, so the default-named file is reached only through getInstance. The public
     * constructors make independent helpers over other files or modes.
     */
    private SharedPrefsHelper(@NonNull Context context) {
        this(context, DEFAULT_PREFS_NAME);
    }

    public SharedPrefsHelper(@NonNull Context context, String prefsName) {
        this(context, prefsName, Context.MODE_PRIVATE);
    }

    public SharedPrefsHelper(@NonNull Context context, String prefsName, int mode) {
        // Holds the application context so a helper never keeps an Activity alive.
        this.context = context.getApplicationContext();
        this.prefsName = prefsName;
        this.mode = mode;
    }

    /**
     * get default instance with default DEFAULT_PREFS_NAME.
     *
     * @return SharedPrefsHelper.
     */
    public static SharedPrefsHelper getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still missing.
        if (sInstance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (sInstance == null) {
                    sInstance = new SharedPrefsHelper(App.getContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 清空数据
     */
    private void clear() {
        // apply writes asynchronously, unlike the put*2 methods, which commit synchronously.
        getPrefs().edit().clear().apply();
    }

    /**
     * 读取String类型值.
     *
     * @param key key will get.
     * @return if not exist, return default "".
     */
    @NonNull
    public String getString(String key) {
        // The null guard keeps the @NonNull contract. A missing key reads as "".
        String value = getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * 读取String类型值.
     *
     * @param key          key will get.
     * @param defaultValue default value while not exist. May return null.
     * @return value in prefs, or defaultValue.
     */
    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * 存储String类型值.使用{@link SharedPreferences.Editor#commit()}来保存.
     * 一般用于执行结果的分析处理.
     *
     * @param key   key will put.
     * @param value value will put.
     * @return akin {@link #putLong2(String, long)}.
     */
    public boolean putString2(String key, String value) {
        // commit blocks the caller until written and returns false if the write failed. A null
        // value removes the key.
        return getEditor().putString(key, value).commit();
    }

    /**
     * 读取int类型值.
     *
     * @param key          key will get.
     * @param defaultValue default value while not exist.
     * @return value in prefs, or defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        // Throws ClassCastException if the key holds a value of another type; the same rule holds
        // for the other getters.
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * 存储int类型值.使用{@link SharedPreferences.Editor#commit()}来保存.
     * 一般用于执行结果的分析处理.
     *
     * @param key   key will put.
     * @param value value will put.
     * @return akin {@link #putLong2(String, long)}.
     */
    public boolean putInt2(String key, int value) {
        return getEditor().putInt(key, value).commit();
    }

    /**
     * 读取long类型值.
     *
     * @param key          key will get.
     * @param defaultValue default value while not exist.
     * @return value in prefs, or defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * 存储long类型值.使用{@link SharedPreferences.Editor#commit()}来保存.
     * 一般用于执行结果的分析处理.
     *
     * @param key   key will put.
     * @param value value will put.
     * @return true if the value was successfully written.
     */
    public boolean putLong2(String key, long value) {
        return getEditor().putLong(key, value).commit();
    }

    /**
     * 读取float类型值.
     *
     * @param key          key will get.
     * @param defaultValue default value while not exist.
     * @return value in prefs, or defaultValue.
     */
    public float getFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    /**
     * 存储float类型值.使用{@link SharedPreferences.Editor#commit()}来保存.
     * 一般用于执行结果的分析处理.
     *
     * @param key   key will put.
     * @param value value will put.
     * @return akin{@link #putLong2(String, long)}.
     */
    public boolean putFloat2(String key, float value) {
        return getEditor().putFloat(key, value).commit();
    }

    /**
     * 读取boolean类型值.
     *
     * @param key          key will get.
     * @param defaultValue default value while not exist.
     * @return value in prefs, or defaultValue.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * 存储boolean类型值.使用{@link SharedPreferences.Editor#commit()}来保存.
     * 一般用于执行结果的分析处理.
     *
     * @param key   key will put.
     * @param value value will put.
     * @return akin {@link #putLong2(String, long)}.
     */
    public boolean putBoolean2(String key, boolean value) {
        return getEditor().putBoolean(key, value).commit();
    }

    // 根据[prefsName],[mode]获取SharedPreferences
    private SharedPreferences getPrefs() {
        // Called on every access. The framework caches SharedPreferences per name, so repeated
        // calls reuse one instance.
        return context.getSharedPreferences(prefsName, mode);
    }

    private SharedPreferences.Editor getEditor() {
        // Each call gives a fresh editor, so every put*2 commits on its own.
        return getPrefs().edit();
    }
}
