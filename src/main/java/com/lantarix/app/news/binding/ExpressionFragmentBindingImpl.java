/*
 * Concrete binding for fragment_expression whose only real work is managing its included indicator
 * binding. The static block sets where the included layout sits in the mapped view array. The
 * constructor casts the array's slots into fields and calls invalidateAll, which also invalidates
 * the child. Changes in the child arrive through onFieldChange as local field 0 and mark bit 0x1.
 * Each executeBindings pass clears the flags and then executes the child's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

public class ExpressionFragmentBindingImpl extends ExpressionFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, inner panel 1, panelLayout 2 and the included binding 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The included fragment_indicator_publish layout sits inside the view at slot 1, and its
        // binding fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_indicator_publish"},
            new int[] {3},
            new int[] {R.layout.fragment_indicator_publish});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout mboundView1;

    public ExpressionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpressionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.lantarix.app.news.binding.IndicatorPublishBinding) bindings[3]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[2]
            );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.panelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidation makes the child refresh fully on the same pass as this
        // binding.
        indicatorPublish.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, even when this binding's own flags are
        // zero.
        if (indicatorPublish.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one, so both observe under one
        // lifecycle.
        indicatorPublish.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIndicatorChanged((com.lantarix.app.news.binding.IndicatorPublishBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property of the child changed: bit 0x1 is set and true is returned so
     * a rebind follows; other field ids return false.
     */
    private boolean onIndicatorChanged(com.lantarix.app.news.binding.IndicatorPublishBinding Indicator, int fieldId) {
        switch (fieldId) {
            // field id 0: all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The child's bindings run on every pass, whatever bits were in the snapshot.
        executeBindingsOn(indicatorPublish);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Indicator
        flag 1 (0x2L): null
    flag mapping end*/
}
