/*
 * Turns bracketed emoticon codes in text into image spans. The constructor scans the generated
 * drawable class once by reflection and maps each code to its drawable. parse then finds codes
 * with a regex and spans only the ones in that map, while getCodes and getIcon let an input panel
 * list the same set. One shared instance is built on the first getInstance call, so init just
 * forces that scan to happen early.
 */
package com.lantarix.news.view.emoticons;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lantarix.app.news.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoticon codes such as [smile] into images. A code names its image: [smile] shows the
 * drawable emoticon_smile. Codes without such a drawable stay as text.
 */
public class EmoticonParser {

    private static final String PREFIX = "emoticon_";
    /**
     * Only letters, digits and underscores may sit inside the brackets, so text like [big smile]
     * is never matched.
     */
    private static final Pattern CODE = Pattern.compile("\\[([A-Za-z0-9_]+)]");

    private static volatile EmoticonParser instance;

    private final Context context;
    /**
     * Code, brackets included, to drawable, in resource order.
     */
    private final Map<String, Integer> emoticons = new LinkedHashMap<>();

    private EmoticonParser(Context context) {
        // The application context lives as long as the app, so keeping it in the static instance
        // holds no screen alive.
        this.context = context.getApplicationContext();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith(PREFIX)) {
                try {
                    // Reads the static int field, so a field named emoticon_smile becomes key
                    // [smile] with that field's drawable id; the LinkedHashMap keeps the scan
                    // order.
                    emoticons.put("[" + field.getName().substring(PREFIX.length()) + "]", field.getInt(null));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    public static void init(@NonNull Context context) {
        getInstance(context);
    }

    public static EmoticonParser getInstance(@NonNull Context context) {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and only the first caller's context is used.
        if (instance == null) {
            synchronized (EmoticonParser.class) {
                if (instance == null) {
                    instance = new EmoticonParser(context);
                }
            }
        }
        return instance;
    }

    /**
     * The codes that have an image, in resource order.
     */
    public List<String> getCodes() {
        // A fresh copy, so later changes to the map never show through the returned list.
        return Collections.unmodifiableList(new ArrayList<>(emoticons.keySet()));
    }

    @DrawableRes
    public int getIcon(String code) {
        Integer res = emoticons.get(code);
        // 0 stands for no drawable; parse skips codes that give it.
        return res == null ? 0 : res;
    }

    public CharSequence parse(CharSequence text) {
        if (TextUtils.isEmpty(text) || emoticons.isEmpty()) {
            // Empty text, or no emoticons at all, returns the input object itself with no spans.
            return text;
        }
        // The builder holds the same characters as text, so match offsets taken from text fit it;
        // in "hi [smile]" the span covers indices 3 to 10.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            int res = getIcon(matcher.group());
            if (res != 0) {
                builder.setSpan(new EmoticonSpan(context, res, DynamicDrawableSpan.ALIGN_BASELINE),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
