package com.lantarix.news.model.response;

import com.lantarix.news.model.News;

/**
 * 我收藏的新闻
 */
public class RespMyCollectedNewsList extends RespDataList<News> {
}
