/*
 * Drives one image view and its root container from a URL and a Drawable. setUrl sets dirty bit
 * 0x1, setImageDrawable sets bit 0x2 and invalidateAll sets bit 0x4, and executeBindings takes and
 * clears these under the object lock. The image is reloaded whenever any of the three bits is set.
 * The container's visibility depends only on whether the URL is empty, so it is recomputed and
 * applied only for bits 0x1 or 0x4.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class PostImageSingleBindingImpl extends PostImageSingleBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // status bit map
    private long mDirtyFlags = -1L;

    public PostImageSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots from the tagged views: slot 0 is the root ConstraintLayout
        // and slot 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PostImageSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the image and the container
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything dirty. It passes both the 0x7 and 0x5 masks in
                // executeBindings, so the full view state is reapplied.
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
        // 26: variable id of url, 20: variable id of imageDrawable
        if (26 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            // Unknown ids are reported as not set rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules a pass instead of binding now, so setting url and imageDrawable back to back
        // costs one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setImageDrawable(@Nullable android.graphics.drawable.Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter racing with this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = this.mUrl;
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        int TextUtilsIsEmptyUrlViewGONEViewVISIBLE = 0;

        // Runs for bit 0x1 or 0x4. After a setImageDrawable call alone, the URL emptiness is not
        // recomputed and the container keeps its current visibility.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x5L) != 0) {

                    // read TextUtils.isEmpty(url)
                    boolean urlIsEmpty = android.text.TextUtils.isEmpty(url);
                if((dirtyFlags & 0x5L) != 0) {
                    if(urlIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read TextUtils.isEmpty(url) ?View.GONE:View.VISIBLE
                TextUtilsIsEmptyUrlViewGONEViewVISIBLE = ((urlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a new Drawable alone reaches the loader. It
            // receives the URL, the bound Drawable as its third argument, and null for every
            // remaining option.
            com.lantarix.news.util.BindingAdapters.loadImage(this.image, url, imageDrawable, (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
        }
        // Example: a url of "" or null makes TextUtils.isEmpty true, so the container becomes GONE
        // and hides the image with it. Any non-empty url keeps it VISIBLE, whether or not the
        // image later loads.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(TextUtilsIsEmptyUrlViewGONEViewVISIBLE);
        }
    }
}
