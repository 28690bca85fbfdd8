/*
 * Loads a channel's flash news feed page by page into ListViewModel's list through updateList. A
 * refresh sends no cursor. A next-page load sends the lastTime cursor from the previous response,
 * and is skipped when none is held. Every item received gets view type 13, the flash line and a
 * formatted date. It is flagged to show in full when its description measures five lines or fewer
 * at contentWidth.
 */
package com.lantarix.news.news.detail;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.News;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.util.AppInfo;
import com.lantarix.news.util.DateUtils;
import com.lantarix.news.util.DensityUtils;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.ViewUtils;
import com.lantarix.news.viewmodel.ListViewModel;

import java.util.List;

public class FlashNewsViewModel extends ListViewModel<News> {
    public final MutableLiveData<RespDataList<News>> flashResult = new MutableLiveData<>();
    /**
     * Defaults to 1. setChannelId returns this, so it can be chained before requestData.
     */
    private int channelId = 1;
    /**
     * A single TextView, created with the application context and never attached, reused for every
     * line measurement.
     */
    private final TextView measureView;
    private final int contentWidth;
    private String lastTime;

    public FlashNewsViewModel(@NonNull Application application) {
        super(application);

        measureView = new TextView(getApplication());
        // The measuring width: screen width less 63dp.
        contentWidth = AppInfo.getScreenWidth() - DensityUtils.dip2px(getApplication(), 63.0F);
    }

    public FlashNewsViewModel setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    public void requestData(boolean refresh) {
        // Without a cursor there is no next page to ask for, so only the content state is ended.
        if (!refresh && TextUtils.isEmpty(lastTime)) {
            setContentState(false);
            return;
        }
        String lastTime = refresh ? null : this.lastTime;
        // 1 when loading the next page
        int loadType = !refresh ? 1 : 0;

        api.getNewsList(loadType, channelId, lastTime, new ResponseCallback<RespDataList<News>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<News>> response) {
                setContentState(refresh);

                RespDataList<News> dataList = response.getData();
                if (dataList == null) {
                    // Null data goes through the failure path, which re-posts flashResult's
                    // current value.
                    onFailure(response.getCode(), response.getMessage());
                    return;
                }
                // Stored before the list update. An empty lastTime in a response blocks further
                // next-page loads until a refresh.
                FlashNewsViewModel.this.lastTime = dataList.getLastTime();
                List<News> list = dataList.getList();
                for (News news : list) {
                    news.setViewType(13);
                    news.setFlashLineShow(true);
                }
                setDates(list);
                setShowAllFlags(list);
                updateList(refresh, list);
            }

            @Override
            public void onFailure(int code, String message) {
                flashResult.setValue(flashResult.getValue());
                setContentState(refresh);
            }
        });
    }

    private void setShowAllFlags(@NonNull List<News> list) {
        for (News news : list) {
            int lines = ViewUtils.getLineCount2(measureView, contentWidth, news.getDescribe());
            // Example: a description measured at 6 lines gets showAll false, and one at 5 lines
            // gets true.
            news.setShowAll(lines <= 5);
        }
    }

    private void setDates(@NonNull List<News> list) {
        if (DeviceUtils.isEmpty(list)) {
            return;
        }

        long now = DateUtils.getNow().getTime();
        long yesterday = now - (1000 * 60 * 60 * 24);
        long startOfToday = DateUtils.getStartOfDay().getTime();
        for (News news : list) {
            // Publish times are in seconds and are scaled to milliseconds before being compared
            // with the clock values.
            long timeInMills = news.getPublishTime() * 1000L;
            if (timeInMills >= now) {
                news.setDate("" + DateUtils.formatTime(timeInMills, "yyyy-MM-dd"));
            } else if (timeInMills >= yesterday) {
                news.setDate("" + DateUtils.formatTime(timeInMills, "yyyy-MM-dd"));
            } else if (timeInMills >= startOfToday) {
                news.setDate(DateUtils.formatTime(timeInMills, "yyyy-MM-dd"));
            } else {
                news.setDate(DateUtils.formatTime(timeInMills, "yyyy-MM-dd"));
            }
        }
    }
}
