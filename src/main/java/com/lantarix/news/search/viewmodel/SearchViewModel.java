/*
 * Holds the search screen's state: the result tabs, the current keyword, the saved history and the
 * latest all-sections search result. The constructor builds the tab list once, adding optional
 * tabs only when their app config switches are on, and SearchPagerAdapter pages over that list.
 * search saves the keyword to SearchHistory, clears searchResult, then requests results and
 * publishes them along with one flag per section. onSearchKeyClick either opens a topic detail
 * page or sets keyword and fires searchTriggered.
 */
package com.lantarix.news.search.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.model.News;
import com.lantarix.news.model.SearchResult;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.news.ui.TopicNewsDetailActivity;
import com.lantarix.news.search.history.SearchHistory;
import com.lantarix.news.search.ui.SearchResultAllFragment;
import com.lantarix.news.search.ui.SearchResultArticleFragment;
import com.lantarix.news.search.ui.SearchResultVideoFragment;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.lantarix.news.workstation.ui.UserListFragment;
import com.midenia.framework.ui.LJBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends BaseViewModel {

    /**
     * Pairs a tab title with its fragment; the pager reuses this one fragment instance for the
     * tab.
     */
    public static class ResultTab {
        public String title;
        public LJBaseFragment fragment;

        public ResultTab(String title, LJBaseFragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    public SearchViewModel(@NonNull Application application) {
        super(application);
        // tabs is declared further down, but field initializers run before the constructor body,
        // so the list already exists here. The order is all, article type 0, optional flash
        // (article type 1), optional video, then authors, so there are three to five tabs.
        tabs.add(new ResultTab("综合", createAllFragment()));
        tabs.add(new ResultTab("文章", createArticleFragment(0)));
        if (AppConfigManager.getInstance().getConfig().getNewsFlashSwitch().isEnable()) {
            tabs.add(new ResultTab("快报", createArticleFragment(1)));
        }
        if (AppConfigManager.getInstance().getConfig().getWhaleVideoSwitch().isEnable()) {
            tabs.add(new ResultTab("视频", createVideoFragment()));
        }

        tabs.add(new ResultTab("作者", createAuthorFragment()));
    }

    public LJBaseFragment createAllFragment() {
        return SearchResultAllFragment.newInstance();
    }

    public LJBaseFragment createArticleFragment(int type) {
        return SearchResultArticleFragment.newInstance(type);
    }

    public LJBaseFragment createVideoFragment() {
        return SearchResultVideoFragment.newInstance();
    }

    public LJBaseFragment createAuthorFragment() {
        return UserListFragment.newInstance(2);
    }

    public List<ResultTab> tabs = new ArrayList<>();


    public MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> hasArticles = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasVideos = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasFlashNews = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasAuthors = new MutableLiveData<>();

    public MutableLiveData<String> keyword = new MutableLiveData<>("");
    public MutableLiveData<List<SearchKey>> historyKeys = new MutableLiveData<>();

    /**
     * 搜索被触发时，会通过该LiveData发出事件
     */
    public MutableLiveData<Boolean> searchTriggered = new MutableLiveData<>(null);

    public void onSearchKeyClick(Context context, SearchKey key) {
        if (key.isShow()) {
            TopicNewsDetailActivity.start(context, key.getObjectId());
        } else {
            // The word is trimmed before it is published, so getWord must not return null here.
            keyword.setValue(key.getWord().trim());
            searchTriggered.setValue(true);
        }
    }

    /**
     * Null is ignored here; text that is empty after trimming is skipped by addToHistory, so "  "
     * is never saved.
     */
    public void saveKeyword(@Nullable String words) {
        if (words == null) {
            return;
        }
        addToHistory(words.trim());
    }

    public void loadHistory() {
        historyKeys.setValue(SearchHistory.loadHistory());
    }

    public void clearHistory() {
        // Publishes null rather than an empty list before the stored history is wiped.
        historyKeys.setValue(null);
        SearchHistory.clean();
    }

    private void addToHistory(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }

        SearchHistory.addHistoryWord(word);
    }

    public void reloadHistory() {
        historyKeys.setValue(SearchHistory.loadHistory());
    }

    public void search(String keyword) {
        saveKeyword(keyword);

        // Cleared before the request so observers do not keep showing the previous keyword's
        // result while waiting.
        searchResult.setValue(null);

        // Always asks for the first page, with zero cursor values.
        api.searchAll(0, keyword, 0L, 0L, new ResponseCallback<SearchResult>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<SearchResult> response) {
                // An invalid or empty response leaves searchResult null and the section flags
                // unchanged.
                if (!response.isDataValid() || response.getData() == null) {
                    return;
                }
                List<News> flashNews = response.getData().getFlashNews();
                // Items are changed in place, and the same list is stored back; getFlashNews must
                // not return null here.
                prepareFlashNews(flashNews);
                response.getData().setFlashNews(flashNews);

                // Each flag receives DeviceUtils.isEmpty of its section list. The flags are set
                // before searchResult, so result observers find them already updated.
                hasArticles.setValue(DeviceUtils.isEmpty(response.getData().getArticles()));
                hasVideos.setValue(DeviceUtils.isEmpty(response.getData().getVideos()));
                hasAuthors.setValue(DeviceUtils.isEmpty(response.getData().getAuthors()));
                hasFlashNews.setValue(DeviceUtils.isEmpty(response.getData().getFlashNews()));

                searchResult.setValue(response.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                hideContent();
            }
        });
    }

    /**
     * Every flash item is forced to view type 13 and time display type 1, fully expanded, with no
     * share data and an empty description.
     */
    private void prepareFlashNews(@NonNull List<News> data) {
        for (News item : data) {
            item.setViewType(13);
            item.setTimeDisplayType(1);
            item.setShowAll(true);
            item.setShare(null);
            item.setDescribe("");
        }
    }

}
