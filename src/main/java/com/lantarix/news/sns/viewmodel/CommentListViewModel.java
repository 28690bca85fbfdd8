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
 * 消息中心的评论列表: 资讯评论和瞬间评论两页共用; 左边的标签是回复我的, 右边的是我回复的
 */
public class CommentListViewModel extends BaseViewModel {

    // getMyReplies 的类型: 资讯/瞬间, 回复我的/我回复的
    private static final int TYPE_NEWS_TO_ME = 0;
    private static final int TYPE_TWEET_TO_ME = 1;
    private static final int TYPE_NEWS_MINE = 2;
    private static final int TYPE_TWEET_MINE = 3;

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
     * 选中的是左边的标签 (回复我的); 未设置时按左边处理
     */
    public final MutableLiveData<Boolean> myReplyMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> topLevelChanged = myReplyMode;
    public final MutableLiveData<Boolean> Loading = myReplyMode;

    private long lastId;
    private int page = 1;

    public CommentListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 切换左右标签, 两个列表都会按新的模式重新加载
     */
    public void resetPaging(boolean left) {
        myReplyMode.setValue(left);
    }

    public void reloadNewsComments(Boolean reload) {
        if (Boolean.TRUE.equals(reload)) {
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
    public void loadComments(boolean toMe, boolean refresh, boolean modeChanged) {
        load(toMe ? TYPE_NEWS_TO_ME : TYPE_NEWS_MINE, refresh, modeChanged);
    }

    /**
     * 瞬间评论
     */
    public void loadReplies(boolean toMe, boolean refresh, boolean modeChanged) {
        load(toMe ? TYPE_TWEET_TO_ME : TYPE_TWEET_MINE, refresh, modeChanged);
    }

    private void load(int type, final boolean refresh, boolean modeChanged) {
        if (modeChanged) {
            listResult.setValue(new ListResult(Type.refresh, new ArrayList<>()));
        }
        final int nextPage = refresh ? 1 : page + 1;
        api.getMyReplies(type, refresh ? 0 : lastId, nextPage, new ResponseCallback<RespDataList<PostReply>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<PostReply>> response) {
                List<PostReply> list = new ArrayList<>();
                ListResult current = listResult.getValue();
                if (!refresh && current != null) {
                    list.addAll(current.getList());
                }
                if (response.isDataValid()) {
                    list.addAll(response.getData().getList());
                    lastId = DeviceUtils.parseLongOrDefault(response.getData().getLastId(), 0);
                    page = nextPage;
                }
                listResult.setValue(new ListResult(refresh ? Type.refresh : Type.loadMore, list));
            }

            @Override
            public void onFailure(int code, String message) {
                ListResult current = listResult.getValue();
                List<PostReply> list = current == null ? new ArrayList<>() : current.getList();
                listResult.setValue(new ListResult(refresh ? Type.refresh : Type.loadMore, list));
            }
        });
    }

    public static class ListResult {
        private final Type type;
        private final List<PostReply> list;

        ListResult(Type type, List<PostReply> list) {
            this.type = type;
            this.list = list;
        }

        public Type getType() {
            return type;
        }

        public List<PostReply> getList() {
            return list;
        }
    }
}
