/*
 * Concrete binding for the web page settings layout. It assigns each view id a fixed array slot,
 * finds every view in one mapBindings pass, and hands the views to the abstract base in its
 * constructor's parameter order. There are no variables or expressions, so its binding cycle only
 * sets and clears a single dirty bit.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class WebPageSettingsBindingImpl extends WebPageSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots run from 1 to 18 with one id each. Slot 0 belongs to the root, which is why
        // mapBindings is asked for 19 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout, 1);
        viewsWithIds.put(R.id.fragment_share_menus, 2);
        viewsWithIds.put(R.id.group_brightness, 3);
        viewsWithIds.put(R.id.left_n, 4);
        viewsWithIds.put(R.id.seekbar_change_brightness, 5);
        viewsWithIds.put(R.id.right_d, 6);
        viewsWithIds.put(R.id.group_font_size, 7);
        viewsWithIds.put(R.id.left_l, 8);
        viewsWithIds.put(R.id.font_resize_view, 9);
        viewsWithIds.put(R.id.right_b, 10);
        viewsWithIds.put(R.id.image_collect, 11);
        viewsWithIds.put(R.id.tv_collect, 12);
        viewsWithIds.put(R.id.image_copy, 13);
        viewsWithIds.put(R.id.tv_copy, 14);
        viewsWithIds.put(R.id.group_collect_copy, 15);
        viewsWithIds.put(R.id.line_left, 16);
        viewsWithIds.put(R.id.line_right, 17);
        viewsWithIds.put(R.id.btn_cancel, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WebPageSettingsBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the array by these slot numbers.
        // includes is null because the layout contains no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                includes, viewsWithIds));
    }
    private WebPageSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order. For
        // example, btn_cancel sits in slot 18 but is passed first, and font_resize_view in slot 9
        // comes second. Moving an id to another slot in the static map means updating the matching
        // index here too.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[18]
                , (com.lantarix.news.view.FontResizeView) bindings[9]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the only dirty bit and schedules a rebind. With nothing to evaluate, the
                // rebind just clears the bit again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a concurrent invalidateAll from
            // being merged into a pass that has already started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
