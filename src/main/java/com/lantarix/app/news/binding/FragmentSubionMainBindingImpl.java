/*
 * Concrete binding for fragment_subion_main that keeps the action button in step with a
 * SubscriptionViewModel. Setting the view model, a change in either of its two observed LiveData
 * fields, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the button properties those bits
 * affect. Bit 0x1 stands for hasSubscriptions, 0x2 for showEmptyTip, 0x4 for the view model itself
 * and 0x8 for a full invalidation.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.subscription.viewmodel.SubscriptionViewModel;

public class FragmentSubionMainBindingImpl extends FragmentSubionMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The action button has no entry here; it occupies slot 1, and the constructor clears its
        // tag.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.fragment_subion, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSubionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the action button at 1, the titlebar at 2 and the container
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSubionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration ids 0 and 1, which executeBindings uses
        // for the two LiveData fields.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.midenia.framework.view.TitleBar) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces both branches of executeBindings, since it falls inside both
                // masks 0xd and 0xe.
                mDirtyFlags = 0x8L;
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
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.subscription.viewmodel.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.subscription.viewmodel.SubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending from LiveData changes, so one rebind handles all
            // of them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for hasSubscriptions
        // and 1 for showEmptyTip. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other fieldId returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        SubscriptionViewModel viewModel = this.viewModel;
        boolean viewModelEmptyGetValue = false;
        boolean viewModelEnabledGetValue;
        Drawable actionButtonBackground;

        // 0xd (0x1|0x4|0x8) covers everything that can change the enabled value, and 0xe
        // (0x2|0x4|0x8) everything that can change visibility. For example, if only showEmptyTip
        // changed, the flags are 0x2. Then 0x2 & 0xd is 0, so the background and enabled state
        // stay as they are, and only the visibility is reapplied.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.hasSubscriptions;
                }
                // Registering in slot 0 moves observation to the current view model's
                // hasSubscriptions LiveData, or drops it when that is null. Later changes then
                // come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelEnabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);

                    if(viewModelEnabledGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }

                // read viewModel.enabled.getValue() ? @drawable/btn_round_corner_blue : @drawable/btn_round_corner_gray
                actionButtonBackground = viewModelEnabledGetValue ? getDrawableFromResource(actionButton, R.drawable.btn_round_corner_blue) : getDrawableFromResource(actionButton, R.drawable.btn_round_corner_gray);
            } else {
                actionButtonBackground = null;
                viewModelEnabledGetValue = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Boolean> viewModelEmpty = null;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.showEmptyTip;
                }
                // Uses the same registration scheme in slot 1 for showEmptyTip. Its value, which
                // unboxes to false when absent, is passed to BindingAdapters.setVisibility below.
                updateLiveDataRegistration(1, viewModelEmpty);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue())
                viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            }
        } else {
            actionButtonBackground = null;
            viewModelEnabledGetValue = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            this.actionButton.setEnabled(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.lantarix.news.util.BindingAdapters.setVisibility(this.actionButton, viewModelEmptyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
