/*
 * Concrete binding for the version-check dialog layout that fills the title, version text and icon
 * flag from an AppVersionInfo. setVersionInfo ORs bit 0x1, notifies observers and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the
 * lock, and it recomputes everything when either bit is in mask 0x3. The mapped view array fixes
 * which slot becomes which field, and the private constructor's casts must agree with those slots.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

public class CheckVersionDialogBindingImpl extends CheckVersionDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview_captcha, 4);
        sViewsWithIds.put(R.id.btn_update, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckVersionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: root 0, title 1, version 2, icon 3, container 4 and button 5, as the casts
        // below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckVersionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
            // Tags are cleared only on the views that carry expressions; the button and container
            // were found by id and are left alone.
            this.icon.setTag(null);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.titleText.setTag(null);
            this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; it is inside mask 0x3, so a full invalidate
                // rebinds every expression.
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
        // This is the same id that setVersionInfo passes to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setVersionInfo((com.lantarix.news.bean.AppVersionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionInfo(@Nullable com.lantarix.news.bean.AppVersionInfo VersionInfo) {
        this.versionInfo = VersionInfo;
        synchronized(this) {
            // The bit is set before notifying and scheduling, so the next executeBindings pass is
            // sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        boolean updateTypeNotEq2 = false;
        com.lantarix.news.bean.AppVersionInfo versionInfo = this.versionInfo;
        java.lang.String describeVersionInfoDescribe = null;
        java.lang.String titleVersionInfoTitle = null;
        int updateTypeVersionInfoUpdateType = 0;

        // Worked example: a null versionInfo leaves updateType at 0, so updateTypeNotEq2 is true
        // and both texts receive null; updateType 2 gives false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (versionInfo != null) {
                    // read versionInfo.describe
                    describeVersionInfoDescribe = versionInfo.getDescribe();
                    // read versionInfo.title
                    titleVersionInfoTitle = versionInfo.getTitle();
                    // read versionInfo.updateType
                    updateTypeVersionInfoUpdateType = versionInfo.getUpdateType();
                }


                // read updateTypeVersionInfoUpdateType != 2
                updateTypeNotEq2 = (updateTypeVersionInfoUpdateType) != (2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon gets true for every update type except 2; how that boolean becomes
            // visibility is up to BindingAdapters.setVisibility.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.icon, updateTypeNotEq2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleVersionInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, describeVersionInfoDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): versionInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
