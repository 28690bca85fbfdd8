/*
 * Binds one News item to a row with a single image, a title and the included extra-info layout.
 * Construction maps five view slots, marks all bindings dirty and schedules a rebind; setNews sets
 * the news bit and schedules one too. executeBindings takes the dirty bits under the lock, and
 * when the news or full-invalidate bit is set it loads the item's single image URL, binds the
 * title and hands the item to the included binding. That included binding is executed on every
 * pass.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.util.BindingAdapters;

public class NewsSingleImageBindingImpl extends NewsSingleImageBinding {

    /**
     * Root slot 0 includes item_news_layout_extra at slot 3; the count 5 must equal the one given
     * to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_layout_extra"},
            new int[] {3},
            new int[] {R.layout.item_news_layout_extra});
        // The bottom guideline carries no expression and is found by its id, landing in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_bottom, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsSingleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsSingleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included binding; slots 1 and 2 are the image and title, 3
        // the include and 4 the guideline, so the casts depend on this order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.lantarix.app.news.binding.NewsLayoutExtraBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only views found through tags are cleared; the guideline, found by id, is left alone.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the full-invalidation bit 0x4.
                mDirtyFlags = 0x4L;
        }
        layoutExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so a caller waiting on this row waits
        // for the extra layout too.
        if (layoutExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the news variable
        if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lantarix.news.model.News News) {
        this.news = News;
        synchronized(this) {
            // 0x2 marks the news item as changed without clearing other bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding uses the same lifecycle owner.
        layoutExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only observed field.
                return onLayoutExtraChanged((com.lantarix.app.news.binding.NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutExtraChanged(com.lantarix.app.news.binding.NewsLayoutExtraBinding LayoutExtra, int fieldId) {
        switch (fieldId) {
            // 0 means that all fields changed
            case 0: {
                // Only the layoutExtra bit 0x1 is set; executeBindings masks it out, so just the
                // included binding rebinds.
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
        // Taking and zeroing the flags together means bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newssingleImageUrl = null;
        com.lantarix.news.model.News news = this.news;

        // With flags 0x1 after only the included binding changed, 0x1 & 0x6 is 0, so the image and
        // title are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the URL null, and loadImage still receives the placeholder.
                if (news != null) {
                    // read news.singleImageUrl
                    newssingleImageUrl = news.getSingleImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutExtra.setNews(news);
            // Uses the single-image placeholder with the same fixed trailing arguments as the
            // multi-image row.
            BindingAdapters.loadImage(this.image, newssingleImageUrl, getDrawableFromResource(image, R.drawable.placeholder_news_single_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) (java.lang.Integer) 2, (java.lang.Boolean) (java.lang.Boolean) null, (java.lang.Boolean) null);
            com.lantarix.news.news.NewsBindings.bindTitle(this.title, news);
        }
        // Runs on every pass so the included layout rebinds its own changes.
        executeBindingsOn(layoutExtra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutExtra
        flag 1 (0x2L): news
        flag 2 (0x4L): null
    flag mapping end*/
}
