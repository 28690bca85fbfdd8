/*
 * Holds the state of a column detail screen: the column itself, its article count and two
 * independently paged article lists, newer and older, each with its own cursor and no-more flag.
 * loadArticles requests a page and remembers the returned last id as the next cursor for that
 * direction. It then hands the list to updateArticleList, which either replaces or appends to the
 * matching LiveData. loadColumn and uploadBackground fetch and modify the column object, toggling
 * the content and loading state inherited from BaseViewModel.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.model.Column;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespColumnArticleList;
import com.lantarix.news.model.response.RespUploadImage;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.statistics.UserAction;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.AuthorFollowViewModel;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class ColumnDetailViewModel extends BaseViewModel {

    public final MutableLiveData<Column> column = new MutableLiveData<>();
    public final MutableLiveData<String> articleCount = new MutableLiveData<>();
    public final MutableLiveData<List<News>> latestArticles = new MutableLiveData<>();
    public final MutableLiveData<List<News>> olderArticles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noMoreLatest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noMoreOlder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();

    // 分页参数
    private String newerCursor;
    private String olderCursor;

    /**
     * An AuthorFollowViewModel created with the same Application and exposed through
     * getRepository; this class makes no calls on it itself.
     */
    private AuthorFollowViewModel repository;

    public AuthorFollowViewModel getRepository() {
        return repository;
    }

    public ColumnDetailViewModel(@NonNull Application application) {
        super(application);
        repository = new AuthorFollowViewModel(application);
    }

    public void loadArticles(long columnId, boolean isNewer, boolean isRefresh) {
        // Sort 1 asks for newer articles and sort 2 for older ones; page is 0 on a refresh and 1
        // otherwise.
        int sort = isNewer ? 1 : 2;
        int page = isRefresh ? 0 : 1;

        String cursor = isNewer ? newerCursor : olderCursor;
        // A refresh ignores the stored cursor and sends an empty one. For example,
        // loadArticles(id, false, false) after a page whose last id was X sends sort 2, page 1 and
        // cursor X, while loadArticles(id, false, true) sends sort 2, page 0 and an empty cursor.
        cursor = isRefresh ? "" : cursor;

        api.getColumnArticles(columnId, sort, page, cursor, new ResponseCallback<RespColumnArticleList>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespColumnArticleList> response) {
                RespColumnArticleList respColumnArticleList = response.getData();

                if (respColumnArticleList == null) {
                    // Missing data is handled as a failure by calling this callback's own
                    // onFailure, which clears the loading flag and updates the content state;
                    // setContentState then runs a second time.
                    onFailure(response.getCode(), response.getMessage());
                    setContentState(isRefresh);
                    return;
                }

                if (isNewer) {
                    newerCursor = respColumnArticleList.getLastId();
                    if (isRefresh)
                        articleCount.setValue(String.valueOf(respColumnArticleList.getCount()));
                    updateArticleList(isRefresh, latestArticles, respColumnArticleList.getList());
                    setContentState(isRefresh);
                    // 如果没有更多
                    if (DeviceUtils.isEmpty(respColumnArticleList.getList()))
                        noMoreLatest.setValue(true);
                } else {
                    olderCursor = respColumnArticleList.getLastId();
                    updateArticleList(isRefresh, olderArticles, respColumnArticleList.getList());
                    setContentState(isRefresh);
                    // 如果没有更多
                    if (DeviceUtils.isEmpty(respColumnArticleList.getList()))
                        noMoreOlder.setValue(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                finishLoading(isNewer);
                setContentState(isRefresh);
            }
        });
    }

    /**
     * Newer-direction requests end isRefreshing, and older-direction requests end isLoadingMore.
     */
    private void finishLoading(boolean isNewer) {
        if (isNewer) {
            isRefreshing.setValue(false);
        } else {
            isLoadingMore.setValue(false);
        }
    }

    // 更新文章数据
    private void updateArticleList(boolean isRefresh, @NonNull MutableLiveData<List<News>> articleList, @NonNull List<News> newsList) {
        // 设置新闻的可见状态
        for (News news : newsList) {
            // Every incoming item is marked before it reaches observers: tags hidden and view type
            // 2.
            news.setShowTags(false);
            news.setViewType(2);
        }

        if (isRefresh) {
            articleList.setValue(newsList);
        } else {
            // Appending adds the new items to the list that listOrEmpty returns for the current
            // value, then sets it again so observers are notified of the grown list.
            List<News> tempNewsList = listOrEmpty(articleList);
            tempNewsList.addAll(newsList);
            articleList.setValue(tempNewsList);
        }
    }

    /**
     * 加载栏目
     */
    public void loadColumn(long columnId) {
        api.getColumnDetail(columnId, new ResponseCallback<Column>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Column> response) {
                // The data is stored as returned, which may be null; hideContent runs on both
                // success and failure.
                column.setValue(response.getData());
                hideContent();
            }

            @Override
            public void onFailure(int code, String message) {
                hideContent();
            }
        });
    }

    /**
     * 更新栏目背景
     */
    public void uploadBackground(Uri avatarUri) {
        showLoading();

        api.uploadFile(avatarUri.getPath(), new ResponseCallback<RespUploadImage>() {

            @Override
            public void onSuccess(@NonNull HttpResponse<RespUploadImage> response) {
                UserAction.QIANHE_COLUMN_BACKGROUND.commit();
                Column column = ColumnDetailViewModel.this.column.getValue();
                if (column != null) {
                    // The stored background becomes the local path of the picked file, not a value
                    // from the upload response. The same Column object is set again because
                    // mutating it alone would not notify LiveData observers.
                    column.setBgImage(avatarUri.getPath());
                    ColumnDetailViewModel.this.column.setValue(column);
                }

                hideLoading();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }
}
