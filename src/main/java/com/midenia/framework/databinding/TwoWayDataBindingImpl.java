/*
 * Concrete binding for default_tow_way_data_binding whose only captured view is the root
 * LinearLayout in slot 0. Variables arrive either through the typed setters or through
 * setVariable, which routes by BindingVariables id. The setters only store the field: neither
 * marks the binding dirty nor requests a rebind. executeBindings only clears the dirty flag and
 * does not touch the view.
 */
package com.midenia.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.BindingVariables;

public class TwoWayDataBindingImpl extends TwoWayDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public TwoWayDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because no view ids are mapped and only the root is captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TwoWayDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (value 4) marks a full rebind; any nonzero value makes hasPendingBindings
            // report true until executeBindings clears it.
            mDirtyFlags = 1L<<2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BindingVariables.model == variableId) {
            setModel(variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel(variable);
        } else {
            // Returning false tells the caller that the id names no variable of this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable Object model) {
        this.model = model;
    }

    @Override
    public void setViewModel(@Nullable Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
