package com.lantarix.news.model;

/**
 * 订阅页推荐项
 */
public class Recommend {
}
