/*
 * Shows up to two images of a post's Content side by side and opens a gallery when one is tapped.
 * setContent stores the content, marks bit 0x1 and requests a rebind. executeBindings then reads
 * the content's image list, hides the whole layout when the list is empty, and shows or hides each
 * ImageView depending on whether its image has an origin string, loading it over a placeholder.
 * Two click listeners, created once in the constructor, call back into invoke with source ids 1
 * and 2, which become gallery positions 0 and 1.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.util.DeviceUtils;

import java.util.List;

public class PostDetailsImageDoubleBindingImpl extends PostDetailsImageDoubleBinding implements com.lantarix.app.news.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions: the start and end guidelines land at indexes
        // 3 and 4 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lantarix.app.news.R.id.start, 3);
        sViewsWithIds.put(com.lantarix.app.news.R.id.end, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Listener for the first image, reported to invoke as source id 1; mCallback16 is the second
     * image, id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Bit 0x1 marks new content and 0x2 a full refresh; it starts with all bits set until
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PostDetailsImageDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PostDetailsImageDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow mapBindings: 0 the ConstraintLayout root, 1 and 2 the images, 3 the start
        // guideline, 4 the end guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Listeners are created once here and attached during the first full refresh, so new
        // content never needs new listeners.
        mCallback15 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setContent((com.lantarix.news.model.sns.Post.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.lantarix.news.model.sns.Post.Content Content) {
        // Sets only bit 0x1, unlike invalidateAll, so the click listeners are not reattached.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post.Content content = mContent;
        int imageSecondVisibility;
        int rootVisibility;
        String imageSecondOrigin;
        int imageFirstVisibility;
        String imageFirstOrigin;

        // 0x3: recompute whenever content changed or a full refresh is pending. A null content
        // gives a null list and null images, so both origins are null and both images are hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            List<Post.Image> imageList = (content != null) ? content.getImageListNew() : null;
            boolean imageListEmpty = DeviceUtils.isEmpty(imageList);
            if (imageListEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            Post.Image firstImage;
            Post.Image secondImage;
            if (imageList != null) {
                // getFromList returns null for an index past the end, so a one-image list yields a
                // null second image: imageFirst VISIBLE, imageSecond GONE.
                firstImage = getFromList(imageList, 0);
                secondImage = getFromList(imageList, 1);
            }
            else {
                secondImage = null;
                firstImage = null;
            }
            rootVisibility = imageListEmpty ? View.GONE : View.VISIBLE;
            imageFirstOrigin = (firstImage != null) ? firstImage.getOrigin() : null;
            imageSecondOrigin = (secondImage != null) ? secondImage.getOrigin() : null;
            // TextUtils.isEmpty treats null and "" alike, so an image without an origin hides its
            // view.
            boolean imageFirstOriginEmpty = TextUtils.isEmpty(imageFirstOrigin);
            boolean imageSecondOriginEmpty = TextUtils.isEmpty(imageSecondOrigin);
            if ((dirtyFlags & 0x3L) != 0) {
                if (imageFirstOriginEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (imageSecondOriginEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            imageFirstVisibility = imageFirstOriginEmpty ? View.GONE : View.VISIBLE;
            imageSecondVisibility = imageSecondOriginEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            imageSecondOrigin = null;
            imageFirstOrigin = null;
            // These values are used only under the same 0x3 test, so they are never applied.
            rootVisibility = 0;
            imageSecondVisibility = 0;
            imageFirstVisibility = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners depend on no variable, so they are set only on a full refresh (bit
            // 0x2).
            this.imageFirst.setOnClickListener(mCallback15);
            this.imageSecond.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageFirst.setVisibility(imageFirstVisibility);
            // Loads the origin into the view through BindingAdapters.loadImage with the
            // multi-image placeholder; the remaining arguments are passed as null or 0.
            BindingAdapters.loadImage(this.imageFirst, imageFirstOrigin, getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), (Drawable) null, (Boolean) null, (Integer) 0, (Boolean) null, (Boolean) null);
            this.imageSecond.setVisibility(imageSecondVisibility);
            BindingAdapters.loadImage(this.imageSecond, imageSecondOrigin, getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), (Drawable) null, (Boolean) null, (Integer) 0, (Boolean) null, (Boolean) null);
            // The root is hidden when the list is empty, even if its images were made visible
            // above.
            this.constraintRoot.setVisibility(rootVisibility);
        }
    }

    @Override
    public final void invoke(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mContent at click time, so a tap opens the images of the latest bound
                // content; with no content the tap does nothing.
                com.lantarix.news.model.sns.Post.Content callbackArg_02 = mContent;
                boolean callbackArg_0JavaLangObjectNull1 = false;

                callbackArg_0JavaLangObjectNull1 = (callbackArg_02) != (null);
                if (callbackArg_0JavaLangObjectNull1) {
                    // Opens the gallery on the content's origin image list at position 0, matching
                    // imageFirst.
                    com.lantarix.news.common.gallery.Gallery.startAtPosition(this.getRoot().getContext(), callbackArg_02.getOriginImageList(), 0);
                }
                break;
            }
            case 2: {
                com.lantarix.news.model.sns.Post.Content callbackArg_02 = mContent;
                boolean callbackArg_0JavaLangObjectNull1 = false;

                callbackArg_0JavaLangObjectNull1 = (callbackArg_02) != (null);
                if (callbackArg_0JavaLangObjectNull1) {
                    // Same as case 1 but at position 1, matching imageSecond.
                    Gallery.startAtPosition(this.getRoot().getContext(), callbackArg_02.getOriginImageList(), 1);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
