/*
 * Implements the cache in two tiers: a HashMap in memory in front of a private SharedPreferences
 * file. put stores the object in memory and writes its Gson JSON to preferences, with both key and
 * value encoded by Base64Util. get answers from memory when it can. Otherwise it reads and decodes
 * the stored string, parses it into the caller's Type, and copies a non-null result into memory.
 * Callbacks run synchronously, before get returns.
 */
package com.lantarix.news.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantarix.news.App;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.util.json.GsonParser;
import com.midenia.framework.util.security.Base64Util;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存管理
 */
@UiThread
public class CacheStore<T> implements Cache<T> {
    private static final String cacheName = "cache";

    @NonNull
    private final SharedPreferences sharedPreferences;

    /**
     * Keyed by the plain, unencoded key. Entries are added by put and by successful disk reads,
     * and nothing here removes them.
     */
    private final Map<String, Object> memoryCache = new HashMap<>();

    public CacheStore() {
        Context context = App.getContext();
        sharedPreferences = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }

    @Override
    public void put(@NonNull String key, Object data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        memoryCache.put(key, data);
        String value = new Gson().toJson(data);
        // 键和值均以Base64编码后写入
        getEditor().putString(Base64Util.encoding(key), Base64Util.encoding(value))
            .commit();
    }

    @Override
    public void get(@NonNull String key, Type type, Callback<T> callback) {
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.callback(null);
            }
            return;
        }

        // Because this uses containsKey, a key that was put with null data returns null from
        // memory without touching the disk.
        if (memoryCache.containsKey(key)) {
            Object cachedData = memoryCache.get(key);
            if (callback != null) {
                callback.callback((T)cachedData);
            }
            return;
        }

        // A missing entry reads as the empty default. What it then parses to is decided by
        // GsonParser.
        String cachedString = getPreferences().getString(Base64Util.encoding(key), "");
        String result = Base64Util.decode(cachedString);

        // 持久化的内容按请求的类型解析
        Object data;
        GsonParser parser = new GsonParser();
        data = parser.parse(result, type);

        // Null results are not kept in memory, so the next get for that key reads preferences
        // again.
        if (data != null) {
            memoryCache.put(key, data);
        }
        if (callback != null) {
            // The cast is unchecked, so the Type passed in must produce an instance of T.
            callback.callback((T)data);
        }
    }

    private SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
