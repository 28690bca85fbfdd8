/*
 * Connects a details screen layout to its SnsDetailsViewModel and shows the included discussion
 * input panel only when the view model's current Post reports isConfigValue(). Setting the view
 * model, a change in the observed post LiveData or in the included indicator binding, and a full
 * invalidation each set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the instance lock and recomputes the panel's visibility. The included
 * panel binding is a child: invalidation, pending-binding checks, the lifecycle owner and each
 * execution pass are all forwarded to it.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SnsDetailsActivityBindingImpl extends SnsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five view slots are mapped. Slot 0 contains the included fragment_indicator_discuss
        // layout, whose binding lands in slot 2; views found by id fill slots 3 (titlebar) and 4
        // (fragment_content).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"fragment_indicator_discuss"},
                new int[] {2}, new int[] {com.lantarix.app.news.R.layout.fragment_indicator_discuss});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lantarix.app.news.R.id.titlebar, 3);
        sViewsWithIds.put(com.lantarix.app.news.R.id.fragment_content, 4);
    }

    public SnsDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-entry array from the include
        // and id tables above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SnsDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for the post LiveData and slot 1 for the
        // included indicator binding, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.lantarix.app.news.binding.IndicatorDiscussBinding) bindings[2]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[1]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (com.lantarix.news.view.TitleBar) bindings[3]
            );
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.panelLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with 0x8, so the first pass runs the
        // full recompute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask checked in executeBindings, so an invalidation
                // always recomputes the panel visibility.
                dirtyFlags = 0x8L;
        }
        inputPanelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts as pending here too, because its pass is run
        // from executeBindings.
        if (inputPanelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false, so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setViewModel((com.lantarix.news.sns.viewmodel.SnsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantarix.news.sns.viewmodel.SnsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; the post LiveData is re-read and re-observed on the
            // next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputPanelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the post LiveData registered in executeBindings, and a change there
                // sets 0x1.
                return onPostChanged((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.sns.Post>) object, fieldId);
            case 1 :
                return onIndicatorChanged((com.lantarix.app.news.binding.IndicatorDiscussBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPostChanged(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.sns.Post> ViewModelPost, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; any other id returns false and no rebind
            // follows.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndicatorChanged(com.lantarix.app.news.binding.IndicatorDiscussBinding Indicator, int fieldId) {
        switch (fieldId) {
            // A change reported by the included indicator binding sets 0x2, which is outside the
            // 0xd mask, so it reruns the child's pass without recomputing the visibility.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            // Copying and then zeroing under the lock means changes that arrive during this pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPostConfigValueViewVISIBLEViewGONE = 0;
        com.lantarix.news.sns.viewmodel.SnsDetailsViewModel viewModel = this.viewModel;
        boolean viewModelPostConfigValue = false;
        androidx.lifecycle.MutableLiveData<com.lantarix.news.model.sns.Post> viewModelPost = null;
        com.lantarix.news.model.sns.Post post = null;

        // 0xd combines 0x1 (post value changed), 0x4 (view model set) and 0x8 (full invalidation).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.post
                    viewModelPost = viewModel.post;
                }
            // Re-points observed slot 0 at the current LiveData, so a later value change comes
            // back through onPostChanged; with a null view model the slot is cleared.
            updateLiveDataRegistration(0, viewModelPost);


                if (viewModelPost != null) {
                    // read viewModel.post.getValue()
                    post = viewModelPost.getValue();
                }


                // A null view model, LiveData or value leaves the flag false. Example: if the view
                // model is set but post holds null, the panel becomes GONE; a Post whose
                // isConfigValue() is true gives VISIBLE.
                if (post != null) {
                    // read viewModel.post.getValue().isConfigValue()
                    viewModelPostConfigValue = post.isConfigValue();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPostConfigValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.post.getValue().isConfigValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelPostConfigValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostConfigValue)? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.inputPanelBinding.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPostConfigValueViewVISIBLEViewGONE);
        }
        // Runs the included panel's own pending bindings after this layout's, on every pass.
        executeBindingsOn(inputPanelBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
