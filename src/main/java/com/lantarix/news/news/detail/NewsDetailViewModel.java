/*
 * Loads one article and its companion data for a detail screen and publishes each result through
 * the LiveData fields the UI observes. loadNews fetches the article and, on a valid response with
 * data, starts the related-news and share requests, publishes the article and reports a read.
 * loadTopNews runs only from a successful related-news response, so topNews fills only after both
 * earlier requests succeed. loadFailed turns true when the article request fails or returns
 * invalid data, while shareInfo is a plain field that readers must check after its request
 * completes.
 */
package com.lantarix.news.news.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.lib.share.ShareInfo;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.Share;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

/**
 * The api object used by every request below is inherited from BaseViewModel.
 */
public class NewsDetailViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<News> newsDetail = new MutableLiveData<>();
    public final MutableLiveData<List<News>> relatedNews = new MutableLiveData<>();
    public final MutableLiveData<News> topNews = new MutableLiveData<>();

    /**
     * Starts at false so observers get a definite value before any request. Nothing here sets it
     * back to false after a failure.
     */
    public final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);
    /**
     * Stays null until a share request succeeds with data, and each later success overwrites it.
     */
    public ShareInfo shareInfo;

    public NewsDetailViewModel(@NonNull Application app) {
        super(app);
    }

    public void loadNews(String newsId) {
        api.getArticle(newsId, new ResponseCallback<News>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<News> response) {
                if (response.isDataValid()) {
                    News news = response.getData();
                    // A valid response with null data returns silently: loadFailed stays false and
                    // no follow-up request starts.
                    if (news == null) {
                        return;
                    }
                    // The follow-up requests use the id from the returned article, not the newsId
                    // argument, and start before newsDetail is published.
                    loadRelatedNews(news.getId());
                    loadShareInfo(news.getId());
                    newsDetail.setValue(news);
                    // The article id is parsed as a long, so it must be numeric text. The 1 is
                    // passed through to reportRead unchanged.
                    reportNewsRead(Long.parseLong(news.getId()), 1);
                } else {
                    loadFailed.setValue(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                loadFailed.setValue(true);
            }
        });
    }

    public void loadRelatedNews(String newsId) {
        api.getRelatedNews(newsId, new ResponseCallback<List<News>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<List<News>> response) {
                if (response.isDataValid()) {
                    // There is no null check here, unlike the share request, so relatedNews can
                    // receive null from a valid response. Top news is requested only after this
                    // point.
                    relatedNews.setValue(response.getData());
                    loadTopNews();
                }
            }

            // Failures of the related, top, share and read requests change no LiveData.
            @Override
            public void onFailure(int errorCode, String error) {
            }
        });
    }

    public void loadTopNews() {
        api.getLatestNews(new ResponseCallback<News>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<News> response) {
                if (response.isDataValid()) {
                    topNews.setValue(response.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
            }
        });
    }

    public void loadShareInfo(String newsId) {
        api.getShareContent(newsId, new ResponseCallback<Share>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Share> response) {
                // Both checks are needed because createShareInfo is called on the data.
                if (response.isDataValid() && response.getData() != null) {
                    shareInfo = response.getData().createShareInfo();
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
            }
        });
    }


    /**
     * Fire-and-forget: both callbacks are empty, so the outcome is never seen by the UI.
     */
    public void reportNewsRead(long newsId, int i) {
        api.reportRead(newsId, i, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
            }

            @Override
            public void onFailure(int errorCode, String error) {

            }
        });
    }
}
