/*
 * Implements the forwarded-reply row binding. mapBindings sorts the inflated view tree into eleven
 * slots, and a long word of dirty bits records what needs binding. setPostReply and invalidateAll
 * only set bits and call requestRebind. The later executeBindings call reads and clears those bits
 * under the object's lock and, if either bit was set, copies the reply's time, author, thumbnail,
 * own content and forwarded original content into the views in one pass. A null reply leaves every
 * derived value null, and those nulls are passed to the adapters as they are.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class ForwardSubcommentBindingImpl extends ForwardSubcommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have ids but no bound value get the fixed slots 6 to 10. Slots 0 to 5 are
        // filled with the views that are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_item_my_comment_start, 6);
        sViewsWithIds.put(R.id.guide_item_my_comment_end, 7);
        sViewsWithIds.put(R.id.tv_one_comment_content, 8);
        sViewsWithIds.put(R.id.tv_reply_one_comment_content, 9);
        sViewsWithIds.put(R.id.layout_original, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills an 11-entry array, one entry for each index 0 to 10 used below. The size
     * must cover the largest index in sViewsWithIds.
     */
    public ForwardSubcommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ForwardSubcommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 user info, 2 time, 3 comment, 4 original content, 5 image, 6 and
        // 7 guidelines, 8 and 9 text views, 10 original layout. The casts must line up with the
        // parent constructor's parameter order. The field count 0 matches onFieldChange, which
        // ignores every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.lantarix.news.sns.view.PostContentView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.lantarix.news.sns.view.PostContentView) bindings[3]
            , (com.lantarix.news.view.EmoticonTextView) bindings[8]
            , (com.lantarix.news.view.EmoticonTextView) bindings[9]
            , (com.lantarix.news.view.user.UserInfoView) bindings[1]
            );
        // Slots 0 to 5 were located through their tags in the layout. Each tag is reset to null
        // once the view is held in a field.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalContentView.setTag(null);
        this.timeView.setTag(null);
        this.tvComment.setTag(null);
        this.userInfoView.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view finds
        // it.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before a reply is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole word with 0x2 rather than ORing it in. Any bit inside the
                // 0x3 mask forces a full rebind, so dropping a pending 0x1 loses nothing. Example:
                // a new object starts with all ones, becomes 0x2, and 0x2 & 0x3 = 2, so the pass
                // binds with mPostReply, which is null at first.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from construction or a setPostReply call
            // until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setPostReply passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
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
        // The field is written before the bit is set, so the pass that sees 0x1 also reads the new
        // reply. Repeated sets before a pass only OR the same bit, so they collapse into one bind
        // of the last value.
        this.mPostReply = PostReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the reply changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setPostReply landing during the rest of this
        // method sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lantarix.news.model.sns.Post.Content postPostContent = null;
        com.lantarix.news.model.sns.Post postPost = null;
        // The reply is read once into a local, so every view in this pass sees the same object
        // even if the field changes meanwhile.
        com.lantarix.news.model.sns.PostReply postReply = mPostReply;
        com.lantarix.news.model.sns.Post.Content postPostOriginContent = null;
        java.lang.String postReplyFormatTime1 = null;
        com.lantarix.news.model.User postReplyUser = null;
        java.lang.String postReplyOriginPostOrNewsThumbImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are skipped when the reply is null, and the content reads are
                // skipped when the post is null. A missing reply or post therefore binds null
                // time, user, image and contents.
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

                // The same placeholder drawable is passed in both drawable arguments, and the
                // image source is the origin post or news thumbnail.
                com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, postReplyOriginPostOrNewsThumbImage, getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), getDrawableFromResource(imageView, R.drawable.placeholder_sns_post_image_single), true, null, null, null);
                // The forwarded original content is drawn with the textTitle color argument, while
                // the reply's own content below gets null there. The remaining arguments are the
                // same fixed values in both calls.
                com.lantarix.news.sns.view.PostContentView.bindContent(this.originalContentView, postPostOriginContent, true, R.color.textTitle, null, null, 5, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, postReplyFormatTime1);
                com.lantarix.news.sns.view.PostContentView.bindContent(this.tvComment, postPostContent, true, null, null, null, 5, null);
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
