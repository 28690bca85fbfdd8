/*
 * Implements SnsForwardNoSubcommentBinding for a reply row that shows the reply's own post beside
 * its forwarded original. mapBindings fills ten slots, and setPostReply and invalidateAll only set
 * dirty bits and request a rebind. executeBindings then takes and clears those bits under the lock
 * and writes time, author, thumbnail and both contents in one pass. The steps match
 * ForwardSubcommentBindingImpl, except that the reply lives in the inherited postReply field and
 * the two contents go to forwardContentView and originalContentView.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class SnsReplyBindingImpl extends SnsForwardNoSubcommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids but no bound value get the fixed slots 6
        // to 9, and slots 0 to 5 hold the bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_item_my_comment_start, 6);
        sViewsWithIds.put(R.id.guide_item_my_comment_end, 7);
        sViewsWithIds.put(R.id.tv_reply_one_comment_content, 8);
        sViewsWithIds.put(R.id.layout_original, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    /**
     * Ten slots cover indexes 0 to 9.
     */
    public SnsReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SnsReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters: 7 then 6 for the
        // guidelines, 5 image, 9 original layout, 4 and 3 content views, 2 time, 8 reply text, 1
        // user info.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lantarix.news.sns.view.PostContentView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lantarix.news.sns.view.PostContentView) bindings[3]
            , (com.lantarix.news.view.EmoticonTextView) bindings[8]
            , (com.lantarix.news.view.user.UserInfoView) bindings[1]
            );
        // Bound views were found through their layout tags, and each tag is reset to null once the
        // view is held.
        this.imageView.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.forwardContentView.setTag(null);
        this.timeView.setTag(null);
        this.originalContentView.setTag(null);
        this.userInfoView.setTag(null);
        // Registers the binding on the root view, then marks everything dirty so the first pass
        // runs even with no reply.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x2; any bit within 0x3 triggers a full rebind.
                // Example: the all-ones start value becomes 0x2, and 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the id also passed to notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
        // The value goes to the inherited postReply field, which executeBindings reads below.
        // Writing it before setting the bit keeps the pass that sees 0x1 from binding an older
        // reply.
        this.postReply = PostReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a set that arrives mid-pass gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lantarix.news.model.sns.Post.Content postPostContent = null;
        com.lantarix.news.model.sns.Post postPost = null;
        com.lantarix.news.model.sns.PostReply postReply = this.postReply;
        com.lantarix.news.model.sns.Post.Content postPostOriginContent = null;
        java.lang.String postReplyFormatTime1 = null;
        com.lantarix.news.model.User postReplyUser = null;
        java.lang.String postReplyOriginPostOrNewsThumbImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null reply, or a null post, leaves the matching values null, and the views are
                // bound with those nulls.
                if (postReply != null) {
                    // read postReply.formatTime1
                    postReplyFormatTime1 = postReply.getFormatTime1();
                    // read postReply.post
                    postPost = postReply.getPost();
                    // read postReply.user
                    postReplyUser = postReply.getUser();
                    // read postReply.originPostOrNewsThumbImage
                    postReplyOriginPostOrNewsThumbImage = postReply.getOriginPostOrNewsThumbImage();
                }


                if (postPost != null) {
                    // read postReply.post.content
                    postPostContent = postPost.getContent();
                    // read postReply.post.originContent
                    postPostOriginContent = postPost.getOriginContent();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // The same placeholder drawable fills both drawable arguments, and the source is
                // the origin post or news thumbnail.
                com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, postReplyOriginPostOrNewsThumbImage, getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), true, null, null, null);
                // The forwarded original content goes to forwardContentView with the textTitle
                // color argument, and the reply's own content goes to originalContentView with
                // null there. In ForwardSubcommentBindingImpl, originalContentView receives the
                // origin content instead.
                com.lantarix.news.sns.view.PostContentView.bindContent(this.forwardContentView, postPostOriginContent, true, R.color.textTitle, null, null, 5, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, postReplyFormatTime1);
                com.lantarix.news.sns.view.PostContentView.bindContent(this.originalContentView, postPostContent, true, null, null, null, 5, null);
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
