/*
 * Deserializes a JSON string into the requested type with a new Gson per call, returning null for
 * empty input or for any exception Gson throws.
 */
package com.lantarix.news.util.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonParser implements JsonParser {

    @Override
    @Nullable
    public <T> T parse(String data, @NonNull Type typeOfT) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        T t = null;
        Gson gson = createGson();
        try {
            t = gson.fromJson(data, typeOfT);
        } catch (Exception e) {
            return null;
        }
        return t;
    }

    @Override
    @Deprecated
    @Nullable
    public <T> List<T> parseList(String data, @NonNull final Type typeOfT) {
        // The same type goes straight to parse, so typeOfT must describe the whole list type, not
        // the element type.
        return parse(data, typeOfT);
    }

    private Gson createGson() {
        return new Gson();
    }
}
