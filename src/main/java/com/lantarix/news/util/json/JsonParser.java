package com.lantarix.news.util.json;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.List;

/**
 * json parser
 */
public interface JsonParser {
    <T> T parse(String data, @NonNull Type typeOfT);
    <T> List<T> parseList(String listData, @NonNull Type typeOfT);
}
