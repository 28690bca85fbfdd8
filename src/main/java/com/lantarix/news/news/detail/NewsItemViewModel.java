/*
 * Loads one news channel's feed, either by the set channel or by an explicit channel id, with
 * cursor paging on lastId and lastTime, and publishes it through newsResult. A refresh replaces
 * the kept news list and banners. A next page appends to the news list and reuses the banners from
 * the last refresh. Each response also updates the qingming config and the hot search keywords in
 * RedDotManager. setChannel must come before either loader, since both read the channel's
 * sub-channels and loadNews also reads its id.
 */
package com.lantarix.news.news.detail;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.lib.share.ShareInfo;
import com.lantarix.news.callback.Callback;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.main.AppConfigManager;
import com.lantarix.news.data.RedDotManager;
import com.lantarix.news.model.News;
import com.lantarix.news.model.NewsBanner;
import com.lantarix.news.model.NewsChannel;
import com.lantarix.news.model.Share;
import com.lantarix.news.model.SystemConfig;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespNewsList;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsItemViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> readyState = new MutableLiveData<>();
    /**
     * Must be set before loadNews or loadNewsByChannelId, both of which dereference it.
     */
    private NewsChannel channel;
    /**
     * Paging cursors from the last response. An empty lastId blocks next-page loads.
     */
    private String lastId;
    private String lastTime;
    /**
     * On refresh this becomes the response's own list object, so later pages are appended to that
     * same list.
     */
    private List<News> newsList;
    private List<NewsBanner> bannerList;

    public final MutableLiveData<RespNewsList> newsResult = new MutableLiveData<>();

    public NewsItemViewModel(@NonNull Application application) {
        super(application);
    }

    public void setChannel(NewsChannel channel) {
        this.channel = channel;
    }

    private void updateQingmingConfig(RespNewsList dataList) {
        // Copies the server's qingming mode into the config only when it is present and differs,
        // then sets grayMode to true. Example: config 0 and server 1 give value 1 and grayMode
        // true; server null or 0 changes nothing.
        SystemConfig.ConfigItem qingming = AppConfigManager.getInstance().getConfig().getQingming();
        Integer qingmingMode = dataList.getGlobalConfig().getQingmingMode();
        if (qingmingMode != null && qingmingMode.intValue() != qingming.getConfigValue()) {
            qingming.setConfigValue(dataList.getGlobalConfig().getQingmingMode());
            AppConfigManager.getInstance().grayMode.setValue(true);
        }
    }

    public void loadNews(boolean refresh) {
        if (!refresh && TextUtils.isEmpty(lastId)) {
            setContentState(false);
            return;
        }
        String lastId = refresh ? null : this.lastId;
        String lastTime = !refresh ? this.lastTime : null;
        // 1 when loading the next page
        int loadType = !refresh ? 1 : 0;

        api.fetchNewsWithTags(loadType, channel.getId(), lastId, lastTime, new ResponseCallback<RespNewsList>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespNewsList> response) {
                setContentState(refresh);

                RespNewsList dataList = response.getData();
                if (dataList == null) {
                    onFailure(response.getCode(), response.getMessage());
                    return;
                }

                updateQingmingConfig(dataList);
                RedDotManager.getInstance().keywords.setValue(dataList.getSearchHotKeywordList());

                List<News> list = dataList.getList();
                // Null and unrecognised items are dropped first, since the loop below calls
                // methods on every item.
                removeInvalidNews(list);
                for (News  news : list) {
                    news.setTimeDisplayType(0);
                    // Nested topic items get view type 1100, the same value AllTopicViewModel
                    // assigns.
                    for (News news1 : news.getTopicList()) {
                        news1.setViewType(1100);
                    }
                }

                if (refresh) {
                    bannerList = dataList.getBannerList();
                    newsList = list;
                } else {
                    // A next-page response has its banners replaced by those kept from the last
                    // refresh.
                    dataList.setBannerList(bannerList);
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    }
                    newsList.addAll(list);
                }

                NewsItemViewModel.this.lastId = dataList.getLastId();
                NewsItemViewModel.this.lastTime = dataList.getLastTime();
                // Sub-channels always come from the set channel, not from the response.
                dataList.setSubChannelList(channel.getSub());
                dataList.setList(newsList);
                newsResult.setValue(dataList);
                // true when this page, after filtering, is empty; false otherwise.
                reloadEvent.setValue(DeviceUtils.isEmpty(list));
            }

            @Override
            public void onFailure(int code, String message) {
                newsResult.setValue(newsResult.getValue());
                setContentState(refresh);
            }
        });
    }

    public void loadNewsByChannelId(boolean refresh, String channelIdStr) {
        if (!refresh && TextUtils.isEmpty(lastId)) {
            setContentState(false);
            return;
        }
        String lastId = refresh ? null : this.lastId;
        String lastTime = !refresh ? this.lastTime : null;
        // 1 when loading the next page
        int loadType = !refresh ? 1 : 0;

        // Long.parseLong throws NumberFormatException for a non-numeric id before any request is
        // sent.
        api.getChannelNews(loadType, Long.parseLong(channelIdStr), lastId, lastTime, new ResponseCallback<RespNewsList>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespNewsList> response) {
                setContentState(refresh);

                RespNewsList dataList = response.getData();
                if (dataList == null) {
                    onFailure(response.getCode(), response.getMessage());
                    return;
                }

                updateQingmingConfig(dataList);
                RedDotManager.getInstance().keywords.setValue(dataList.getSearchHotKeywordList());

                List<News> list = dataList.getList();
                removeInvalidNews(list);
                for (News  news : list) {
                    // Time display type 1 here, where loadNews uses 0.
                    news.setTimeDisplayType(1);
                }

                if (refresh) {
                    bannerList = dataList.getBannerList();
                    newsList = list;
                } else {
                    dataList.setBannerList(bannerList);
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    }
                    newsList.addAll(list);
                }

                NewsItemViewModel.this.lastId = dataList.getLastId();
                NewsItemViewModel.this.lastTime = dataList.getLastTime();
                dataList.setSubChannelList(channel.getSub());
                // Show-all flags are recomputed over the whole accumulated list on every page, not
                // only over the new items.
                setShowAllFlags(newsList);
                dataList.setList(newsList);
                newsResult.setValue(dataList);
                if (DeviceUtils.isEmpty(list)) {
                    // Unlike loadNews, this only ever sets reloadEvent to true.
                    reloadEvent.setValue(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                newsResult.setValue(newsResult.getValue());
                setContentState(refresh);
            }
        });
    }

    private void setShowAllFlags(@NonNull List<News> list) {
        // Measured at screen width less 41dp, with a new TextView for each item.
        int contentWidth = AppInfo.getScreenWidth() - DensityUtils.dip2px(getApplication(), 41.0F);
        for (News news : list) {
            int lines = ViewUtils.getLineCount2(new TextView(getApplication()), contentWidth, news.getDescribe());
            news.setShowAll(lines <= 5);
        }
    }

    private void removeInvalidNews(@NonNull List<News> list) {
        //移除无法识别的新闻类型
        Iterator<News> iterator = list.iterator();
        // Removing through the iterator avoids ConcurrentModificationException; the list passed in
        // must be mutable.
        while (iterator.hasNext()) {
            News news = iterator.next();
            if (news == null || !news.isValidNewsViewType()) {
                iterator.remove();
            }
        }
    }

    public void loadShareInfo(String id, Callback<ShareInfo> callback) {
        api.getShareInfo(id, new ResponseCallback<Share>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Share> response) {
                // The callback runs only on valid data; failures and invalid data never call it.
                if (!response.isDataValid() || response.getData() == null) {
                    return;
                }
                callback.callback(response.getData().createShareInfo());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void sendAction(long newsId, int action) {
        // Both outcomes of the report are ignored.
        api.reportNewsAction(newsId, action, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
