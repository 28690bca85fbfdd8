/*
 * Concrete binding for fragment_list_base. mapBindings walks the inflated tree into five slots,
 * with slot 0 the root and slots 1 to 4 the views listed in sViewsWithIds, and the constructor
 * hands those slots to the parent's fields. The layout declares no variables, so a rebind only
 * forwards pending work to whichever stub layouts have been inflated. The dirty flag is the only
 * mutable state, and it is read and cleared under the instance lock.
 */
package com.midenia.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midenia.common.widget.recyclerview.HeaderAndFooterRecyclerView;
import com.midenia.framework.R;

public class ListBaseBindingImpl extends ListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slot indices that the constructor casts to their types; for example, id
        // cv_fragment_list_base lands in slot 3 and becomes the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.srl_fragment_list_base, 2);
        sViewsWithIds.put(R.id.cv_fragment_list_base, 3);
        sViewsWithIds.put(R.id.view_fragment_list_base_empty, 4);
    }

    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ListBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HeaderAndFooterRecyclerView) bindings[3],
                (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[2],
                new ViewStubProxy((ViewStub) bindings[1]),
                new ViewStubProxy((ViewStub) bindings[4]));

        constraintLayout.setTag(null);
        titleBarStub.setContainingBinding(this);
        emptyStub.setContainingBinding(this);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L<<0;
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
        // Accepts any id and stores nothing, because this layout has no variables.
        return true;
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
        // A stub has a binding only after it is inflated, so uninflated stubs are skipped here.
        if (titleBarStub.getBinding() != null) {
            executeBindingsOn(titleBarStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
}
