/*
 * Turns a list of image URLs into the content and visibility of three image views and their
 * container. setImageUrls stores the list, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the object
 * lock. When either bit is set, it reads the first three list entries, hides each view whose entry
 * is empty, loads the rest, and hides the whole container when the list counts as empty. The dirty
 * word is shared between calling threads and the binding pass, which is why its reads and writes
 * are synchronized.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

@SuppressWarnings("unused")
public class PostImageMultiBindingImpl2 extends PostImageMultiBinding3  {

    /**
     * Both lookup tables are null because every bound view in this layout is found by its binding
     * tag and no layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root ConstraintLayout from slot 0 of the mapped views; its visibility follows the
     * emptiness of the whole list rather than any single entry.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // status bit map
    private long mDirtyFlags = -1L;

    public PostImageMultiBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for four tagged views and fills slots 0 to 3, which the
        // private constructor casts: slot 0 is the container and slots 1 to 3 are the three images
        // in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostImageMultiBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding markers that mapBindings used to locate these views.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        // Starts with everything dirty so the first binding pass fills all four views even if
        // setImageUrls is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 alone is enough, because executeBindings
                // treats 0x1 and 0x2 the same through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: variable id of imageUrls
        if (13 == variableId) {
            setImageUrls((java.util.List<java.lang.String>) variable);
        }
        else {
            // Any other id is reported back as not set, so the caller can tell that this layout
            // declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrls(@Nullable java.util.List<java.lang.String> ImageUrls) {
        // Keeps the reference as given. Later changes inside the same list object are not
        // observed, so a caller must call this setter again to refresh the views.
        this.imageUrls = ImageUrls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules executeBindings rather than running it, so several setter calls made before
        // the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base constructor is given a local field count of
        // 0), so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setter running during this pass
        // therefore sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> ImageUrls = this.imageUrls;
        java.lang.String ImageUrlsZero = null;
        java.lang.String ImageUrlsOne = null;
        java.lang.String ImageUrlsTwo = null;
        boolean ImageUrlsIsEmpty = false;
        int ImageUrlsEmptyVisibility = 0;
        boolean ImageUrlsOneIsEmpty = false;
        boolean ImageUrlsTwoIsEmpty = false;
        boolean ImageUrlsZeroIsEmpty = false;
        int TextUtilsIsEmptyImageUrlsOneViewGONEViewVISIBLE = 0;
        int TextUtilsIsEmptyImageUrlsTwoViewGONEViewVISIBLE = 0;
        int TextUtilsIsEmptyImageUrlsZeroViewGONEViewVISIBLE = 0;

        // Bit 0x1 (new list) and bit 0x2 (invalidateAll) both lead to a full recompute. With
        // neither set, the locals keep their defaults and the view block below is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read DeviceUtils.isEmpty(ImageUrls)
                    ImageUrlsIsEmpty = com.lantarix.news.util.DeviceUtils.isEmpty(ImageUrls);
                if((dirtyFlags & 0x3L) != 0) {
                    if(ImageUrlsIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // getFromList returns null for an index past the end of the list. A list of two URLs
            // therefore leaves ImageUrlsTwo null, and a null list leaves all three entries null.
            if (ImageUrls != null) {
                // read ImageUrls[0]
                ImageUrlsZero = getFromList(ImageUrls, 0);
                // read ImageUrls[1]
                ImageUrlsOne = getFromList(ImageUrls, 1);
                // read ImageUrls[2]
                ImageUrlsTwo = getFromList(ImageUrls, 2);
            }

                // the whole block is hidden when the list is empty
                ImageUrlsEmptyVisibility = ((ImageUrlsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read TextUtils.isEmpty(ImageUrls[0])
                    ImageUrlsZeroIsEmpty = android.text.TextUtils.isEmpty(ImageUrlsZero);
                    // read TextUtils.isEmpty(ImageUrls[1])
                    ImageUrlsOneIsEmpty = android.text.TextUtils.isEmpty(ImageUrlsOne);
                    // read TextUtils.isEmpty(ImageUrls[2])
                    ImageUrlsTwoIsEmpty = android.text.TextUtils.isEmpty(ImageUrlsTwo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(ImageUrlsZeroIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ImageUrlsOneIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ImageUrlsTwoIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read TextUtils.isEmpty(ImageUrls[0]) ?View.GONE:View.VISIBLE
                TextUtilsIsEmptyImageUrlsZeroViewGONEViewVISIBLE = ((ImageUrlsZeroIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(ImageUrls[1]) ?View.GONE:View.VISIBLE
                TextUtilsIsEmptyImageUrlsOneViewGONEViewVISIBLE = ((ImageUrlsOneIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(ImageUrls[2]) ?View.GONE:View.VISIBLE
                TextUtilsIsEmptyImageUrlsTwoViewGONEViewVISIBLE = ((ImageUrlsTwoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask as the compute block, so the views are touched only when their values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: for a list of two URLs, entries 0 and 1 are non-empty, so the first two
            // images become VISIBLE. Entry 2 is null, TextUtils.isEmpty returns true, and
            // thirdImage becomes GONE; an empty string in the list hides its view the same way.
            this.firstImage.setVisibility(TextUtilsIsEmptyImageUrlsZeroViewGONEViewVISIBLE);
            // loadImage runs even for a hidden view, then with a null URL. The third argument is
            // the multi-image placeholder resolved through this view, and every remaining option
            // is passed as null.
            com.lantarix.news.util.BindingAdapters.loadImage(this.firstImage, ImageUrlsZero, getDrawableFromResource(this.firstImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.secondImage.setVisibility(TextUtilsIsEmptyImageUrlsOneViewGONEViewVISIBLE);
            com.lantarix.news.util.BindingAdapters.loadImage(this.secondImage, ImageUrlsOne, getDrawableFromResource(this.secondImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.thirdImage.setVisibility(TextUtilsIsEmptyImageUrlsTwoViewGONEViewVISIBLE);
            com.lantarix.news.util.BindingAdapters.loadImage(this.thirdImage, ImageUrlsTwo, getDrawableFromResource(this.thirdImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
            // The container's visibility comes from DeviceUtils.isEmpty on the whole list,
            // independently of the per-image checks above.
            this.mboundView0.setVisibility(ImageUrlsEmptyVisibility);
        }
    }
}
