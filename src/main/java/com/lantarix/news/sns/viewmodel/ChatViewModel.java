/*
 * Loads the chat with one user page by page and sends messages to that user. init must set userId
 * before requestRecords or send, because both pass it to the api. requestRecords merges each
 * response into a copy of the records, skipping ids it already holds, and moves lastId to the id
 * of the last record. Each successful load then updates the title, publishes the list and calls
 * markRead. send posts the trimmed input, and on success clears it and calls requestRecords(false)
 * to fetch what follows lastId.
 */
package com.lantarix.news.sns.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.ChatRecord;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespChatRecordList;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 与一个用户的私信: 记录按 id 递增, 新消息接在后面
 */
public class ChatViewModel extends BaseViewModel {

    /**
     * Page size sent with every getChatRecords request.
     */
    private static final int PAGE_SIZE = 20;

    public final MutableLiveData<List<ChatRecord>> records = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> content = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> inputFocused = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> expressionMode = new MutableLiveData<>(false);

    private long userId;
    /**
     * Cursor for the next non-refresh request: the id of the last published record. It stays 0
     * until a load returns records, so the first non-refresh request also sends 0.
     */
    private long lastId;

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(long userId) {
        this.userId = userId;
    }

    /**
     * refresh 取最新的一页; 否则取上次最后一条之后的记录 (首次加载时也是最新的一页)
     */
    public void requestRecords(final boolean refresh) {
        api.getChatRecords(refresh ? 0 : lastId, userId, PAGE_SIZE, new ResponseCallback<RespChatRecordList>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespChatRecordList> response) {
                // A refresh starts from an empty list and drops the held records. A load-more
                // works on a copy, so records receives a new list instance instead of the
                // published one changed in place.
                List<ChatRecord> list = refresh ? new ArrayList<>() : new ArrayList<>(listOrEmpty(records));
                if (response.isDataValid()) {
                    for (ChatRecord record : response.getData().getList()) {
                        // Duplicates are skipped by id with a linear scan. For example, with ids
                        // 1..20 held and a response of 19, 20, 21, only 21 is appended and lastId
                        // becomes 21.
                        if (!contains(list, record.getId())) {
                            list.add(record);
                        }
                    }
                }
                // An empty result leaves lastId unchanged, so the next request repeats the same
                // cursor.
                if (!list.isEmpty()) {
                    lastId = list.get(list.size() - 1).getId();
                }
                updateTitle(list);
                records.setValue(list);
                // markRead runs after every successful callback, even when the response data was
                // invalid.
                markRead();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the current records are set again, so observers still get a value for
                // this request.
                records.setValue(listOrEmpty(records));
            }
        });
    }

    /**
     * 发送输入框中的内容, 成功后清空输入并取回新消息
     */
    public void send() {
        // A null value counts as empty, and input that is only whitespace sends nothing.
        final String text = content.getValue() == null ? "" : content.getValue().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        api.sendMessage(String.valueOf(userId), text, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                content.setValue("");
                // Passing false uses lastId, so only records after the last held one are fetched
                // and merged.
                requestRecords(false);
            }

            // On failure content is not cleared, so the text stays in the input.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    // 看过的会话标记为已读
    private void markRead() {
        api.markRead(userId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    // 标题为对方的名字
    private void updateTitle(List<ChatRecord> list) {
        for (ChatRecord record : list) {
            // The first left-side record that has a user sets the title. If there is none, the
            // title keeps its previous value.
            if (record.getViewType() == ChatRecord.VIEW_TYPE_LEFT && record.getUser() != null) {
                title.setValue(record.getUser().getDisplayName());
                return;
            }
        }
    }

    /**
     * Matches by record id only; other fields are not compared.
     */
    private static boolean contains(List<ChatRecord> list, long id) {
        for (ChatRecord record : list) {
            if (record.getId() == id) {
                return true;
            }
        }
        return false;
    }
}
