/*
 * Loads the message-centre comment lists for two pages, news and tweets, and both feed one
 * listResult LiveData. Each ListResult carries its page through isTweet. Paging state is kept in
 * two-slot arrays indexed by type % 2: slot 0 for news, slot 1 for tweets. myReplyMode selects
 * between comments received and replies received. publish stores the last result for each slot, so
 * that a load-more appends to it and a failure republishes it.
 */
package com.lantarix.news.sns.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的评论列表: 资讯评论和瞬间评论两页共用; 左边的标签是我收到的评论, 右边的是对我的评论的回复
 */
public class CommentListViewModel extends BaseViewModel {

    // getMyReplies 的类型: 资讯/瞬间, 收到的评论/收到的回复
    private static final int TYPE_NEWS_COMMENTS = 0;
    /**
     * Tweet types are odd and news types are even, so type % 2 gives the array slot.
     */
    private static final int TYPE_TWEET_COMMENTS = 1;
    private static final int TYPE_NEWS_REPLIES = 2;
    private static final int TYPE_TWEET_REPLIES = 3;

    /**
     * Tells the page whether a ListResult replaces its list (refresh) or extends it (loadMore).
     */
    public enum Type {
        refresh,
        loadMore
    }

    public final MutableLiveData<ListResult> listResult = new MutableLiveData<>();
    /**
     * 没有可显示的页面时为 true
     */
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    // 布局以 Empty 和 Loading 这两个名字读取
    public final MutableLiveData<Boolean> Empty = emptyState;
    /**
     * 选中的是左边的标签 (收到的评论); 未设置时按左边处理
     */
    public final MutableLiveData<Boolean> myReplyMode = new MutableLiveData<>();
    /**
     * topLevelChanged and Loading are the same object as myReplyMode, so setting one sets all
     * three.
     */
    public final MutableLiveData<Boolean> topLevelChanged = myReplyMode;
    public final MutableLiveData<Boolean> Loading = myReplyMode;

    // 下标 0: 资讯, 1: 瞬间
    private final long[] lastIds = new long[2];
    /**
     * Last page loaded for each slot. A refresh requests page 1, and a load-more requests the
     * stored page plus 1.
     */
    private final int[] pages = {1, 1};
    /**
     * Last published result for each slot. It is null until the first publish for that slot.
     */
    private final ListResult[] results = new ListResult[2];

    public CommentListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 切换左右标签, 两个列表都会按新的模式重新加载
     */
    public void resetPaging(boolean left) {
        // Only sets the value; any reloading happens in observers of myReplyMode and its aliases.
        myReplyMode.setValue(left);
    }

    public void reloadNewsComments(Boolean reload) {
        if (Boolean.TRUE.equals(reload)) {
            // A null or false reload does nothing.
            loadComments(valueOrDefault(myReplyMode, true), true, false);
        }
    }

    public void reloadSnsComments(Boolean reload) {
        if (Boolean.TRUE.equals(reload)) {
            loadReplies(valueOrDefault(myReplyMode, true), true, false);
        }
    }

    /**
     * 资讯评论; modeChanged 时先清空列表, 不显示另一模式的旧数据
     */
    public void loadComments(boolean topLevel, boolean refresh, boolean modeChanged) {
        load(topLevel ? TYPE_NEWS_COMMENTS : TYPE_NEWS_REPLIES, refresh, modeChanged);
    }

    /**
     * 瞬间评论
     */
    public void loadReplies(boolean topLevel, boolean refresh, boolean modeChanged) {
        load(topLevel ? TYPE_TWEET_COMMENTS : TYPE_TWEET_REPLIES, refresh, modeChanged);
    }

    /**
     * 两页共用 listResult, 结果带上所属的页 (资讯/瞬间), 分页位置也各自记录
     */
    private void load(int type, final boolean refresh, boolean modeChanged) {
        // Example: TYPE_TWEET_REPLIES (3) gives kind 1, and TYPE_NEWS_REPLIES (2) gives kind 0.
        final int kind = type % 2;
        if (modeChanged) {
            // The empty result is also stored in results, so a failed request after a mode change
            // republishes an empty list instead of the other mode's rows.
            publish(kind, new ListResult(Type.refresh, new ArrayList<>(), kind == 1));
        }
        // Example: with pages[1] = 3, a tweet load-more requests page 4. pages changes only after
        // a valid response.
        final int nextPage = refresh ? 1 : pages[kind] + 1;
        api.getMyReplies(type, refresh ? 0 : lastIds[kind], nextPage, new ResponseCallback<RespDataList<PostReply>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<PostReply>> response) {
                List<PostReply> list = new ArrayList<>();
                // A load-more copies the stored list first and then appends the new page. A
                // refresh starts empty.
                if (!refresh && results[kind] != null) {
                    list.addAll(results[kind].getList());
                }
                if (response.isDataValid()) {
                    list.addAll(response.getData().getList());
                    // An unparseable lastId is stored as 0, so the next load-more sends cursor 0.
                    lastIds[kind] = DeviceUtils.parseLongOrDefault(response.getData().getLastId(), 0);
                    pages[kind] = nextPage;
                }
                publish(kind, new ListResult(refresh ? Type.refresh : Type.loadMore, list, kind == 1));
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure republishes the stored list unchanged, tagged with this request's
                // type.
                List<PostReply> list = results[kind] == null ? new ArrayList<>() : results[kind].getList();
                publish(kind, new ListResult(refresh ? Type.refresh : Type.loadMore, list, kind == 1));
            }
        });
    }

    /**
     * The result is stored before it is emitted, so a synchronous observer that starts another
     * load sees it.
     */
    private void publish(int kind, ListResult result) {
        results[kind] = result;
        listResult.setValue(result);
    }

    /**
     * One emission of listResult: the full list to show, how to apply it, and which page it
     * belongs to.
     */
    public static class ListResult {
        private final Type type;
        private final List<PostReply> list;
        private final boolean tweet;

        ListResult(Type type, List<PostReply> list, boolean tweet) {
            this.type = type;
            this.list = list;
            this.tweet = tweet;
        }

        /**
         * 瞬间页的结果; 否则是资讯页的
         */
        public boolean isTweet() {
            return tweet;
        }

        public Type getType() {
            return type;
        }

        public List<PostReply> getList() {
            return list;
        }
    }
}
