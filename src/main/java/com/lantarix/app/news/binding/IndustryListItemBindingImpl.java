/*
 * Concrete binding for the industry list item. The constructor finds the ConstraintLayout root,
 * nameText by its binding tag and image by its id, then marks everything dirty. setIndustry and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears the bits and, when the industry changed or a full refresh is pending, writes the
 * industry's name into nameText. image is only located, never written.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.user.UserIndustry;

public class IndustryListItemBindingImpl extends IndustryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // image is found by R.id.image and placed in slot 2; slot 0 is the root and slot 1 is
        // nameText, found by their binding tags.
        viewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public IndustryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private IndustryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so nameText is filled on the first pass even if no industry
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is handled; any other id returns false and changes nothing.
        if (2 == variableId) {
            setIndustry((UserIndustry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndustry(@Nullable UserIndustry industry) {
        this.industry = industry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The change is deferred: the name is copied on the next executeBindings, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing else can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setIndustry call during the pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        UserIndustry industry = this.industry;
        String industryGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null industry leaves the name null, so nameText is given null text and shows
            // nothing.
            if (industry != null) {
                // read industry.getName()
                industryGetName = industry.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an industry whose getName() returns "Finance" sets that text; a later
            // setIndustry(null) sets null text.
            TextViewBindingAdapter.setText(this.nameText, industryGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): industry
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
