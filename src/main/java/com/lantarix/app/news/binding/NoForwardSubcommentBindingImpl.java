/*
 * Implements the no-forward reply row binding. mapBindings fills ten slots from the view tree, and
 * each binding pass writes the reply's time, author, image, own content and a bottom padding into
 * the views. setPostReply and invalidateAll only set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the lock and, if either bit was set,
 * reads the reply once and updates all bound views. The padding follows hasOrigin: marginVertical
 * when true, zero otherwise, so a null reply gets zero padding.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class NoForwardSubcommentBindingImpl extends NoForwardSubcommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have ids but no bound value get the fixed slots 6 to 9. Slots 0 to 5 hold the
        // views that are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_item_my_comment_start, 6);
        sViewsWithIds.put(R.id.guide_item_my_comment_end, 7);
        sViewsWithIds.put(R.id.tv_reply_one_comment_content, 8);
        sViewsWithIds.put(R.id.layout_original, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bottomPaddingLayout;

    /**
     * Ten slots cover indexes 0 to 9, so an index of 10 or more in sViewsWithIds would not fit.
     */
    public NoForwardSubcommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NoForwardSubcommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the LinearLayout whose bottom padding is bound, and it is kept only in this
        // class. The other casts must match the parent constructor's parameter order, with
        // guideline end (7) before start (6).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.lantarix.news.sns.view.PostContentView) bindings[4]
            , (com.lantarix.news.view.EmoticonTextView) bindings[8]
            , (com.lantarix.news.view.user.UserInfoView) bindings[1]
            );
        // Slots 0 to 5 were found through their layout tags. Each tag is reset to null once the
        // view is held.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomPaddingLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomPaddingLayout.setTag(null);
        this.timeView.setTag(null);
        this.tvComment.setTag(null);
        this.userInfoView.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Forces the first pass to bind every view, including the padding, while the reply is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x2 instead of ORing it in. Any bit within 0x3 leads to
                // a full rebind, so a pending 0x1 is not needed. Example: all ones becomes 0x2,
                // and 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or any setPostReply until the next executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 2, the same id passed to notifyPropertyChanged below. Other ids return
        // false and leave the state unchanged.
        if (2 == variableId) {
            setPostReply((com.lantarix.news.model.sns.PostReply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostReply(@Nullable com.lantarix.news.model.sns.PostReply PostReply) {
        // The reply is stored before its bit is set, so the pass that sees 0x1 reads it. Several
        // sets before one pass collapse into a single bind of the last value.
        this.mPostReply = PostReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a field count of 0), so nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setPostReply from being lost: its
        // bit lands in the cleared word and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean postReplyHasOrigin = false;
        com.lantarix.news.model.sns.Post postReplyPost = null;
        com.lantarix.news.model.sns.PostReply postReply = mPostReply;
        java.lang.String postReplyFormatTime1 = null;
        com.lantarix.news.model.User postReplyUser = null;
        float bottomPaddingLayoutAndroidDimenMarginVerticalBottomPaddingLayoutAndroidDimenZero = 0;
        java.lang.String postReplyNotOriginPostImageUrl = null;
        com.lantarix.news.model.sns.Post.Content postReplyPostContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reply every read is skipped, so hasOrigin stays false and time,
                // user, image URL, post and content stay null.
                if (postReply != null) {
                    // read postReply.hasOrigin
                    postReplyHasOrigin = postReply.hasOrigin();
                    // read postReply.formatTime1
                    postReplyFormatTime1 = postReply.getFormatTime1();
                    // read postReply.post
                    postReplyPost = postReply.getPost();
                    // read postReply.notOriginPostImageUrl
                    postReplyNotOriginPostImageUrl = postReply.getNotOriginPostImageUrl();
                    // read postReply.user
                    postReplyUser = postReply.getUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(postReplyHasOrigin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // bottom padding only when the reply has an origin
                if (postReplyHasOrigin) {
                    // Worked case: a reply whose hasOrigin() is true gets the marginVertical
                    // dimension as bottom padding, while false or a null reply reads the zero
                    // dimension. getDimension returns a float in pixels for the current display.
                    bottomPaddingLayoutAndroidDimenMarginVerticalBottomPaddingLayoutAndroidDimenZero = bottomPaddingLayout.getResources().getDimension(R.dimen.marginVertical);
                } else {
                    bottomPaddingLayoutAndroidDimenMarginVerticalBottomPaddingLayoutAndroidDimenZero = bottomPaddingLayout.getResources().getDimension(R.dimen.zero);
                }


                // Content is read only when the post is non-null; otherwise tvComment receives
                // null content.
                if (postReplyPost != null) {
                    // read postReply.post.content
                    postReplyPostContent = postReplyPost.getContent();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // The image comes from getNotOriginPostImageUrl rather than the origin thumbnail
                // the forward row uses, and this call passes null where that row repeats the
                // placeholder.
                com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, postReplyNotOriginPostImageUrl, getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), null, true, null, null, null);
                // The padding is set on every dirty pass, so a reused binding given a new reply
                // cannot keep the previous reply's padding.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.bottomPaddingLayout, bottomPaddingLayoutAndroidDimenMarginVerticalBottomPaddingLayoutAndroidDimenZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, postReplyFormatTime1);
                // Here the reply's own content gets the textTitle color argument; the other
                // arguments are fixed values.
                com.lantarix.news.sns.view.PostContentView.bindContent(this.tvComment, postReplyPostContent, true, R.color.textTitle, null, null, 5, null);
                com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.userInfoView, postReplyUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postReply
        flag 1 (0x2L): null
    flag mapping end*/
}
