/*
 * Loads a paged news list for a channel into newsList, using lastId and lastTime from each
 * response as the cursor for the next page. refresh clears the cursor and the list before asking
 * for the first page. loadMore stops early, only updating the content state, when no cursor has
 * been received yet. loadNews and loadNewsWithViewType share this flow but call different
 * endpoints; the second also marks every item with view type 13 and works out whether its
 * description fits in five lines.
 */
package com.lantarix.news.search.viewmodel;

import android.app.Application;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

public class NewsListViewModel extends BaseViewModel {

    /**
     * Cursor from the last response; lastTime 0 means no page has arrived since the last refresh,
     * so a next-page request has nothing to continue from.
     */
    private long lastId = 0;
    private long lastTime = 0;


    public MutableLiveData<List<News>> newsList = new MutableLiveData<>();

    public NewsListViewModel(@NonNull Application application) {
        super(application);
    }


    public void refresh(String channel) {
        loadNews(channel, true);
    }

    public void loadMore(String channel) {
        loadNews(channel, false);
    }

    public void loadNews(String channel, boolean refresh) {
        if (refresh) {
            lastId = 0;
            lastTime = 0;
            // With lastTime back at 0, any loadMore call made before this request answers returns
            // at once instead of reusing the old cursor.
            newsList.setValue(null);
        } else {
            if (lastTime == 0) {
                setContentState(false);
                return;
            }
        }

        // The first argument is 0 for a first page and 1 for a next page.
        api.getNewsByTopic(refresh ? 0 : 1, channel, lastId, lastTime, new ResponseCallback<RespDataList<News>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<News>> response) {
                // The content state is updated before the data is checked, so it changes even when
                // the response then turns out to be invalid.
                setContentState(refresh);
                if (response.isDataValid()) {
                    RespDataList<News> data = response.getData();
                    if (data == null) {
                        onFailure(response.getCode(), response.getMessage());
                        setContentState(refresh);
                        return;
                    }
                    // The server must send the id and time as decimal text; Long.parseLong throws
                    // on null or non-numeric values.
                    lastId = Long.parseLong(data.getLastId());
                    lastTime = Long.parseLong(data.getLastTime());
                    boolean isEmpty = false;
                    if (refresh) {
                        newsList.setValue(data.getList());
                    } else {
                        if (DeviceUtils.isNotEmpty(data.getList())) {
                            // The page is appended to the current list and that same instance is
                            // set again so observers are notified; if no list has been published
                            // yet, the page is dropped.
                            if (newsList.getValue() != null) {
                                newsList.getValue().addAll(data.getList());
                                newsList.setValue(newsList.getValue());
                            }
                        } else {
                            isEmpty = true;
                        }
                    }

                    // True only when a next page came back empty; a refresh always posts false.
                    reloadEvent.setValue(isEmpty);

                } else {
                    onFailure(response.getCode(), response.getMessage());
                    setContentState(refresh);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                setContentState(refresh);
            }
        });
    }

    public void loadNewsWithViewType(String channel, boolean refresh) {
        if (refresh) {
            lastId = 0;
            lastTime = 0;
            newsList.setValue(null);
        } else {
            if (lastTime == 0) {
                setContentState(false);
                return;
            }
        }
        api.getRecommendNews(refresh ? 0 : 1, channel, lastId, lastTime, new ResponseCallback<RespDataList<News>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<News>> response) {
                setContentState(refresh);
                if (response.isDataValid()) {
                    RespDataList<News> data = response.getData();
                    if (data == null) {
                        onFailure(response.getCode(), response.getMessage());
                        setContentState(refresh);
                        return;
                    }
                    // Same cursor update as in loadNews, done before the items are marked and
                    // measured.
                    lastId = Long.parseLong(data.getLastId());
                    lastTime = Long.parseLong(data.getLastTime());

                    for (News item:  data.getList()) {
                        item.setViewType(13);
                    }

                    //布局类型为 13 的 新闻数据列表
                    computeShowAll(data.getList());

                    boolean isEmpty = false;
                    if (refresh) {
                        newsList.setValue(data.getList());
                    } else {
                        if (DeviceUtils.isNotEmpty(data.getList())) {
                            if (newsList.getValue() != null) {
                                newsList.getValue().addAll(data.getList());
                                newsList.setValue(newsList.getValue());
                            }
                        } else {
                            isEmpty = true;
                        }
                    }

                    reloadEvent.setValue(isEmpty);

                } else {
                    onFailure(response.getCode(), response.getMessage());
                    setContentState(refresh);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                setContentState(refresh);
            }
        });
    }

    private void computeShowAll(@NonNull List<News> data) {
        // Width available for the description: the screen width less 41dp in pixels; for example,
        // a 1080px screen at density 3 leaves about 957px.
        int maxWidth = AppInfo.getScreenWidth() - DensityUtils.dip2px(getApplication(), 41.0F);
        for (News item : data) {
            // Each item is measured with a fresh TextView at that width, and showAll is true when
            // the description needs five lines or fewer.
            boolean showAll = ViewUtils.getLineCount2(new TextView(getApplication()), maxWidth, item.getDescribe()) <= 5;
            item.setShowAll(showAll);
        }
    }
}
