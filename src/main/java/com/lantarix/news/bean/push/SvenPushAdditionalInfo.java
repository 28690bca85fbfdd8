package com.lantarix.news.bean.push;

/**
 * 静默推送 additional_info 的 JSON, 目前不读取任何字段
 */
public class SvenPushAdditionalInfo {
}
