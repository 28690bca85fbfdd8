/*
 * Concrete binding for empty_whale_video that maps three child views by id and ties the root's
 * visibility to the visible variable. setVisible ORs bit 0x1, notifies observers and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings reacts to either bit through mask 0x3: it
 * unboxes visible and passes the result to BindingAdapters.setVisible on the root
 * ConstraintLayout.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

public class EmptyWhaleVideoBindingImpl extends EmptyWhaleVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids map to slots 1 to 3, and slot 0 is the root, which is why mapBindings is given
        // four slots.
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.go_back, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmptyWhaleVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyWhaleVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // Only the root carries an expression, so it is the only view whose tag is cleared.
            this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 0x2 replaces the all-ones start value and lies
                // inside the 0x3 mask that executeBindings checks.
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
        // This is the same id that setVisible passes to notifyPropertyChanged; any other id
        // returns false.
        if (33 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // The bit is set under the lock before scheduling, so the next executeBindings
            // snapshot picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        java.lang.Boolean Visible = visible;

        if ((dirtyFlags & 0x3L) != 0) {
                // Worked example: null or false yields false and true yields true, and
                // BindingAdapters.setVisible receives that value for the root.
                androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(Visible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lantarix.news.util.BindingAdapters.setVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Visible
        flag 1 (0x2L): null
    flag mapping end*/
}
