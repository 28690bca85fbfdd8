/*
 * Loads the message-center conversation list page by page, plus the unread counts shown above it,
 * and publishes both through LiveData. A refresh starts from cursor 0 and also fires a separate
 * red-dot request. A load-more sends the lastId cursor saved from the previous response and
 * appends the new page to the current list. The loading flag and contentVisible both turn on when
 * a list request starts and off when its callback arrives, on success or failure.
 */
package com.lantarix.news.my.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.Message;
import com.lantarix.news.model.MessageCenter;
import com.lantarix.news.model.RedDot;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.List;

/**
 * 消息中心: 私信会话列表和顶部的未读数
 */
public class MessageCenterViewModel extends BaseViewModel {
    public final MutableLiveData<List<Message>> messages = new MutableLiveData<>();
    public final MutableLiveData<MessageCenter> messageCenter = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Paging cursor taken from each response's lastId and sent only by a load-more, so continuing
     * needs an earlier successful response; it stays 0 until then.
     */
    private long lastId;

    public MessageCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * refresh 时从头加载并同步未读数, 否则用 lastId 加载下一页
     */
    public void loadMessages(boolean refresh) {
        setLoading(true);
        if (refresh) {
            // The red-dot request runs alongside the list request, and its callback may arrive
            // before or after the list's.
            loadCounts();
        }
        api.getMessages(refresh ? 0 : lastId, refresh ? 0 : 1, new ResponseCallback<RespDataList<Message>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Message>> response) {
                setLoading(false);
                // Invalid data leaves the list and the cursor unchanged, after the loading state
                // has already been cleared.
                if (!response.isDataValid()) {
                    return;
                }
                List<Message> list = response.getData().getList();
                lastId = DeviceUtils.parseLong(response.getData().getLastId());
                // Example: 20 items on screen plus a 10-item page gives 30; on a refresh the new
                // page replaces the list instead.
                if (!refresh) {
                    List<Message> current = listOrEmpty(messages);
                    current.addAll(list);
                    list = current;
                }
                messages.setValue(list);
                // 空页表示没有更多
                reloadEvent.setValue(DeviceUtils.isEmpty(response.getData().getList()));
            }

            @Override
            public void onFailure(int code, String message) {
                // Nothing else changes on failure, so the list and the cursor keep their earlier
                // values and the same page can be requested again.
                setLoading(false);
            }
        });
    }

    private void loadCounts() {
        api.getRedDot(new ResponseCallback<RedDot>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RedDot> response) {
                if (response.isDataValid()) {
                    showCounts(response.getData());
                }
            }

            // The counts keep their last published value when this request fails.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 红点接口的计数: 点赞, 好友通知, 有未读私信时为 1
     */
    private void showCounts(RedDot dot) {
        // The anonymous MessageCenter reads from dot each time a getter is called, so its counts
        // always come from the single RedDot object passed in here.
        messageCenter.setValue(new MessageCenter() {
            @Override
            public long getLikesCount() {
                return dot.getLike();
            }

            @Override
            public long getFriendMessagesCount() {
                return dot.getMessage().isAvailable() ? 1 : 0;
            }

            @Override
            public long getFriendNotificationsCount() {
                return dot.getFriendNotice();
            }
        });
    }

    private void setLoading(boolean value) {
        loading.setValue(value);
        // 页面的下拉刷新圈跟随 contentVisible
        contentVisible.setValue(value);
    }
}
