package com.lantarix.news.model;

/**
 * 人物的采访反馈记录
 */
public class AcquisitionHistory {
}
