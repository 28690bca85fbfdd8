/*
 * Binds a list of Post.Image to three thumbnails and hides the whole row when DeviceUtils.isEmpty
 * reports the list empty. setImages stores the list and sets dirty bit 0x1, and invalidateAll sets
 * 0x2; executeBindings acts when either is set. It takes the thumb of the first three entries and
 * passes each, with the same placeholder drawable, to BindingAdapters.loadImage. Entries after the
 * third are never read.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class PostImageMultiBindingImpl extends PostImageMultiBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id-mapped views, mapBindings fills all four slots (the root plus three images) from
     * the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits of pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PostImageMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three images at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private PostImageMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag on every view this binding updates, including the root whose visibility
        // it sets.
        this.firstImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        setRootTag(root);
        // The initial rebind runs with no list, so the thumbs start null and the row's visibility
        // is whatever DeviceUtils.isEmpty gives for null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests 0x3, so it acts on this
                // bit as well as on the images bit 0x1.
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
        // Only variable id 13 is accepted and forwarded to setImages. The cast checks only that
        // the value is a List, so wrong element types fail later, when an element is read as
        // Post.Image.
        if (13 == variableId) {
            setImages((java.util.List<com.lantarix.news.model.sns.Post.Image>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImages(@Nullable java.util.List<com.lantarix.news.model.sns.Post.Image> Images) {
        // Stores the list by reference. Changing its contents later does not by itself cause a
        // rebind; another setImages or invalidateAll is needed.
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 13, then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setImages during this pass leaves
            // bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lantarix.news.model.sns.Post.Image> images = mImages;
        java.lang.String imagesListGet0GetThumb = null;
        java.lang.String imagesListGet1GetThumb = null;
        java.lang.String imagesListGet2GetThumb = null;
        com.lantarix.news.model.sns.Post.Image imagesListGet1 = null;
        com.lantarix.news.model.sns.Post.Image imagesListGet0 = null;
        com.lantarix.news.model.sns.Post.Image imagesListGet2 = null;
        int viewBooleanUtilsIsEmptyImagesViewGONEViewVISIBLE = 0;
        boolean booleanUtilsIsEmptyImages = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read DeviceUtils.isEmpty(images)
                booleanUtilsIsEmptyImages = com.lantarix.news.util.DeviceUtils.isEmpty(images);
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanUtilsIsEmptyImages) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // getFromList returns null past the end of the list, so a 2-image list leaves
                // imagesListGet2 null.
                if (images != null) {
                    // read images.get(0)
                    imagesListGet0 = getFromList(images, 0);
                    // read images.get(1)
                    imagesListGet1 = getFromList(images, 1);
                    // read images.get(2)
                    imagesListGet2 = getFromList(images, 2);
                }

                // read DeviceUtils.isEmpty(images) ? View.GONE : View.VISIBLE
                viewBooleanUtilsIsEmptyImagesViewGONEViewVISIBLE = booleanUtilsIsEmptyImages ? android.view.View.GONE : android.view.View.VISIBLE;

                // A missing or null entry leaves its thumb null, and loadImage is still called
                // with that null rather than being skipped.
                if (imagesListGet0 != null) {
                    // read images.get(0).thumb
                    imagesListGet0GetThumb = imagesListGet0.getThumb();
                }
                if (imagesListGet1 != null) {
                    // read images.get(1).thumb
                    imagesListGet1GetThumb = imagesListGet1.getThumb();
                }
                if (imagesListGet2 != null) {
                    // read images.get(2).thumb
                    imagesListGet2GetThumb = imagesListGet2.getThumb();
                }

        }

        // All three images and the root are updated on each pass, whichever bit triggered it.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets the same placeholder, resolved from its own view's resources. The
            // remaining arguments are identical constants across all three calls.
            com.lantarix.news.util.BindingAdapters.loadImage(this.firstImage, imagesListGet0GetThumb, getDrawableFromResource(this.firstImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, true, (java.lang.Integer) null, true, (java.lang.Boolean) null);
            com.lantarix.news.util.BindingAdapters.loadImage(this.secondImage, imagesListGet1GetThumb, getDrawableFromResource(this.secondImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, true, (java.lang.Integer) null, true, (java.lang.Boolean) null);
            com.lantarix.news.util.BindingAdapters.loadImage(this.thirdImage, imagesListGet2GetThumb, getDrawableFromResource(this.thirdImage, R.drawable.placeholder_sns_post_image_multi), (android.graphics.drawable.Drawable) null, true, (java.lang.Integer) null, true, (java.lang.Boolean) null);
            // Set to GONE when DeviceUtils.isEmpty(images) is true, VISIBLE otherwise. The
            // thumbnails are loaded even when the row ends up hidden.
            this.rootLayout.setVisibility(viewBooleanUtilsIsEmptyImagesViewGONEViewVISIBLE);
        }
    }
}
