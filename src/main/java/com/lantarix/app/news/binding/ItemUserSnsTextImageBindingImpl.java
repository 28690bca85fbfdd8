/*
 * Fills the views of the item_user_sns_text_image layout from a Post and a UserPostListViewModel,
 * and drives an included image-list binding. Setters and change callbacks mark bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and refreshes
 * only the views that depend on them. Bit 0x1 marks a change reported by the included binding, 0x2
 * the post, 0x4 the view model and 0x8 a full refresh. Full refreshes, pending checks, lifecycle
 * owners and each bind pass are all passed on to the included binding.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;

public class ItemUserSnsTextImageBindingImpl extends ItemUserSnsTextImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots are used. The root in slot 0 includes layout_item_post_image_multi_1, whose
        // binding lands in slot 6 and is cast to PostImageMultiBinding2 by the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_post_image_multi_1"},
            new int[] {6},
            new int[] {R.layout.layout_item_post_image_multi_1});
        // The guidelines take slots 7 and 8 by id, after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_post_start, 7);
        sViewsWithIds.put(R.id.guide_post_end, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemUserSnsTextImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order fixes the fields: 1 dayText, 2 monthText, 3 titleText, 4 postContent, 5 the
     * private audit text view, 6 the image list. The 1 passed to super reserves one observed
     * field, which onFieldChange handles as id 0.
     */
    private ItemUserSnsTextImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.lantarix.app.news.binding.PostImageMultiBinding2) bindings[6]
            , (com.lantarix.news.sns.view.PostContentView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.postContent.setTag(null);
        this.dayText.setTag(null);
        this.monthText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view, then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the full-refresh bit 0x8, which meets both the 0xa and 0xe masks. It also
     * invalidates the included binding so the image list is redrawn in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        imageList.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the included image list has pending work, so a caller
     * waiting on pending bindings waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 maps to the post and 1 to the view model. Other ids return false, and a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPost((com.lantarix.news.model.sns.Post) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.lantarix.news.sns.viewmodel.UserPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The post uses bit 0x2 here, not 0x1 as in the text-only item, because 0x1 is taken by
     * changes from the included binding.
     */
    @Override
    public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.sns.viewmodel.UserPostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included image list. Any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageList((com.lantarix.app.news.binding.PostImageMultiBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which lets ViewDataBinding schedule a rebind.
     * Other ids leave the flags as they are. Bit 0x1 alone falls outside every mask in
     * executeBindings, so such a pass only runs executeBindingsOn for the image list.
     */
    private boolean onChangeImageList(PostImageMultiBinding2 ImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new post sets 0x2, which meets both 0xe and 0xa, so every text, the image list
     * and the colour are refreshed. A new view model sets 0x4, which meets 0xe but not 0xa, so
     * only the audit text colour is recomputed and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postContentContent = null;
        java.util.List<com.lantarix.news.model.sns.Post.Image> postContentImageListNew = null;
        java.lang.String postMonth = null;
        com.lantarix.news.model.sns.Post.Content postContent = null;
        com.lantarix.news.sns.viewmodel.UserPostListViewModel viewModel = mViewModel;
        java.lang.String postTitle = null;
        int auditTextColor = 0;
        java.lang.String auditStatusTextNoContainsPass = null;
        java.lang.String postDay = null;
        java.lang.String postTitle1 = null;
        com.lantarix.news.model.sns.Post Post = mPost;
        int PostAuditStatus = 0;
        boolean viewModelAuditEnable = false;
        int PostContainerVisibility = 0;
        boolean postMonthSnsIsEmptyPostMonth = false;
        boolean postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass = false;
        boolean postDaySnsIsEmptyPostDay = false;
        boolean postTitleSnsIsEmptyPostTitle = false;
        boolean postContentContentSnsIsEmptyPostContentContent = false;

        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // The title is read twice: once for the emptiness test and once for the text. With
                // a null post all these values stay null, so their views get a false visibility
                // flag or GONE.
                if (Post != null) {
                    // read post.month
                    postMonth = Post.getMonth();
                    // read post.content
                    postContent = Post.getContent();
                    // read post.title
                    postTitle = Post.getTitle();
                    // read post.auditStatusTextNoContainsPass
                    auditStatusTextNoContainsPass = Post.getAuditStatusTextNoContainsPass();
                    // read post.title
                    postTitle1 = Post.getTitle();
                    // read post.day
                    postDay = Post.getDay();
                }


                // read TextUtils.isEmpty(post.month)
                postMonthSnsIsEmptyPostMonth = TextUtils.isEmpty(postMonth);
                // read TextUtils.isEmpty(post.title)
                postTitleSnsIsEmptyPostTitle = TextUtils.isEmpty(postTitle);
                // read TextUtils.isEmpty(post.auditStatusTextNoContainsPass)
                postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass = TextUtils.isEmpty(auditStatusTextNoContainsPass);
                // read TextUtils.isEmpty(post.day)
                postDaySnsIsEmptyPostDay = TextUtils.isEmpty(postDay);
            if((dirtyFlags & 0xaL) != 0) {
                if(postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A null content leaves both the text and the image list null, so postContent gets
                // a false visibility flag and setImages receives null.
                if (postContent != null) {
                    // read post.content.content
                    postContentContent = postContent.getContent();
                    // read post.content.imageListNew
                    postContentImageListNew = postContent.getImageListNew();
                }


                // read !TextUtils.isEmpty(post.month)
                postMonthSnsIsEmptyPostMonth = !postMonthSnsIsEmptyPostMonth;
                // read !TextUtils.isEmpty(post.title)
                postTitleSnsIsEmptyPostTitle = !postTitleSnsIsEmptyPostTitle;
                // read TextUtils.isEmpty(post.auditStatusTextNoContainsPass) ? View.GONE : View.VISIBLE
                PostContainerVisibility = ((postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(post.day)
                postDaySnsIsEmptyPostDay = !postDaySnsIsEmptyPostDay;
                // read !TextUtils.isEmpty(post.content.content)
                postContentContentSnsIsEmptyPostContentContent = !TextUtils.isEmpty(postContentContent);
            }


            // Reads the audit status under the 0xe mask because the colour depends on both inputs.
            // A null post passes 0 to isErrorCode, and a null view model leaves the flag false,
            // which picks globalTextSmall.
            if (Post != null) {
                // read post.auditStatus
                PostAuditStatus = Post.getAuditStatus();
            }
            if (viewModel != null) {
                // read viewModel.auditEnable(post.auditStatus)
                viewModelAuditEnable = viewModel.isErrorCode(PostAuditStatus);
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelAuditEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.auditEnable(post.auditStatus) ? @color/red_light : @color/globalTextSmall
                auditTextColor = viewModelAuditEnable ? getColorFromResource(mboundView5, R.color.red_light) : getColorFromResource(mboundView5, R.color.globalTextSmall);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The image list gets the content's imageListNew, which is null when the post or its
            // content is null.
            this.imageList.setImages(postContentImageListNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, auditStatusTextNoContainsPass);
            this.mboundView5.setVisibility(PostContainerVisibility);
            // Visibility follows the content's own text. A post whose content string is empty gets
            // a false flag here, while bindContent below still receives the content object.
            com.lantarix.news.util.BindingAdapters.setVisible(this.postContent, postContentContentSnsIsEmptyPostContentContent);
            com.lantarix.news.sns.view.PostContentView.bindContent(this.postContent, postContent, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Integer) 5, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, postDay);
            com.lantarix.news.util.BindingAdapters.setVisible(this.dayText, postDaySnsIsEmptyPostDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, postMonth);
            com.lantarix.news.util.BindingAdapters.setVisible(this.monthText, postMonthSnsIsEmptyPostMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postTitle1);
            com.lantarix.news.util.BindingAdapters.setVisible(this.titleText, postTitleSnsIsEmptyPostTitle);
        }
        // The colour is written whenever the post, the view model or a full refresh is dirty,
        // since either input can change it.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView5.setTextColor(auditTextColor);
        }
        // Runs outside every mask, so pending work in the included binding is executed on each
        // pass, including a pass started only by bit 0x1.
        executeBindingsOn(imageList);
    }
}
