/*
 * Pages through the user's collected news and removes an item once the server confirms the cancel.
 * A refresh sends cursor 0, and a load-more sends the lastId remembered from the previous page and
 * appends the result. The content state is updated on every response, and only a failed refresh
 * offers a retry, which reruns the refresh.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespMyCollectedNewsList;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.List;

/**
 * 我收藏的新闻
 */
public class MyCollectedNewsViewModel extends BaseViewModel {
    // 收藏类型: 新闻
    private static final int COLLECT_TYPE_NEWS = 1;

    public final MutableLiveData<List<News>> newsListLiveData = new MutableLiveData<>();
    /**
     * Cursor from the last loaded page; 0 until the first successful load.
     */
    private long lastId;

    public MyCollectedNewsViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadNews(boolean refresh) {
        api.getCollectedNews(COLLECT_TYPE_NEWS, refresh ? 0 : lastId, refresh ? 0 : 1, new ResponseCallback<RespMyCollectedNewsList>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespMyCollectedNewsList> response) {
                // Called before the validity check, so the content state updates even when the
                // body is unusable.
                setContentState(refresh);
                if (!response.isDataValid()) {
                    return;
                }
                List<News> list = response.getData().getList();
                lastId = DeviceUtils.parseLong(response.getData().getLastId());
                if (!refresh) {
                    List<News> current = listOrEmpty(newsListLiveData);
                    current.addAll(list);
                    list = current;
                }
                newsListLiveData.setValue(list);
                // An empty page tells the list that there is nothing more to load.
                reloadEvent.setValue(DeviceUtils.isEmpty(response.getData().getList()));
            }

            @Override
            public void onFailure(int code, String message) {
                setContentState(refresh);
                // A failed load-more posts no retry, and the items already on screen stay.
                if (refresh) {
                    retryEvent.setValue(() -> loadNews(true));
                }
            }
        });
    }

    /**
     * 取消收藏, 成功后从列表移除
     */
    public void removeNews(News news) {
        api.cancelCollect(COLLECT_TYPE_NEWS, DeviceUtils.parseLong(news.getId()), 0, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                List<News> list = listOrEmpty(newsListLiveData);
                // remove depends on news being equal to an element of the current list; when none
                // matches, the list is republished unchanged.
                list.remove(news);
                newsListLiveData.setValue(list);
                ToastUtil.show(R.string.msg_collect_delete_success);
            }

            // On failure the item stays in the list and no toast is shown.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
