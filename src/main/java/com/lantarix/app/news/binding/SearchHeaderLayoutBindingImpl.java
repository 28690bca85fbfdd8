/*
 * Drives the visibility of the search header's sections from five Boolean LiveData fields of
 * FindPageViewModel. Each LiveData takes one local field slot (0 to 4); when it emits,
 * onFieldChange routes the slot to a handler that sets the matching dirty bit. executeBindings
 * snapshots and clears the bits, re-registers each affected LiveData against the current model,
 * maps its value to VISIBLE or GONE and applies the result to that section's views. Sections are
 * independent, so a change in one LiveData touches only its own views.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

/**
 * Dirty bits: 0x1 hasWaterNews, 0x2 hasSearchWords, 0x4 hasLoaded, 0x8 hasColumnNews, 0x10
 * hasHotMen, 0x20 view model replaced, 0x40 full rebind.
 */
public class SearchHeaderLayoutBindingImpl extends SearchHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 16 hold views located by id rather than by binding tag: the text switch view and
     * the two guidelines.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_search_flag, 14);
        sViewsWithIds.put(R.id.left_line, 15);
        sViewsWithIds.put(R.id.right_line, 16);
    }
    /**
     * Root layout from slot 0, held here so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seventeen slots: slot 0 is the root, slots 1 to 13 are the tagged views with
        // visibility bindings, and slots 14 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 5 as the local field count reserves one observer slot for each LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.midenia.common.widget.scrollview.discretescrollview.DiscreteScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.lantarix.news.view.TextSwitchView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings read on the views it located by tag.
        this.recyclerViewTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewMiddle.setTag(null);
        this.carousel.setTag(null);
        this.recyclerViewBottom.setTag(null);
        this.searchHistoryLabel.setTag(null);
        this.hotSearchLabel.setTag(null);
        this.resultsLabel.setTag(null);
        this.emptyLabel.setTag(null);
        this.suggestLabel.setTag(null);
        this.suggestDivider.setTag(null);
        this.historyDivider.setTag(null);
        this.hotDivider.setTag(null);
        this.resultsDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops pending per-field bits, which the full-rebind bit already
                // covers in every mask.
                mDirtyFlags = 0x40L;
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
        // Only the view model variable belongs to this layout; any other id returns false and
        // leaves the state unchanged.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.search.viewmodel.FindPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.search.viewmodel.FindPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the model sets 0x20, which every section mask includes, so the next pass
            // re-registers all five LiveData against the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, so this switch
        // must match the registration order in executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHotSearchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSuggestVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHistoryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelResultsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHotSearchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHotSearchVisible, int fieldId) {
        // fieldId 0 is what a LiveData observer reports for a new value; only then is the bit set
        // and true returned, which lets ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuggestVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHistoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResultsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so changes that arrive mid-pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantarix.news.search.viewmodel.FindPageViewModel viewModel = mViewModel;
        int hotSearchVisibility = 0;
        int suggestVisibility = 0;
        int historyVisibility = 0;
        int emptyVisibility = 0;
        int resultsVisibility = 0;

        // 0x7f covers all seven input bits; when none is set, nothing is recomputed and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each section mask is its own bit plus 0x20 and 0x40; here that is 0x1 | 0x20 | 0x40
            // = 0x61.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHotSearchVisible = null;
                if (viewModel != null) {
                    viewModelHotSearchVisible = viewModel.hasWaterNews;
                }
                // Points slot 0 at the current model's LiveData, or drops the observer when there
                // is no model, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelHotSearchVisible);
                // A missing model, a missing LiveData and a null value all unbox to false, so the
                // section defaults to GONE.
                boolean hotSearchVisibleValue = ViewDataBinding.safeUnbox(viewModelHotSearchVisible != null ? viewModelHotSearchVisible.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(hotSearchVisibleValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                hotSearchVisibility = hotSearchVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuggestVisible = null;
                if (viewModel != null) {
                    viewModelSuggestVisible = viewModel.hasSearchWords;
                }
                // Slot 1 must stay paired with case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelSuggestVisible);
                boolean suggestVisibleValue = ViewDataBinding.safeUnbox(viewModelSuggestVisible != null ? viewModelSuggestVisible.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(suggestVisibleValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                suggestVisibility = suggestVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHistoryVisible = null;
                if (viewModel != null) {
                    viewModelHistoryVisible = viewModel.hasLoaded;
                }
                updateLiveDataRegistration(2, viewModelHistoryVisible);
                boolean historyVisibleValue = ViewDataBinding.safeUnbox(viewModelHistoryVisible != null ? viewModelHistoryVisible.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(historyVisibleValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                historyVisibility = historyVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.hasColumnNews;
                }
                updateLiveDataRegistration(3, viewModelEmptyVisible);
                boolean emptyVisibleValue = ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? viewModelEmptyVisible.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(emptyVisibleValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                emptyVisibility = emptyVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Worked example: if hasHotMen posts true, slot 4 sets 0x10; 0x10 & 0x70 is nonzero
            // while every other section mask misses it, so only resultsVisibility becomes VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelResultsVisible = null;
                if (viewModel != null) {
                    viewModelResultsVisible = viewModel.hasHotMen;
                }
                updateLiveDataRegistration(4, viewModelResultsVisible);
                boolean resultsVisibleValue = ViewDataBinding.safeUnbox(viewModelResultsVisible != null ? viewModelResultsVisible.getValue() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(resultsVisibleValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                resultsVisibility = resultsVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // resultsVisibility shows or hides the top recycler view, its label and its divider as one
        // group.
        if ((dirtyFlags & 0x70L) != 0) {
            this.recyclerViewTop.setVisibility(resultsVisibility);
            this.resultsLabel.setVisibility(resultsVisibility);
            this.resultsDivider.setVisibility(resultsVisibility);
        }
        // hotSearchVisibility drives the group made of the middle recycler view, its label and its
        // divider.
        if ((dirtyFlags & 0x61L) != 0) {
            this.recyclerViewMiddle.setVisibility(hotSearchVisibility);
            this.hotSearchLabel.setVisibility(hotSearchVisibility);
            this.hotDivider.setVisibility(hotSearchVisibility);
        }
        // historyVisibility drives the carousel, its label and its divider.
        if ((dirtyFlags & 0x64L) != 0) {
            this.carousel.setVisibility(historyVisibility);
            this.searchHistoryLabel.setVisibility(historyVisibility);
            this.historyDivider.setVisibility(historyVisibility);
        }
        // suggestVisibility drives the bottom recycler view, its label and its divider.
        if ((dirtyFlags & 0x62L) != 0) {
            this.recyclerViewBottom.setVisibility(suggestVisibility);
            this.suggestLabel.setVisibility(suggestVisibility);
            this.suggestDivider.setVisibility(suggestVisibility);
        }
        // The empty label has no list or divider, so it is the only view that follows
        // emptyVisibility.
        if ((dirtyFlags & 0x68L) != 0) {
            this.emptyLabel.setVisibility(emptyVisibility);
        }
    }
}
