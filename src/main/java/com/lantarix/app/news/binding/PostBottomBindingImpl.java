/*
 * Binds a Post to the footer views. setPost stores the post and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and either bit makes executeBindings read the post and push values into the views.
 * Texts come from the post's preformatted strings, and the like and reply icons are picked from
 * the liked and commented flags. Visibility of the five comment lines follows how many entries
 * post.comments.list holds. A null post, comments object or list leaves every derived value at its
 * default, so the views are still written rather than skipped.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.PostReply;

public class PostBottomBindingImpl extends LayoutItemPostBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier_post_time, 15);
        sViewsWithIds.put(R.id.iv_post_liked_user_flag, 16);
        sViewsWithIds.put(R.id.tv_post_reply_flag, 17);
    }
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View dividerView;

    public PostBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, bound views at 1 to 14, and the three id-mapped views at 15 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, sViewsWithIds));
    }
    private PostBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: postTimeText comes from slot 13 and timeText
        // from slot 1. Any change to the slot numbering must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.lantarix.news.view.EmoticonTextView) bindings[8]
            , (com.lantarix.news.view.EmoticonTextView) bindings[9]
            , (com.lantarix.news.view.EmoticonTextView) bindings[10]
            , (com.lantarix.news.view.EmoticonTextView) bindings[11]
            , (com.lantarix.news.view.EmoticonTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on every view that executeBindings writes to, plus the root. This
        // includes dividerView, which is held only in this class because the superclass has no
        // field for it.
        this.forwardContentText.setTag(null);
        this.likeCountText.setTag(null);
        this.likeLayout.setTag(null);
        this.likedUsersText.setTag(null);
        this.postTimeText.setTag(null);
        this.quoteText.setTag(null);
        this.replyContentText.setTag(null);
        this.replyCountText.setTag(null);
        this.replyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[14];
        this.dividerView.setTag(null);
        this.shareCountText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so every view is set once even before a post is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests 0x3, so it rebinds on this
                // bit as well as on the post bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, and it is routed to setPost. Any other id returns false
        // and changes nothing. A value that is not a Post makes the cast throw ClassCastException.
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // post. OR-ing keeps a pending 0x2 from invalidateAll intact.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules executeBindings. Several setPost calls
        // before that pass only OR the same bit, so the pass reads the latest post.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setPost that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPost is read once. Every value below starts at null or false, so a null post still
        // produces a complete set of view updates.
        com.lantarix.news.model.sns.Post post = mPost;
        java.lang.String postPostReplyFormatAmount = null;
        java.lang.String postFormatTime = null;
        com.lantarix.news.model.sns.Post.Comments postComments = null;
        java.lang.String postFormatShareAmount = null;
        java.lang.String postFormatLikeAmount = null;
        boolean postIsConfigValue = false;
        boolean postIsLiked = false;
        boolean postBooleanHasBeenLiked = false;
        boolean postBooleanHasComment = false;
        boolean postCommentsHasCommented = false;
        java.util.List<PostReply> postCommentsList = null;
        PostReply commentsListGet0 = null;
        PostReply commentsListGet1 = null;
        PostReply commentsListGet2 = null;
        PostReply commentsListGet3 = null;
        PostReply commentsListGet4 = null;
        android.graphics.drawable.Drawable postBooleanHasCommentViewRESREPLY2ViewRESREPLY = null;
        android.graphics.drawable.Drawable postIsLikedViewRESLIKEDViewRESDISLIKE = null;
        boolean viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentComposedTrueComposedFalse = false;
        boolean commentsListGet2Null = false;
        boolean commentsListGet0Null = false;
        boolean commentsListGet1Null = false;
        boolean commentsListGet4Null = false;
        boolean commentsListGet3Null = false;
        java.lang.String postLikeUserNameString = null;
        boolean viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentFlag = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All post-level reads sit behind this null check. With a null post, postIsLiked
                // stays false, so the like icon falls back to the dislike drawable.
                if (post != null) {
                    // read post.formatReplyAmount
                    postPostReplyFormatAmount = post.getFormatReplyAmount();
                    // read post.formatTime
                    postFormatTime = post.getFormatTime();
                    // read post.comments
                    postComments = post.getComments();
                    // read post.formatShareAmount
                    postFormatShareAmount = post.getFormatShareAmount();
                    // read post.configValue
                    postIsConfigValue = post.isConfigValue();
                    // read post.formatLikeAmount
                    postFormatLikeAmount = post.getFormatLikeAmount();
                    // read post.isLiked
                    postIsLiked = post.isLiked();
                    // read post.hasBeenLiked
                    postBooleanHasBeenLiked = post.hasBeenLiked();
                    // read post.likeUserNameString
                    postLikeUserNameString = post.getLikeUserNameString();
                    // read post.hasComment
                    postBooleanHasComment = post.hasComment();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(postIsLiked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read post.comments.list
                if (postComments != null) {
                    // When there are no comments, both reads are skipped. The list stays null and
                    // hasCommented stays false, which selects the plain post_reply icon.
                    postCommentsList = postComments.getList();
                    // read post.comments.hasCommented
                    postCommentsHasCommented = postComments.hasCommented();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(postCommentsHasCommented) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read post.isLiked ? @drawable/liked : @drawable/dislike
                postIsLikedViewRESLIKEDViewRESDISLIKE = postIsLiked ? getDrawableFromResource(likeCountText, R.drawable.liked) : getDrawableFromResource(likeCountText, R.drawable.dislike);
                // read !post.hasComment
                viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentComposedTrueComposedFalse = !postBooleanHasComment;
            // The negated hasComment computed just above is reused for the divider flag below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentComposedTrueComposedFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read post.comments.list.get(0..4)
                if (postCommentsList != null) {
                    // getFromList returns null for an index past the end of the list. With 2
                    // entries, positions 0 and 1 are read and positions 2 to 4 stay null.
                    commentsListGet2 = getFromList(postCommentsList, 2);
                    commentsListGet0 = getFromList(postCommentsList, 0);
                    commentsListGet3 = getFromList(postCommentsList, 3);
                    commentsListGet1 = getFromList(postCommentsList, 1);
                    commentsListGet4 = getFromList(postCommentsList, 4);
                }
                // read post.comments.hasCommented ? @drawable/post_reply_blue : @drawable/post_reply
                postBooleanHasCommentViewRESREPLY2ViewRESREPLY = postCommentsHasCommented ? getDrawableFromResource(replyCountText, R.drawable.post_reply_blue) : getDrawableFromResource(replyCountText, R.drawable.post_reply);
                // Each flag is true when that list position exists and holds a non-null entry. For
                // a 2-entry list, contentText and quoteText get true, while commentText,
                // replyContentText and forwardContentText get false.
                commentsListGet2Null = commentsListGet2 != null;
                commentsListGet0Null = commentsListGet0 != null;
                commentsListGet1Null = commentsListGet1 != null;
                commentsListGet4Null = commentsListGet4 != null;
                commentsListGet3Null = commentsListGet3 != null;

                // read !post.hasComment && !post.hasBeenLiked
                viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentFlag = (viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentComposedTrueComposedFalse) ? (postBooleanHasBeenLiked) ? false : true : false;

        }

        // Every view is written on each pass, whichever bit triggered it.
        if ((dirtyFlags & 0x3L) != 0) {

            // The five comment views only receive a visibility flag here; this binding never
            // assigns their text.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.forwardContentText, commentsListGet4Null);
            // The icon and the count on likeCountText are set separately. The icon resolves from
            // the view's resources to liked or dislike, depending on post.isLiked.
            TextViewBindingAdapter.setDrawableLeft(this.likeCountText, postIsLikedViewRESLIKEDViewRESDISLIKE);
            TextViewBindingAdapter.setText(this.likeCountText, postFormatLikeAmount);
            // likeLayout's visibility is driven by hasBeenLiked, a different flag from the isLiked
            // value that picks the icon.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.likeLayout, postBooleanHasBeenLiked);
            TextViewBindingAdapter.setText(this.likedUsersText, postLikeUserNameString);
            // postTimeText and replyLayout both follow hasComment.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.postTimeText, postBooleanHasComment);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.quoteText, commentsListGet1Null);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.replyContentText, commentsListGet3Null);
            // The reply icon depends on comments.hasCommented, which is read from the comments
            // object rather than from the post itself.
            TextViewBindingAdapter.setDrawableLeft(this.replyCountText, postBooleanHasCommentViewRESREPLY2ViewRESREPLY);
            TextViewBindingAdapter.setText(this.replyCountText, postPostReplyFormatAmount);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.replyLayout, postBooleanHasComment);
            // True only when the post has no comment and has not been liked. For example,
            // hasComment false with hasBeenLiked true gives false. A null post gives true, because
            // both defaults are false.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.dividerView, viewBooleanHasBeenLikedViewGONEViewVISIBLEPostBooleanHasCommentFlag);
            // replyCountText's visibility goes through setVisible with configValue, a separate
            // adapter from the setVisibility calls around it.
            com.lantarix.news.util.BindingAdapters.setVisible(this.replyCountText, postIsConfigValue);
            TextViewBindingAdapter.setText(this.shareCountText, postFormatShareAmount);
            TextViewBindingAdapter.setText(this.timeText, postFormatTime);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.commentText, commentsListGet2Null);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.contentText, commentsListGet0Null);
        }
    }
}
