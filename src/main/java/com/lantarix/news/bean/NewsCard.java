/*
 * Snapshot of a share poster's text, copied from a ShareInfo at construction. The fields are final
 * and are never reassigned.
 */
package com.lantarix.news.bean;

import com.app.lanjing.lib.share.ShareInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 分享海报 (新闻卡片) 上显示的内容
 */
public class NewsCard {

    private final String title;
    private final String content;
    private final String appDesc;
    private final String publishTime;
    private final boolean flashNews;

    public NewsCard(ShareInfo shareInfo) {
        title = shareInfo.getTitle();
        content = shareInfo.getContent();
        appDesc = shareInfo.getPosterAppDesc();
        // 海报上显示生成当天的日期
        publishTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Always false here, so isFlashNews always returns false and isNormalNews always returns
        // true.
        flashNews = false;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean isFlashNews() {
        return flashNews;
    }

    public boolean isNormalNews() {
        return !flashNews;
    }
}
