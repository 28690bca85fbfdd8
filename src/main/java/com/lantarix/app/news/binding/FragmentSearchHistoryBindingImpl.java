/*
 * Shows or hides a history Group from the view model's historyKeys LiveData. Three events set bits
 * in mDirtyFlags and request a rebind: setViewModel sets 0x2, a LiveData change on local field 0
 * sets 0x1, and invalidateAll sets 0x4. executeBindings then takes and clears those bits and
 * re-registers the observer on the current historyKeys. It sets historyGroup to INVISIBLE when
 * isCollectionEmpty reports the current list empty, and to VISIBLE otherwise.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.model.find.SearchKey;
import com.lantarix.news.search.viewmodel.SearchViewModel;
import com.midenia.framework.util.CommonUtils;

import java.util.List;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the array returned by mapBindings; slot 0 (root) and slot 1
        // (group) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_flag, 2);
        sViewsWithIds.put(R.id.img_delete, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.Group historyGroup;
    /**
     * Pending-change bits: 0x1 historyKeys value, 0x2 view model, 0x4 full refresh; starts
     * all-ones and the constructor's invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the group and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.historyGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        // Clearing the tag removes the layout marker once mapBindings has located the view.
        this.historyGroup.setTag(null);

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the only one accepted; any other id returns false so the caller can
        // tell nothing was applied.
        if (1 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchKeysChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.lantarix.news.model.find.SearchKey>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the list as changed; any other id returns false and requests no
     * rebind.
     */
    private boolean onSearchKeysChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.lantarix.news.model.find.SearchKey>> SearchKeys, int fieldId) {
        switch (fieldId) {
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
            // Copying then zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        // Starts at 0, which equals View.VISIBLE, so a non-empty list leaves the group visible.
        int viewModelSearchKeysValueViewGoneView = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            List<SearchKey> viewModelSearchKeysValue = null;
            MutableLiveData<List<SearchKey>> viewModelSearchKeys = null;

            if (viewModel != null) {
                // read viewModel.searchKeys
                viewModelSearchKeys = viewModel.historyKeys;
            }
            // Registering on every pass moves the observer to the current model's LiveData, or
            // drops it when the model is null, so later value changes come back as
            // onFieldChange(0).
            updateLiveDataRegistration(0, viewModelSearchKeys);

            if (viewModelSearchKeys != null) {
                // read viewModel.searchKeys.getValue()
                viewModelSearchKeysValue = viewModelSearchKeys.getValue();
            }

            // read CommonUtils.isCollectionEmpty(viewModel.searchKeys.getValue())
            boolean searchKeysEmpty = CommonUtils.isCollectionEmpty(viewModelSearchKeysValue);
            if(searchKeysEmpty) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // Only a true empty check hides the group; INVISIBLE keeps the group's space in the
            // layout, while any other result writes the default VISIBLE.
            if(searchKeysEmpty) {
                    viewModelSearchKeysValueViewGoneView = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.historyGroup.setVisibility(viewModelSearchKeysValueViewGoneView);
        }
    }
}
