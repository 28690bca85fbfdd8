/*
 * Stores recent search keys in shared preferences as one JSON array under "search_history".
 * loadHistory reads that array; if the stored text is an older plain string array, it converts it
 * to SearchKey objects and writes the converted form back. addHistory moves or inserts a key at
 * the front, dropping the oldest entry when the list is exactly ten long. clean stores an empty
 * string, which loadHistory reads as an empty list.
 */
package com.lantarix.news.search.history;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.util.SharedPrefsHelper;
import com.lantarix.news.util.json.GsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchHistory {

    public static List<SearchKey> loadHistory() {
        String json = SharedPrefsHelper.getInstance().getString("search_history", "");
        List<SearchKey> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Any parse failure here is treated as the older string-array format.
            list = new Gson().fromJson(json, new TypeToken<List<SearchKey>>() {
            }.getType());
        } catch (Exception e) {
            // Stored data is a plain word list: convert it and save it as a SearchKey list
            convertLegacyWords((List<String>) new GsonParser().parse(json, new TypeToken<List<String>>() {
                        }.getType())
                    , list);
            SharedPrefsHelper.getInstance().putString2("search_history", new Gson().toJson(list));
        }
        return list;
    }

    public static void addHistoryWord(String word) {
        addHistory(new SearchKey(word));
    }

    public static void addHistory(SearchKey key) {
        LinkedList<SearchKey> keyList = new LinkedList<>(loadHistory());
        // Keys match by word only, so a repeated search replaces the older entry; for example,
        // saving "a" over [b, a, c] gives [a, b, c].
        for (int i = 0; i < keyList.size(); i++) {
            if (TextUtils.equals(key.getWord(), keyList.get(i).getWord())) {
                keyList.remove(i);
                break;
            }
        }
        // Checked after the duplicate is removed, so searching again for a word already in a full
        // list drops nothing else.
        if (keyList.size() == 10) {
            keyList.removeLast();
        }
        keyList.addFirst(key);
        SharedPrefsHelper.getInstance().putString2("search_history", new Gson().toJson(keyList));
    }

    /**
     * Declared to throw so that it fits the mapping function type RxJava expects.
     */
    private static SearchKey newSearchKey(String word) throws Exception {
        return new SearchKey(0, 0L, word, 0);
    }

    public static void convertLegacyWords(List<String> keyWords, List<SearchKey> list) {
        // No scheduler is set, so the items are mapped and added on the calling thread and the
        // list is filled before dispose returns.
        Observable.fromIterable(keyWords)
                .map(SearchHistory::newSearchKey)
                .subscribe(list::add)
                .dispose();
    }

    public static void clean() {
        SharedPrefsHelper.getInstance().putString2("search_history", "");
    }
}
