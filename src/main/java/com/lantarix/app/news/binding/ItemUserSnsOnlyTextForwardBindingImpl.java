/*
 * Fills the views of the item_user_sns_only_text_forward layout from a Post and a
 * UserPostListViewModel. Each setter stores its value, marks a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views that depend on what changed. Bit 0x1 stands for the post, 0x2 for the view model and 0x4
 * for a full refresh. Day, month, audit text and both content views depend on the post alone. The
 * audit text colour depends on the post and the view model together.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class ItemUserSnsOnlyTextForwardBindingImpl extends ItemUserSnsOnlyTextForwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines are looked up by id, in slots 6 and 7. Slots 0 to 5 hold the
        // views that take binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_post_start, 6);
        sViewsWithIds.put(R.id.guide_post_end, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an eight-slot array, matching slots 0 to 7 read by the private
     * constructor.
     */
    public ItemUserSnsOnlyTextForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides which view gets which field: 1 dayText, 2 monthText, 3 postContent, 4
     * originPostContent, 5 the audit text view kept privately, and 0 the root. The 0 passed to
     * super means no observable fields are tracked.
     */
    private ItemUserSnsOnlyTextForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.lantarix.news.sns.view.PostContentView) bindings[4]
            , (com.lantarix.news.sns.view.PostContentView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.originPostContent.setTag(null);
        this.postContent.setTag(null);
        this.dayText.setTag(null);
        this.monthText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x4 instead of ORing it in. 0x4 meets both the
     * 0x5 and 0x7 masks in executeBindings, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 2 maps to the post and 1 to the view model. Any other id returns false, so the
     * caller learns this layout has no such variable. A value of the wrong type fails at the cast.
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
     * Stores the post, then sets bit 0x1 under the lock so executeBindings sees the change. It
     * then notifies observers of property 2 and schedules a rebind. Several setter calls before a
     * pass share that pass, because the bits accumulate.
     */
    @Override
    public void setPost(@Nullable com.lantarix.news.model.sns.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.sns.viewmodel.UserPostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns false for every field, since the constructor registers zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits in one locked step, so a setter that runs during the bind
     * marks a new pass and is not lost. Example: only setViewModel has run, so the bits are 0x2.
     * That meets the 0x7 mask but not 0x5, so the post strings are skipped and only the audit text
     * colour is recomputed and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postMonth = null;
        com.lantarix.news.model.sns.Post.Content postOriginContent = null;
        com.lantarix.news.model.sns.Post.Content postContent = null;
        com.lantarix.news.sns.viewmodel.UserPostListViewModel viewModel = mViewModel;
        int auditTextColor = 0;
        java.lang.String auditStatusTextNoContainsPass = null;
        java.lang.String postDay = null;
        com.lantarix.news.model.sns.Post Post = mPost;
        int PostAuditStatus = 0;
        boolean viewModelAuditEnable = false;
        int PostContainerVisibility = 0;
        boolean postMonthSnsIsEmptyPostMonth = false;
        boolean postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass = false;
        boolean postDaySnsIsEmptyPostDay = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null post every string stays null. TextUtils.isEmpty treats null as
                // empty, so day and month get a false visibility flag and the audit text becomes
                // GONE.
                if (Post != null) {
                    // read post.month
                    postMonth = Post.getMonth();
                    // read post.content
                    postContent = Post.getContent();
                    // read post.auditStatusTextNoContainsPass
                    auditStatusTextNoContainsPass = Post.getAuditStatusTextNoContainsPass();
                    // read post.originContent
                    postOriginContent = Post.getOriginContent();
                    // read post.day
                    postDay = Post.getDay();
                }


                // read TextUtils.isEmpty(post.month)
                postMonthSnsIsEmptyPostMonth = TextUtils.isEmpty(postMonth);
                // read TextUtils.isEmpty(post.auditStatusTextNoContainsPass)
                postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass = TextUtils.isEmpty(auditStatusTextNoContainsPass);
                // read TextUtils.isEmpty(post.day)
                postDaySnsIsEmptyPostDay = TextUtils.isEmpty(postDay);
            // Writes branch bits above the three input bits into the local copy only. mDirtyFlags
            // was already cleared, so these bits last for this call.
            if((dirtyFlags & 0x5L) != 0) {
                if(postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !TextUtils.isEmpty(post.month)
                postMonthSnsIsEmptyPostMonth = !postMonthSnsIsEmptyPostMonth;
                // read TextUtils.isEmpty(post.auditStatusTextNoContainsPass) ? View.GONE : View.VISIBLE
                PostContainerVisibility = ((postAuditStatusTextNoContainsPassSnsIsEmptyPostAuditStatusTextNoContainsPass) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(post.day)
                postDaySnsIsEmptyPostDay = !postDaySnsIsEmptyPostDay;
            }


            // Reads the audit status even when only the view model changed, because the colour
            // depends on both. With a null post the status stays 0 and is still passed to
            // isErrorCode. A null view model leaves the flag false, which picks globalTextSmall.
            if (Post != null) {
                // read post.auditStatus
                PostAuditStatus = Post.getAuditStatus();
            }
            if (viewModel != null) {
                // read viewModel.auditEnable(post.auditStatus)
                viewModelAuditEnable = viewModel.isErrorCode(PostAuditStatus);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAuditEnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.auditEnable(post.auditStatus) ? @color/red_light : @color/globalTextSmall
                auditTextColor = viewModelAuditEnable ? getColorFromResource(mboundView5, R.color.red_light) : getColorFromResource(mboundView5, R.color.globalTextSmall);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for post or full-refresh changes, because the locals used here are filled
            // only under the 0x5 check above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, auditStatusTextNoContainsPass);
            this.mboundView5.setVisibility(PostContainerVisibility);
            // Both content views go through the same static adapter. They differ in the third
            // argument, true here for the original content, and in the seventh, 4 here versus 5
            // below.
            com.lantarix.news.sns.view.PostContentView.bindContent(this.originPostContent, postOriginContent, true, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Integer) 4, (java.lang.Boolean) null);
            com.lantarix.news.sns.view.PostContentView.bindContent(this.postContent, postContent, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Integer) 5, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, postDay);
            com.lantarix.news.util.BindingAdapters.setVisible(this.dayText, postDaySnsIsEmptyPostDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, postMonth);
            com.lantarix.news.util.BindingAdapters.setVisible(this.monthText, postMonthSnsIsEmptyPostMonth);
        }
        // The colour is written whenever any of the three input bits is set, since a change to
        // either the post or the view model can alter it.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView5.setTextColor(auditTextColor);
        }
    }
}
