/*
 * Binds a Post.Content to the single-image post-detail layout. setContent stores the content and
 * flags a rebind. executeBindings loads the origin URL of the first entry of the content's image
 * list into the image view, with a placeholder. A click listener, created once, opens the gallery
 * on that same URL. It uses the same dirty-flag scheme as the multi-image binding: bit 0x1 for
 * content and 0x2 for a full rebind.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

public class PostDetailsSingleImageBinding extends PostDetailsImageWrapBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PostDetailsSingleImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PostDetailsSingleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The tags are cleared once mapBindings has used them to locate the views.
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit makes the first executeBindings both attach the listener and
            // load the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the content variable, the same id the multi-image binding uses.
        if (9 == variableId) {
            setContent((Post.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable Post.Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Post.Content localContent;
        List<Post.Image> list;
        Post.Image content;
        String url = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        localContent = this.content;

        // Null content, a null list or a null first image all leave url null, and the placeholder
        // is shown instead.
        if ((dirtyFlags & 0x3L) != 0) {
            list = localContent != null ? localContent.getImageListNew() : null;
            content = list != null ? getFromList(list, 0) : null;
            url = content != null ? content.getOrigin() : null;
        }
        // The listener is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only a placeholder drawable is given; the other loader arguments are null or 0.
            BindingAdapters.loadImage(this.image, url, getDrawableFromResource(this.image, R.drawable.placeholder_sns_post_image_single), null, null, 0, null, null);
        }
    }

    // callback impls: opens the gallery with the first image
    @Override
    public final void invoke(int sourceId, View callbackView) {
        boolean contentNotNull = false;
        Post.Content content = this.content;
        List<Post.Image> imageListNew = null;
        boolean imageListNewNotNull = false;
        Post.Image firstImage = null;
        boolean firstImageNotNull = false;
        String origin = null;

        // Each level is checked for null before going deeper, so a tap with no content or no
        // images does nothing; the gallery opens on the first image's origin URL alone, which may
        // itself be null.
        contentNotNull = content != null;
        if (contentNotNull) {
            imageListNew = content.getImageListNew();

            imageListNewNotNull = imageListNew != null;
            if (imageListNewNotNull) {
                firstImage = getFromList(imageListNew, 0);

                firstImageNotNull = firstImage != null;
                if (firstImageNotNull) {
                    origin = firstImage.getOrigin();

                    Gallery.start(getRoot().getContext(), origin);
                }
            }
        }
    }
}
