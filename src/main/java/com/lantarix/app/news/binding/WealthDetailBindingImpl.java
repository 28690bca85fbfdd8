/*
 * Fills the base class's view fields from the inflated layout and keeps amountText showing the
 * current value of the view model's goldText LiveData. Setting a view model, or a change in
 * goldText, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the goldText observer in slot 0 and writes the
 * string into amountText. The constructor calls invalidateAll, so the first pass always runs.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class WealthDetailBindingImpl extends WealthDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to indices in the bindings array; indices 0 (root) and 1 (amountText) are
        // missing because those views are found through their binding tags, not ids.
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.top_bg, 5);
        sViewsWithIds.put(R.id.wealth_amount_tips, 6);
        sViewsWithIds.put(R.id.wealth_rules, 7);
        sViewsWithIds.put(R.id.card_wealth_history, 8);
        sViewsWithIds.put(R.id.title_weath_history, 9);
        sViewsWithIds.put(R.id.tv_person_call_history_empty, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WealthDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, the highest index used (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WealthDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the goldText LiveData; the casts pick each view by the
        // index assigned in sViewsWithIds or by tag.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.lantarix.news.view.TitleBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used for mapping lets the root and amountText be told apart from views
        // that still carry binding tags.
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone; any nonzero bit passes the 0x7 mask in executeBindings, so this
                // forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false so the caller knows this layout
        // has no such variable.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.my.viewmodel.WealthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.my.viewmodel.WealthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new view model; notifyPropertyChanged(1) then informs listeners
            // before the rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the goldText LiveData registered in
                // executeBindings.
                return onChangeViewModelGoldText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoldText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoldText, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoldTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoldText = null;
        com.lantarix.news.my.viewmodel.WealthViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any change re-reads the text; for example a goldText
        // update sets 0x1, and 0x1 & 0x7 = 1 takes this branch.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.goldText
                    viewModelGoldText = viewModel.goldText;
                }
                // Re-registering on every pass moves the observer to the current view model's
                // LiveData; with no view model it is null and the earlier registration is dropped.
                updateLiveDataRegistration(0, viewModelGoldText);


                if (viewModelGoldText != null) {
                    // read viewModel.goldText.getValue()
                    viewModelGoldTextGet = viewModelGoldText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null is passed and the text view is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelGoldTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goldText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
