package com.lantarix.news.model.response;

import com.lantarix.news.model.ChatRecord;

/**
 * 私信记录
 */
public class RespChatRecordList extends RespDataList<ChatRecord> {
}
