/*
 * Drives the three-image post-detail row. setContent stores a Post.Content, sets a dirty bit and
 * schedules a rebind. executeBindings later reads the first three entries of the content's image
 * list, hides each view whose origin URL is empty and loads the others with a shared placeholder.
 * Click listeners are created once in the constructor and attached on the first full binding; they
 * route through invoke, which opens the gallery on the tapped position. mDirtyFlags is read and
 * cleared under the object's lock, so a setter that races with executeBindings does not lose its
 * bit.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.app.news.generated.callback.OnClickListener;
import com.lantarix.news.common.gallery.Gallery;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.util.BindingAdapters;

import java.util.List;

public class PostDetailsMultiImageBinding extends PostDetailsImageMultiBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two guidelines are looked up by id; mapBindings puts them at indices 4 and 5,
        // after the root at 0 and the three image views at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.end, 5);
    }

    /**
     * Bit 0x1 means the content changed and 0x2 means everything must be rebound; the
     * constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public PostDetailsMultiImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three images and two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostDetailsMultiImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (Guideline) bindings[4]
        );
        // The data-binding tags were only needed by mapBindings to find these views, so they are
        // cleared once the views are mapped.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; executeBindings tests the masks 0x2 and 0x3, so this
            // also recomputes everything that depends on the content.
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
        // Variable id 9 is the content variable; any other id is rejected by returning false.
        if (9 == variableId) {
            setContent((Post.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable Post.Content Content) {
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable content property, then schedules executeBindings
        // instead of running it at once.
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
        Post.Image imageFirst, imageThird, imageSecond;
        String first = null, third = null, second = null;
        int firstVisibility = 0, secondVisibility = 0, thirdVisibility = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock, so a change made
            // during this pass marks a new pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        localContent = this.mContent;

        // Mask 0x3 matches after setContent or a full invalidation; with no content or no image
        // list, all three URLs stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            list = localContent != null ? localContent.getImageListNew() : null;
            imageFirst = list != null ? getFromList(list, 0) : null;
            imageThird = list != null ? getFromList(list, 2) : null;
            imageSecond = list != null ? getFromList(list, 1) : null;
            first = imageFirst != null ? imageFirst.getOrigin() : null;
            third = imageThird != null ? imageThird.getOrigin() : null;
            second = imageSecond != null ? imageSecond.getOrigin() : null;

            boolean isFirstEmpty = TextUtils.isEmpty(first);
            boolean isThirdEmpty = TextUtils.isEmpty(third);
            boolean isSecondEmpty = TextUtils.isEmpty(second);

            if ((dirtyFlags & 0x3L) != 0) {
                // The bits 0x4 to 0x80 record which branch each image took, and only for this
                // pass, since dirtyFlags is a local copy.
                if (isFirstEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isThirdEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSecondEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For a list of two images the third origin is
            // null, so imageThird is hidden and the first two are shown.
            firstVisibility = isFirstEmpty ? 8 : 0;
            thirdVisibility = isThirdEmpty ? 8 : 0;
            secondVisibility = isSecondEmpty ? 8 : 0;
        }
        // The listeners never change, so they are attached only on a full rebind and not on every
        // content change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageFirst.setOnClickListener(mCallback1);
            this.imageSecond.setOnClickListener(mCallback2);
            this.imageThird.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageFirst.setVisibility(firstVisibility);
            // The same multi-image placeholder is passed for both drawable arguments; loading
            // still runs for hidden views, with a null or empty URL.
            BindingAdapters.loadImage(this.imageFirst, first, getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageFirst, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            this.imageSecond.setVisibility(secondVisibility);
            BindingAdapters.loadImage(this.imageSecond, second, getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageSecond, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
            this.imageThird.setVisibility(thirdVisibility);
            BindingAdapters.loadImage(this.imageThird, third, getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), getDrawableFromResource(this.imageThird, R.drawable.placeholder_sns_post_image_multi), true, 0, true, null);
        }
    }

    // callback impls: opens the gallery at the clicked image
    @Override
    public final void invoke(int sourceId, View callbackView) {
        // Reads the current content at click time, so a tap reflects the latest setContent even
        // before the next rebind has run.
        Post.Content content = this.mContent;
        boolean contentNotNull = false;
        List<String> originImageList = null;

        // Cases 1 to 3 open the gallery on getOriginImageList at positions 0 to 2; with null
        // content, or any other sourceId, nothing happens.
        switch (sourceId) {
            case 1: {
                contentNotNull = content != null;
                if (contentNotNull) {
                    originImageList = content.getOriginImageList();
                    Gallery.startAtPosition(getRoot().getContext(), originImageList, 0);
                }
                break;
            }
            case 2: {
                contentNotNull = content != null;
                if (contentNotNull) {
                    originImageList = content.getOriginImageList();
                    Gallery.startAtPosition(getRoot().getContext(), originImageList, 1);
                }
                break;
            }
            case 3: {
                contentNotNull = content != null;
                if (contentNotNull) {
                    originImageList = content.getOriginImageList();
                    Gallery.startAtPosition(getRoot().getContext(), originImageList, 2);
                }
                break;
            }
        }
    }
}
