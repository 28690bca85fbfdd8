/*
 * Concrete binding for the hot-search item. The constructor locates the root ConstraintLayout and
 * keyText, then marks everything dirty so the first pass fills the views. setSearchKey and
 * invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later
 * takes and clears those bits. If the key changed or a full refresh is pending, it writes the
 * word, a maximum width in ems and an end drawable chosen by the key's show flag. The searchKey
 * field and mDirtyFlags, guarded by synchronizing on the binding, are the state these methods
 * share.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.find.SearchKey;

public class HotSearchKeyItemBindingImpl extends HotSearchKeyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts and no views found by id alone: both views are found
        // through their binding tags, so mapBindings needs just a two-slot array.
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    public HotSearchKeyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills two slots, 0 for the root layout and 1 for keyText,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private HotSearchKeyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.constraintLayout.setTag(null);
        this.keyText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first
        // executeBindings fills keyText even if no key is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone already makes executeBindings, which tests
                // 0x3, refresh every view.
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
        // Only variable id 12 is handled; any other id returns false, so the caller can tell the
        // variable was not consumed.
        if (12 == variableId) {
            setSearchKey((SearchKey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchKey(@Nullable SearchKey searchKey) {
        this.searchKey = searchKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told the key changed. requestRebind then schedules executeBindings instead
        // of updating keyText at once, so several setter calls before the next pass cost one
        // update.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchKeyWord = null;
        SearchKey searchKey = this.searchKey;
        boolean isShow = false;
        Drawable drawableEnd = null;
        int maxEms = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null key leaves isShow false and the word null, so keyText gets null text, the
            // 15-em limit and the blue circle drawable.
            if (searchKey != null) {
                // read searchKey.show
                isShow = searchKey.isShow();
                // read searchKey.word
                searchKeyWord = searchKey.getWord();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(isShow) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
                // Example: a key with show true and word "abc" gives maxEms 10 and the flag
                // drawable. With show false, the same word gets 15 ems and the blue circle.
                if (isShow) {
                    maxEms = 10;
                } else {
                    maxEms = 15;
                }
                if (isShow) {
                    drawableEnd = getDrawableFromResource(keyText, R.drawable.icon_topic_flag_rect);
                } else {
                    drawableEnd = getDrawableFromResource(keyText, R.drawable.bg_circle_blue);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three view writes happen only when the key changed or a full refresh is pending;
            // otherwise keyText is left untouched.
            TextViewBindingAdapter.setDrawableEnd(this.keyText, drawableEnd);
            this.keyText.setMaxEms(maxEms);
            TextViewBindingAdapter.setText(this.keyText, searchKeyWord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchKey
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): searchKey.show is false
        flag 3 (0x8L): searchKey.show is true
        flag 4 (0x10L): searchKey.show is false
        flag 5 (0x20L): searchKey.show is true
    flag mapping end*/
}
