/*
 * Gson-mapped model for one reply entry in a social feed, joining the comment record, the post it
 * belongs to, its author and the user being replied to. Each nested object is reached through a
 * lazy getter that puts an empty instance in place of a missing one. The flat accessors below
 * therefore never throw on absent JSON sections, but they do fill those fields as a side effect.
 * Derived views such as getViewType, the content choosers and the thumbnail pickers combine
 * Comment fields with Post.Content checks. Ownership is decided by comparing the author id with
 * SessionManager's current uid.
 */
package com.lantarix.news.model.sns;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.lanjing.R;
import com.google.gson.annotations.SerializedName;
import com.lantarix.news.model.User;
import com.lantarix.news.my.SessionManager;
import com.lantarix.news.util.ResourceUtils;
import com.lantarix.news.util.TimeFormatter;

import java.util.Objects;

public class PostReply {

    /**
     * Raw comment record, read only through getComment so that a missing "comment" object becomes
     * an empty Comment rather than null.
     */
    @SerializedName("comment")
    private Comment comment;

    @SerializedName("tweet")
    private Post post;

    @SerializedName("reply_user_info")
    private User replyUserInfo;

    /**
     * Gson fills this from either "user_info" or "praises_user_info", whichever key the payload
     * carries, so one type serves both payload shapes.
     */
    @SerializedName(value = "user_info", alternate = "praises_user_info")
    private User userInfo;

    /**
     * Flat mirror of the comment JSON. "status" has no annotation, so Gson maps it by the field
     * name itself. The source-comment fields stay at their defaults (0 or null) when the payload
     * leaves them out.
     */
    private static class Comment {
        @SerializedName("id")
        private long id;

        @SerializedName("content")
        private String content;

        @SerializedName("time_create")
        private long time;

        @SerializedName("info_id")
        private long postId;

        @SerializedName("is_self")
        private int isSelf;

        @SerializedName("is_top")
        private int isTop;

        private int status;

        @SerializedName("status_show")
        private String statusShow;

        @SerializedName("violation_type")
        private String violationType;

        @SerializedName("reply_cid")
        private long srcCommentId;

        @SerializedName("reply_uid")
        private long srcCommentUserId;

        @SerializedName("reply_content")
        private String srcCommentContent;

        @SerializedName("news_img_url")
        private String newsImageUrl;

        @SerializedName("news_title")
        private String newsTitle;

        /**
         * True only when all three source markers are absent: both ids are at or below zero and
         * the source text is null or empty. A single positive id or any non-empty text is enough
         * to make it false.
         */
        boolean isNotReply() {
            return this.srcCommentId <= 0 && this.srcCommentUserId <= 0 && TextUtils.isEmpty(srcCommentContent);
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getPostId() {
            return postId;
        }

        public void setPostId(long postId) {
            this.postId = postId;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(String statusShow) {
            this.statusShow = statusShow;
        }

        public String getViolationType() {
            return violationType;
        }

        public void setViolationType(String violationType) {
            this.violationType = violationType;
        }

        public long getSrcCommentId() {
            return srcCommentId;
        }

        public void setSrcCommentId(long srcCommentId) {
            this.srcCommentId = srcCommentId;
        }

        public long getSrcCommentUserId() {
            return srcCommentUserId;
        }

        public void setSrcCommentUserId(long srcCommentUserId) {
            this.srcCommentUserId = srcCommentUserId;
        }

        public String getSrcCommentContent() {
            return srcCommentContent;
        }

        public void setSrcCommentContent(String srcCommentContent) {
            this.srcCommentContent = srcCommentContent;
        }

        public String getNewsImageUrl() {
            return newsImageUrl;
        }

        public void setNewsImageUrl(String newsImageUrl) {
            this.newsImageUrl = newsImageUrl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        /**
         * Value equality over all fourteen fields, using Objects.equals for the strings so that
         * two nulls match. hashCode hashes the same fourteen fields, which keeps the two
         * consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            Comment comment = (Comment) o;
            return getId() == comment.getId() && getTime() == comment.getTime()
                    && getPostId() == comment.getPostId() && getIsSelf() == comment.getIsSelf()
                    && getIsTop() == comment.getIsTop() && getStatus() == comment.getStatus()
                    && getSrcCommentId() == comment.getSrcCommentId()
                    && getSrcCommentUserId() == comment.getSrcCommentUserId()
                    && Objects.equals(getContent(), comment.getContent())
                    && Objects.equals(getStatusShow(), comment.getStatusShow())
                    && Objects.equals(getViolationType(), comment.getViolationType())
                    && Objects.equals(getSrcCommentContent(), comment.getSrcCommentContent())
                    && Objects.equals(getNewsImageUrl(), comment.getNewsImageUrl())
                    && Objects.equals(getNewsTitle(), comment.getNewsTitle());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getId(), getContent(), getTime(), getPostId(),
                    getIsSelf(), getIsTop(), getStatus(), getStatusShow(),
                    getViolationType(), getSrcCommentId(), getSrcCommentUserId(),
                    getSrcCommentContent(), getNewsImageUrl(), getNewsTitle());
        }
    }

    /**
     * Picks one of four values from two tests: whether the post's origin content is invalid, and
     * whether the comment is a reply. Invalid origin gives 3 for a plain comment and 1 for a
     * reply. Valid origin gives 2 for a plain comment and 0 for a reply. With no "tweet" section
     * the lazily created empty Post is tested, so the result then rests on how its Post.Content
     * answers isInvalid.
     */
    public int getViewType() {
        if (getPost().getOriginContent().isInvalid()) {
            if (getComment().isNotReply()) {
                return 3;
            }
            return 1;
        }

        if (getComment().isNotReply()) {
            return 2;
        }

        return 0;
    }

    public long getId() {
        return getComment().id;
    }

    public String getContent() {
        return getComment().content;
    }

    /**
     * Compares as strings because SessionManager exposes the uid as text. With no user_info, the
     * id of the freshly created empty User is compared instead.
     */
    public boolean isSelf() {
        return TextUtils.equals(SessionManager.getInstance().getUid(),
                String.valueOf(getUser().getId()));
    }

    public int getStatus() {
        return getComment().status;
    }

    public String getStatusShow() {
        return getComment().statusShow;
    }

    public String getViolationType() {
        return getComment().violationType;
    }

    public long getTime() {
        return getComment().time;
    }

    /**
     * Passes the stored value through unchanged. getFormatTime1 differs only by scaling it by 1000
     * first, so a stored 1700 reaches the formatter as 1700000.
     */
    public String getFormatTime() {
        return TimeFormatter.formatRelativeTime(getTime());
    }

    public String getFormatTime1() {
        return TimeFormatter.formatRelativeTime(getTime() * 1000);
    }

    /**
     * Needs both source ids to be non-zero. An entry carrying only reply_content is therefore not
     * a reply comment here, even though Comment.isNotReply also returns false for it.
     */
    public boolean isReplyComment() {
        return getSrcCommentId() != 0L && getSrcCommentUserId() != 0L;
    }

    /**
     * Never returns null. An absent user_info is replaced by a new User that is kept, so later
     * calls return that same object until setUserInfo swaps it.
     */
    @NonNull
    public User getUser() {
        if (userInfo == null) {
            userInfo = new User();
        }
        return userInfo;
    }

    public long getUserId() {
        return getUser().getId();
    }

    public String getUserNickname() {
        return getUser().getDisplayName();
    }

    public String getUserAvatar() {
        return getUser().getAvatar();
    }

    /**
     * Same lazy substitution as getUser, applied to the user whose comment was replied to.
     */
    @NonNull
    public User getReplyUserInfo() {
        if (replyUserInfo == null) {
            replyUserInfo = new User();
        }
        return replyUserInfo;
    }

    public void setReplyUserInfo(User replyUserInfo) {
        this.replyUserInfo = replyUserInfo;
    }

    public long getSrcCommentId() {
        return getComment().srcCommentId;
    }

    public long getShareId() {
        return getComment().postId;
    }

    public String getSrcCommentContent() {
        return getComment().srcCommentContent;
    }

    /**
     * Detects a deleted source comment by an exact match against the localized deleted-comment
     * string resource, so the source text must match that resource word for word.
     */
    public boolean isSrcCommentDeleted() {
        return ResourceUtils.getString(R.string.text_comment_deleted).equals(getSrcCommentContent());
    }

    public String getSrcCommentUserNickname() {
        return getReplyUserInfo().getDisplayName();
    }

    public long getSrcCommentUserId() {
        return getComment().srcCommentUserId;
    }

    @NonNull
    public Post getPost() {
        if (post == null) {
            post = new Post();
        }
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public String postContent() {
        return getPost().getContent().getContent();
    }

    /**
     * For the current user's own entries, returns the origin post text. For anyone else, returns
     * the news title stored on the comment, which may be null.
     */
    public String postOrNewsContent() {
        if (isSelf()) {
            return getPost().getOriginContent().getContent();
        }
        return getNewsTitle();
    }

    /**
     * Prefers the news title. A null or empty title falls back to the text of the post's own
     * content.
     */
    public String forwardContent() {
        if (TextUtils.isEmpty(getNewsTitle())) {
            return getPost().getContent().getContent();
        }

        return getNewsTitle();
    }

    /**
     * Returns the empty string when the origin content is invalid or is news; otherwise returns
     * the origin content's own thumbnail.
     */
    public String getOriginPostOrNewsThumbImage() {
        Post.Content content = getPost().getOriginContent();
        if (content.isInvalid()) {
            return "";
        }

        if (content.isNews()) {
            return "";
        }

        return content.getThumbImage();
    }

    /**
     * Same rules as getOriginPostOrNewsThumbImage, applied to the post's own content instead of
     * its origin.
     */
    public String getNotOriginPostImageUrl() {
        Post.Content content = getPost().getContent();
        if (content.isInvalid()) {
            return "";
        }

        if (content.isNews()) {
            return "";
        }

        return content.getThumbImage();
    }

    public boolean hasForward() {
        return getPost().isForward();
    }

    /**
     * originTid is boxed, so the null check has to come first. Both null and 0 mean there is no
     * origin post.
     */
    public boolean hasOrigin() {
        return getPost().getContent().getOriginTid() != null
                && getPost().getContent().getOriginTid() != 0L;
    }

    /**
     * Private because Comment is private. Other classes reach its fields only through the
     * delegating getters above, and each of those goes through this lazy creation.
     */
    @NonNull
    private Comment getComment() {
        if (comment == null) {
            comment = new Comment();
        }
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public String getNewsTitle() {
        return getComment().newsTitle;
    }

    public String getNewsImageUrl() {
        return getComment().newsImageUrl;
    }

    /**
     * Comment, reply user and post are compared through their lazy getters, which may create empty
     * objects on either side. userInfo is compared as the raw field, so a null author and an empty
     * User do not match. hashCode follows the same split.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PostReply postReply = (PostReply) o;
        return Objects.equals(getComment(), postReply.getComment())
                && Objects.equals(getReplyUserInfo(), postReply.getReplyUserInfo())
                && Objects.equals(userInfo, postReply.userInfo)
                && Objects.equals(getPost(), postReply.getPost());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getComment(), getReplyUserInfo(), userInfo, getPost());
    }
}
