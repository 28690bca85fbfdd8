/*
 * Concrete binding for a layout with a LinearLayout root and one TextView, driven by two
 * variables, showEmpty and text, that it inherits from EmptyViewSnsReplyListBinding. Each setter
 * ORs its own dirty bit (0x1 or 0x2), notifies observers by id and requests a rebind;
 * invalidateAll sets 0x4. executeBindings snapshots the flags, updates the root's visibility when
 * mask 0x5 matches and updates the text when mask 0x6 matches, so a full invalidate refreshes
 * both.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class ContentTipBindingImpl extends EmptyViewSnsReplyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public ContentTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the TextView at 1, with no views looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.TextView) bindings[1];
            this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x5 and 0x6 masks, so one invalidate updates both
                // visibility and text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 15 are the ones setShowEmpty and setText notify with; any other id returns
        // false.
        if (7 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the visibility branch unless the text bit is also
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so changing the text leaves the visibility
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ShowEmpty = showEmpty;
        java.lang.String Text = text;
        int showEmptyVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null showEmpty hides the container
            // just like false.
            boolean safeUnboxShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(ShowEmpty);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnboxShowEmpty) {
                    // Bits 0x10 and 0x8 record the chosen branch in the local copy only and are
                    // never written back to mDirtyFlags.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the container is hidden unless showEmpty is true
            if (!safeUnboxShowEmpty) {
                // Worked example: true leaves showEmptyVisibility at 0, which equals View.VISIBLE;
                // false or null gives View.GONE.
                showEmptyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(showEmptyVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the text changed or on a full invalidate; a null text is passed through to
            // TextViewBindingAdapter.setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShowEmpty
        flag 1 (0x2L): Text
        flag 2 (0x4L): null
        flag 3 (0x8L): ShowEmpty is false
        flag 4 (0x10L): ShowEmpty is true
    flag mapping end*/
}
