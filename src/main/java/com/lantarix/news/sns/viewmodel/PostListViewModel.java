/*
 * Keeps the post feed in postList and loads it page by page for a post type. After a like or a
 * comment it replaces the changed post with a Gson deep copy, so the list holds a new instance.
 * Every change publishes a fresh ArrayList through copyList. publish uploads images one at a time
 * through uploadImages, then submits the content with the comma-joined URLs and emits published.
 * applyLike and addReply have package access; SnsDetailsViewModel reuses applyLike on its own
 * post.
 */
package com.lantarix.news.sns.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.app.lanjing.R;
import com.google.gson.Gson;
import com.lantarix.news.callback.ResponseCallback;
import com.lantarix.news.constant.SNSConstants;
import com.lantarix.news.model.GoldModify;
import com.lantarix.news.model.User;
import com.lantarix.news.model.response.GoldModifyData;
import com.lantarix.news.model.response.HttpResponse;
import com.lantarix.news.model.response.RespDataList;
import com.lantarix.news.model.response.RespUploadImage;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.model.sns.PostReply;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.DeviceUtils;
import com.lantarix.news.util.NonStickyLiveData;
import com.lantarix.news.viewmodel.BaseViewModel;
import com.midenia.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 瞬间列表 (推荐/好友), 点赞、评论; 也负责发布和转发瞬间
 */
public class PostListViewModel extends BaseViewModel {

    /**
     * Shared by copy for the JSON round trip.
     */
    private static final Gson gson = new Gson();

    public final MutableLiveData<List<Post>> postList = new MutableLiveData<>();
    public final NonStickyLiveData<Boolean> commentSent = new NonStickyLiveData<>();
    /**
     * 发布或转发成功
     */
    public final NonStickyLiveData<Boolean> published = new NonStickyLiveData<>();

    /**
     * Last page that loaded successfully. It starts at 1 and is reset to 1 by a successful
     * refresh.
     */
    private int page = 1;

    public PostListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新取第一页, 否则取下一页追加到列表后; type 为 null 时不加载
     */
    public void loadPosts(@Nullable SNSConstants.PostType type, final boolean refresh) {
        if (type == null) {
            return;
        }
        // Example: after page 2 has loaded, a load-more requests page 3, and a refresh requests
        // page 1.
        final int nextPage = refresh ? 1 : page + 1;
        api.searchPosts(nextPage, type.getValue(), null, new ResponseCallback<RespDataList<Post>>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespDataList<Post>> response) {
                List<Post> list = refresh ? new ArrayList<>() : copyList(postList);
                boolean empty = true;
                // page advances only when the data is valid and has a list. Otherwise empty stays
                // true, and a refresh publishes an empty list.
                if (response.isDataValid() && response.getData().getList() != null) {
                    list.addAll(response.getData().getList());
                    page = nextPage;
                    empty = response.getData().getList().isEmpty();
                }
                // Since reloadEvent is set after postList, observers of reloadEvent see the
                // updated list.
                postList.setValue(list);
                // 空页表示没有更多, 否则列表底部可以加载更多
                reloadEvent.setValue(empty);
            }

            @Override
            public void onFailure(int code, String message) {
                // 重新发布当前列表, 列表页据此结束刷新状态
                postList.setValue(copyList(postList));
            }
        });
    }

    /**
     * 评论瞬间, 成功后评论显示在该瞬间的评论列表最前面
     */
    public void addComment(@NonNull final Post post, String content, @Nullable String images) {
        // Null or blank content is ignored. Non-blank content is sent untrimmed.
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            return;
        }
        api.replyPost(content, images, String.valueOf(post.getId()), new ResponseCallback<PostReply>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<PostReply> response) {
                if (response.getData() == null) {
                    return;
                }
                // The copy is changed and the original is left untouched. replacePost finds the
                // original by identity and swaps in the copy.
                Post updated = copy(post);
                addReply(updated, response.getData());
                // If the post is no longer in the list, for example after a refresh built new
                // instances, nothing is replaced but the list is still republished.
                replacePost(post, updated);
                commentSent.setValue(true);
                ToastUtil.show(R.string.msg_post_news_comment_success);
            }

            @Override
            public void onFailure(int code, String message) {
                commentSent.setValue(false);
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    public void like(@NonNull final Post post) {
        // The target state is fixed before the request, so the value sent and the one later
        // applied by applyLike are the same.
        final boolean like = !post.isLiked();
        api.likePost(0, post.getId(), like ? 1 : 0, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<Object> response) {
                Post updated = copy(post);
                applyLike(updated, like);
                replacePost(post, updated);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 发布瞬间: 先逐张上传图片, 再提交; forwardId 为转发的瞬间 id, 新发布为 0
     */
    public void publish(final String content, @NonNull final List<String> imagePaths, final long forwardId) {
        // hideLoading is called when the submit finishes or an upload fails.
        showLoading();
        // Copies are passed so that uploadImages can consume paths without changing the caller's
        // list. When no image URL was collected, null is sent as the images argument.
        uploadImages(new ArrayList<>(imagePaths), new ArrayList<>(), urls ->
                api.transferGold(content, urls.isEmpty() ? null : TextUtils.join(",", urls), forwardId,
                        new ResponseCallback<GoldModifyData<GoldModify>>() {
                            @Override
                            public void onSuccess(@NonNull HttpResponse<GoldModifyData<GoldModify>> response) {
                                hideLoading();
                                ToastUtil.show(R.string.msg_publish_sns_success);
                                published.setValue(true);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                hideLoading();
                            }
                        }));
    }

    /**
     * Recursive: each success removes the first path, adds its URL and calls itself again. When
     * paths is empty, it calls the callback with all URLs. For example, three paths give three
     * uploads in order, then one callback. A success without data adds no URL, so urls can be
     * shorter than the original paths.
     */
    private void uploadImages(final List<String> paths, final List<String> urls, final UploadCallback callback) {
        if (paths.isEmpty()) {
            callback.onUploaded(urls);
            return;
        }
        api.uploadImage(2, paths.remove(0), new ResponseCallback<RespUploadImage>() {
            @Override
            public void onSuccess(@NonNull HttpResponse<RespUploadImage> response) {
                if (response.getData() != null) {
                    urls.add(response.getData().getImageUrl());
                }
                uploadImages(paths, urls, callback);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed upload ends the chain: the callback is never called, nothing is
                // submitted, and published is not emitted.
                hideLoading();
            }
        });
    }

    /**
     * 复制一份列表, 修改后再设回, 观察者才会收到新的列表
     */
    @NonNull
    public <T> List<T> copyList(MutableLiveData<List<T>> data) {
        return new ArrayList<>(listOrEmpty(data));
    }

    /**
     * 列表中的瞬间被直接修改后调用; 每条都换成副本, 列表比较时才能发现内容变化
     */
    public void notifyChanged(MutableLiveData<List<Post>> data) {
        // Rebuilds the list with a copy of each post, so both the list and every item are new
        // instances.
        List<Post> list = new ArrayList<>();
        for (Post post : listOrEmpty(data)) {
            list.add(copy(post));
        }
        data.setValue(list);
    }

    private void replacePost(Post old, Post updated) {
        List<Post> list = copyList(postList);
        for (int i = 0; i < list.size(); i++) {
            // Compares by identity (==). Every slot holding that exact instance is replaced; an
            // equal but distinct post is not.
            if (list.get(i) == old) {
                list.set(i, updated);
            }
        }
        postList.setValue(list);
    }

    static Post copy(Post post) {
        // Deep copy through a JSON round trip. Fields Gson does not serialize, such as transient
        // ones, are not carried into the copy.
        return gson.fromJson(gson.toJson(post), Post.class);
    }

    /**
     * 点赞数加减 1, 当前用户加入或移出点赞人列表
     */
    static void applyLike(Post post, boolean like) {
        Post.Praise praise = post.getPraises();
        // The count is clamped at 0. Example: unliking with num 0 gives -1, which is stored as 0.
        long num = praise.getNum() + (like ? 1 : -1);
        praise.setNum(Math.max(num, 0));
        praise.setIsPraisesed(like ? DeviceUtils.TRUE : DeviceUtils.FALSE);
        // Every entry with the current user's id is removed first, so a like puts the user at the
        // front exactly once and an unlike leaves no entry.
        User me = SessionManager.getInstance().getUser();
        Iterator<User> iterator = praise.getUserList().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == me.getId()) {
                iterator.remove();
            }
        }
        if (like) {
            praise.getUserList().add(0, me);
        }
    }

    /**
     * Adds the reply at the front of the comment list, increases the count by 1 and marks the post
     * as commented. It changes the given post in place.
     */
    static void addReply(Post post, PostReply reply) {
        Post.Comments comments = post.getComments();
        comments.getList().add(0, reply);
        comments.setNum(comments.getNum() + 1);
        comments.setIsCommented(DeviceUtils.TRUE);
    }

    /**
     * Receives the URLs collected once every path has been uploaded.
     */
    private interface UploadCallback {
        void onUploaded(List<String> urls);
    }
}
