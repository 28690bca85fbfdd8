/*
 * Binds a News item to a row with three image views, a text view and an included extra-info
 * layout. The constructor maps the inflated views into a slot array, then invalidateAll marks
 * everything dirty and schedules a rebind; setNews stores the item, sets the news bit and
 * schedules a rebind. executeBindings later takes and clears the dirty bits under the instance
 * lock. It reads up to three image URLs and pushes them, the title and the item into the views and
 * the included binding. A change reported by the included binding sets only its own bit, which the
 * view updates here mask out.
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

public class NewsMultiImageBindingImpl extends NewsMultiImagesBinding {

    /**
     * Tells mapBindings that the root, slot 0, holds one include of item_news_layout_extra whose
     * binding lands in slot 5; the count 6 must match the 6 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_layout_extra"},
            new int[] {5},
            new int[] {R.layout.item_news_layout_extra});
        // No view is looked up by id alone; every slot is filled from a view tag or from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsMultiImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the six-slot array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsMultiImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the included binding, seen as
        // local field 0 in onFieldChange. Slots 1 to 5 must line up with the layout; a mismatch
        // fails here as a ClassCastException.
        super(bindingComponent, root, 1
            , (com.lantarix.app.news.binding.NewsLayoutExtraBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked each view for lookup during mapping.
        this.ivImageFirst.setTag(null);
        this.ivImageSecond.setTag(null);
        this.ivImageThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view even if setNews is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so the all-ones start value becomes just the full-invalidation
        // bit 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so both bind on the next pass.
        layoutExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or if the included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 2 returns false, so a caller can tell the variable does not belong to
        // this layout.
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
            // 0x2 is the news bit; the OR keeps any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the news property are told first; requestRebind then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        layoutExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and is the only local field here.
        switch (localFieldId) {
            case 0 :
                return onLayoutExtraChanged((com.lantarix.app.news.binding.NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutExtraChanged(com.lantarix.app.news.binding.NewsLayoutExtraBinding LayoutExtra, int fieldId) {
        switch (fieldId) {
            // 0 means that all fields changed
            case 0: {
                // Sets the layoutExtra bit and returns true so a rebind is requested; since
                // executeBindings masks this bit out, only executeBindingsOn(layoutExtra) acts on
                // it.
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
        // Copying and clearing under the lock means a setNews that races with this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> newsImgUrls = null;
        com.lantarix.news.model.News news = this.news;
        java.lang.String newsImgUrlsGet1 = null;
        java.lang.String newsImgUrlsGet0 = null;
        java.lang.String newsImgUrlsGet2 = null;

        // 0x6 covers news (0x2) and full invalidation (0x4); after setNews the flags are 0x2, and
        // 0x2 & 0x6 is nonzero, while flags of 0x1 alone skip both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                if (news != null) {
                    // read news.imgUrls
                    newsImgUrls = news.getImgUrls();
                }


                // getFromList gives null for an index past the list end, so a list of two URLs
                // leaves the third view with a null URL instead of throwing.
                if (newsImgUrls != null) {
                    // read news.imgUrls.get(1)
                    newsImgUrlsGet1 = getFromList(newsImgUrls, 1);
                    // read news.imgUrls.get(0)
                    newsImgUrlsGet0 = getFromList(newsImgUrls, 0);
                    // read news.imgUrls.get(2)
                    newsImgUrlsGet2 = getFromList(newsImgUrls, 2);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The item goes to the included binding as well, which then binds it in the
            // executeBindingsOn call below.
            this.layoutExtra.setNews(news);
            // Index 0 goes to the first view, 1 to the second and 2 to the third, all with the
            // same multi-image placeholder and the same fixed trailing arguments.
            BindingAdapters.loadImage(this.ivImageFirst, newsImgUrlsGet0, getDrawableFromResource(ivImageFirst, R.drawable.placeholder_news_multi_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) (java.lang.Integer) 2, (java.lang.Boolean) (java.lang.Boolean) null, (java.lang.Boolean) null);
            BindingAdapters.loadImage(this.ivImageSecond, newsImgUrlsGet1, getDrawableFromResource(ivImageSecond, R.drawable.placeholder_news_multi_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) (java.lang.Integer) 2, (java.lang.Boolean) (java.lang.Boolean) null, (java.lang.Boolean) null);
            BindingAdapters.loadImage(this.ivImageThird, newsImgUrlsGet2, getDrawableFromResource(ivImageThird, R.drawable.placeholder_news_multi_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) (java.lang.Integer) 2, (java.lang.Boolean) (java.lang.Boolean) null, (java.lang.Boolean) null);
            com.lantarix.news.news.NewsBindings.bindTitle(this.tvContent, news);
        }
        // Runs every pass, even when this binding's own bits were clear, so changes inside the
        // included layout still reach its views.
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
