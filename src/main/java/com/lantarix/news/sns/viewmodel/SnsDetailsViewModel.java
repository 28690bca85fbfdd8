/*
 * Holds one post and its reply list for the detail page. load stores postId and starts the post
 * request and the first reply request; the two finish independently. Every later call uses the
 * stored postId, and loadReplies also uses lastId as its paging cursor. Replies, likes, share
 * counts and comment counts are applied locally: the held Post is changed in place and set again
 * so observers are notified. delete emits the post id through postDeleted.
 */
package com.lantarix.news.sns.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.NonStickyLiveData;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 瞬间详情: 帖子本身、评论列表 (按最新分页)、评论、点赞、分享计数和删除
 */
public class SnsDetailsViewModel extends BaseViewModel {

    /**
     * Page size for getReplies. A page of this size or more sets hasMore.
     */
    private static final int PAGE_SIZE = 20;

    public final MutableLiveData<Post> post = new MutableLiveData<>();
    /**
     * 头部布局以这个名字读取同一个帖子
     */
    public final MutableLiveData<Post> postData = post;
    /**
     * Current reply list together with its hasMore flag. It is replaced as a whole on every
     * change.
     */
    public final MutableLiveData<PostReplyInfo> postReplyInfo = new MutableLiveData<>();
    public final NonStickyLiveData<Boolean> replySent = new NonStickyLiveData<>();
    /**
     * 删除成功后发出被删除的帖子 id
     */
    public final NonStickyLiveData<Long> postDeleted = new NonStickyLiveData<>();

    private long postId;
    /**
     * Cursor from the last valid reply response, sent on a load-more.
     */
    private long lastId;

    public SnsDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns null until loadPost has succeeded.
     */
    @Nullable
    public Post getPost() {
        return post.getValue();
    }

    /**
     * Must run before the other requests, since they all send postId, which is 0 until then.
     */
    public void load(long postId) {
        this.postId = postId;
        loadPost();
        loadReplies(true);
    }

    public void loadPost() {
        api.getPostDetail(postId, new ResponseCallback<Post>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Post> response) {
                // Null data keeps the previously loaded post.
                if (response.getData() != null) {
                    post.setValue(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void loadReplies(final boolean refresh) {
        api.getReplies(postId, 0, refresh ? 0 : lastId, PAGE_SIZE, new ResponseCallback<RespDataList<PostReply>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<PostReply>> response) {
                // An invalid response leaves both the reply list and lastId unchanged.
                if (!response.isDataValid()) {
                    return;
                }
                List<PostReply> page = response.getData().getList();
                List<PostReply> list = new ArrayList<>();
                PostReplyInfo info = postReplyInfo.getValue();
                // A load-more copies the existing replies into a new list before appending the
                // page. A refresh starts empty.
                if (!refresh && info != null) {
                    list.addAll(info.getReplyList());
                }
                list.addAll(page);
                // lastId is replaced after every valid response, including a refresh. An
                // unparseable value becomes 0.
                lastId = DeviceUtils.parseLongOrDefault(response.getData().getLastId(), 0);
                // Example: a page of 20 gives hasMore true, and a page of 13 gives false. A final
                // page of exactly 20 still reports true; the next load then returns fewer and
                // clears it.
                postReplyInfo.setValue(new PostReplyInfo(list, page.size() >= PAGE_SIZE));
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 评论成功后插到评论列表最前面, 帖子的评论数加 1
     */
    public void sendReply(String content) {
        // Null or blank content is ignored.
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            return;
        }
        api.replyPost(content, null, String.valueOf(postId), new ResponseCallback<PostReply>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<PostReply> response) {
                PostReply reply = response.getData();
                if (reply == null) {
                    return;
                }
                // The new reply goes first, followed by the replies already loaded.
                List<PostReply> list = new ArrayList<>();
                list.add(reply);
                PostReplyInfo info = postReplyInfo.getValue();
                if (info != null) {
                    list.addAll(info.getReplyList());
                }
                // hasMore is carried over from the previous info. It is false when no replies have
                // been loaded yet.
                postReplyInfo.setValue(new PostReplyInfo(list, info != null && info.hasMore()));
                Post current = getPost();
                if (current != null) {
                    // The held Post is changed in place and then set again. setValue notifies
                    // observers even though it is the same instance.
                    current.getComments().setNum(current.getComments().getNum() + 1);
                    post.setValue(current);
                }
                replySent.setValue(true);
                ToastUtil.show(R.string.msg_post_news_comment_success);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void like() {
        final Post current = getPost();
        if (current == null) {
            return;
        }
        final boolean like = !current.isLiked();
        api.likePost(0, postId, like ? 1 : 0, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                // Applies the like to the held instance itself, not to a copy, and then sets it
                // again.
                PostListViewModel.applyLike(current, like);
                post.setValue(current);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 分享成功, 本地分享数加 1
     */
    public void countShare() {
        Post current = getPost();
        if (current != null) {
            // Only the local count changes; no request is made here.
            current.setShareAmount(current.getShareAmount() + 1);
            post.setValue(current);
        }
    }

    public void delete() {
        api.deletePost(postId, new ResponseCallback<HttpResponse<Object>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<HttpResponse<Object>> response) {
                // Emits the stored postId so that observers can drop that post.
                postDeleted.setValue(postId);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 一次加载后的评论列表
     */
    public static class PostReplyInfo {
        /**
         * Reply list for the detail page. It is rebuilt on every load or sent reply, so observers
         * always get a new instance.
         */
        @NonNull
        private final List<PostReply> replyList;
        private final boolean hasMore;

        PostReplyInfo(@NonNull List<PostReply> replyList, boolean hasMore) {
            this.replyList = replyList;
            this.hasMore = hasMore;
        }

        @NonNull
        public List<PostReply> getReplyList() {
            return replyList;
        }

        /**
         * True when the last loaded page was full, so a load-more may return more replies.
         */
        public boolean hasMore() {
            return hasMore;
        }
    }
}
