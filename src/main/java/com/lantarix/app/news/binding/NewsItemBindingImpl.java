/*
 * Binds a news item row, where five variables (author name, news, author avatar, describe text and
 * flag) feed the name, time and description text views and two image views. Each setter stores its
 * value in the inherited field, sets its own dirty bit (0x1, 0x2, 0x4, 0x8 and 0x10 in that order)
 * and requests a rebind; 0x20 stands for a full rebind. executeBindings snapshots and clears the
 * bits, derives the description visibility and the unboxed flag, then updates each view only when
 * its own bit or the full-rebind bit is set.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class NewsItemBindingImpl extends RecommendTopBinding  {

    /**
     * Second image view, held only by this class at slot 2; its visibility follows the flag
     * variable, while the inherited mAvatarView shows the avatar image.
     */
    @NonNull
    private final android.widget.ImageView avatarView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all six slots come from binding tags in the layout: slot 0 is
        // the root, slots 1 and 2 the two image views, and slots 3 to 5 the text views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mAvatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.mNameView.setTag(null);
        this.mTimeView.setTag(null);
        this.mDescribeView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies every variable, including ones that
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong type fails with ClassCastException at the
        // cast.
        if (36 == variableId) {
            setAuthorName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else if (27 == variableId) {
            setAuthorAvatar((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setDescribe((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorName(@Nullable java.lang.String AuthorName) {
        this.mAuthorName = AuthorName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setNews(@Nullable com.lantarix.news.model.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAuthorAvatar(@Nullable java.lang.String AuthorAvatar) {
        this.mAuthorAvatar = AuthorAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDescribe(@Nullable java.lang.String Describe) {
        this.mDescribe = Describe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorName = mAuthorName;
        com.lantarix.news.model.News news = mNews;
        java.lang.String authorAvatar = mAuthorAvatar;
        java.lang.String describe = mDescribe;
        java.lang.Boolean flag = mFlag;
        // Both derived values stay false when their inputs are not dirty, which causes no harm
        // because each is read only under the same mask that computes it.
        boolean describeNotEmpty = false;
        boolean flagBoolean = false;
        if ((dirtyFlags & 0x28L) != 0) {
            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // description.
            describeNotEmpty = !TextUtils.isEmpty(describe);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            flagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs for mask 0x24 (avatar or full rebind); the placeholder_avatar drawable is
            // resolved on every run and passed along with the avatar string, and the other
            // optional arguments are left null.
            com.lantarix.news.util.BindingAdapters.loadImage(this.mAvatarView, authorAvatar, getDrawableFromResource(this.mAvatarView, R.drawable.placeholder_avatar), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, ((java.lang.Integer) 18), (java.lang.Boolean) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null flag unboxes to false, so setVisible then receives false.
            com.lantarix.news.util.BindingAdapters.setVisible(this.avatarView, flagBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Text and visibility change together, so an emptied description is cleared and hidden
            // in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescribeView, describe);
            com.lantarix.news.util.BindingAdapters.setVisible(this.mDescribeView, describeNotEmpty);
        }
        // For example, calling setNews alone leaves the flags at 0x2; only this mask (0x22)
        // matches, so only the time view is refreshed, through NewsBindings.bindTitle.
        if ((dirtyFlags & 0x22L) != 0) {
            com.lantarix.news.news.NewsBindings.bindTitle(this.mTimeView, news);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, authorName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
