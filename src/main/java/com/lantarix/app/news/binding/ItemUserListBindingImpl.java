/*
 * Draws a User and a verified flag into a user list row. Each setter sets its own dirty bit (0x1
 * for verified, 0x2 for user), reports the change and requests a rebind, while invalidateAll sets
 * 0x4 to force both. executeBindings takes and clears the mask under the lock. It then updates the
 * name view's visibility only when verified changed or a full refresh is flagged, and rebinds the
 * user info view only when user changed or a full refresh is flagged.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.news.model.User;

public class ItemUserListBindingImpl extends ItemUserListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only the full-refresh
     * bit 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 root, 1 user info view and 2 name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.lantarix.news.view.user.UserInfoView) bindings[1]
        );
        this.nameView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.userInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both variable bits, so the masks 0x5 and 0x6 in executeBindings
            // each include it.
            mDirtyFlags = 4;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. The setters are
        // independent, so setting one leaves the other's bit clear.
        if (18 == variableId) {
            setVerified((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setUser((com.lantarix.news.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerified(@Nullable Boolean verified) {
        this.verified = verified;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setter that runs during this pass sets its bit again and
            // causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean verified = this.verified;
        com.lantarix.news.model.User user = this.user;
        // Stays false unless the verified branch below runs.
        boolean isVerified = false;

        // safeUnbox turns a null Boolean into false, so an unset verified flag counts as not
        // verified.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read safeUnbox(verified)
                    isVerified = androidx.databinding.ViewDataBinding.safeUnbox(verified);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, setVerified(true) alone gives a mask of 0x1, so this runs and the user
            // info update below is skipped.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.nameView, isVerified);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null user is passed to bindUser unchanged.
            com.lantarix.news.view.user.UserInfoView.BindingAdapters.bindUser(this.userInfoView, user);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
