/*
 * Implements the post-images binding by passing the URL, URL list and background color on to four
 * included child bindings and the root layout. Setters store a value, set one dirty bit and
 * schedule a rebind. executeBindings then finds out from bit masks which inputs changed, derives
 * fallbacks (a white background, the first list entry as the URL), pushes the values into the
 * children and finally runs each child's pending bindings. Invalidation, pending-binding checks
 * and lifecycle owners are passed on to all four children, and changes reported by the children
 * set further dirty bits.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;

import java.util.List;

public class PostImagesBindingImpl extends PostImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: the root at index 0 and the four included layouts at indices 1 to 4,
        // all included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_item_post_image_single", "layout_item_post_image_single_horizontal", "layout_item_post_image_single_long", "layout_item_post_image_multi"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.layout_item_post_image_single,
                        R.layout.layout_item_post_image_single_horizontal,
                        R.layout.layout_item_post_image_single_long,
                        R.layout.layout_item_post_image_multi});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 to 0x8 for child changes, 0x10 background color, 0x20 url, 0x40 images, 0x80 full
     * rebind; the constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public PostImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PostImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four child bindings are observed as local fields, so changes they report reach
        // onFieldChange; the binding slots are 4, 1, 2, 3, which differs from the parameter order.
        super(bindingComponent, root, 4
                , (PostImageMultiBinding3) bindings[4]
                , (PostImageSingleBinding2) bindings[1]
                , (PostImageSingleHorizontalBinding2) bindings[2]
                , (PostImageSingleLongBinding) bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, since the 0x80 bit covers only this binding's own
        // expressions.
        singleImage.invalidateAll();
        singleHorizontalImage.invalidateAll();
        singleLongImage.invalidateAll();
        multiImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any child has changes that are not yet applied.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleImage.hasPendingBindings()) {
            return true;
        }
        if (singleHorizontalImage.hasPendingBindings()) {
            return true;
        }
        if (singleLongImage.hasPendingBindings()) {
            return true;
        }
        if (multiImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 34, 26 and 13 are backgroundColor, url and images; the cast to List<String> is
        // unchecked, so element types are not verified here.
        if (34 == variableId) {
            setBackgroundColor((Integer) variable);
        } else if (26 == variableId) {
            setUrl((String) variable);
        } else if (13 == variableId) {
            setImages((List<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized (this) {
            // Bit 0x10 is read through mask 0x90 in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            // Bit 0x20 is part of mask 0xe0, which recomputes the URL sent to the single-image
            // children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setImages(@Nullable List<String> Images) {
        this.images = Images;
        synchronized (this) {
            // Bit 0x40 is in both 0xc0 (the multi-image list) and 0xe0, because the URL fallback
            // depends on the list.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child binding gets the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        singleImage.setLifecycleOwner(lifecycleOwner);
        singleHorizontalImage.setLifecycleOwner(lifecycleOwner);
        singleLongImage.setLifecycleOwner(lifecycleOwner);
        multiImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the horizontal, multi, long and single children; only their
        // field id 0 marks this binding dirty, at bits 0x1, 0x2, 0x4 and 0x8 in turn.
        switch (localFieldId) {
            case 0:
                return onSingleHorizontalChange((PostImageSingleHorizontalBinding2) object, fieldId);
            case 1:
                return onMultiChange((PostImageMultiBinding3) object, fieldId);
            case 2:
                return onSingleLongChange((PostImageSingleLongBinding) object, fieldId);
            case 3:
                return onSingleChange((PostImageSingleBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onSingleHorizontalChange(PostImageSingleHorizontalBinding2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMultiChange(PostImageMultiBinding3 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSingleLongChange(PostImageSingleLongBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSingleChange(PostImageSingleBinding2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String firstImage = null;
        int backgroundColorValue = 0;
        boolean backgroundColorIsNull = false;
        boolean urlIsNull = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer backgroundColor = this.backgroundColor;
        String url = this.mUrl;
        List<String> images = this.images;
        // Mask 0x90 is a background-color change or a full rebind; the bits 0x400 and 0x800 record
        // the null test only in this local copy.
        if ((dirtyFlags & 0x90L) != 0) {
            backgroundColorIsNull = backgroundColor == null;
            if ((dirtyFlags & 0x90L) != 0) {
                if (backgroundColorIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0xe0 covers url, images or a full rebind; a null url sets 0x200, which later
        // enables the fallback to the list.
        if ((dirtyFlags & 0xe0L) != 0) {
            urlIsNull = url == null;
            if ((dirtyFlags & 0xe0L) != 0) {
                if (urlIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // without a background color the layout falls back to white
        if ((dirtyFlags & 0x90L) != 0) {
            // For example, setBackgroundColor(null) sets 0x10, so mask 0x90 matches and the root
            // gets the white color resource; a non-null Integer is unboxed and used as it is.
            if (backgroundColorIsNull) {
                backgroundColorValue = getColorFromResource(mRootLayout, R.color.white);
            } else {
                backgroundColorValue = backgroundColor;
            }
        }
        // The first entry is taken only when url is null and the list exists; with url null and
        // images [a, b], every single-image child receives a.
        if ((dirtyFlags & 0x200L) != 0 && images != null) {
            firstImage = getFromList(images, 0);
        }
        // without a url the single-image layouts show the first image of the list
        if ((dirtyFlags & 0xe0L) != 0) {
            if (urlIsNull) {
                url = firstImage;
            }
        }
        // The multi-image child receives the list as it is, null included, whenever images changes
        // or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.multiImage.setImageUrls(images);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The placeholders never change, so they are set only on a full rebind.
            this.singleImage.setImageDrawable(getDrawableFromResource(getRoot(), R.drawable.placeholder_sns_post_image_single));
            this.singleHorizontalImage.setImageDrawable(getDrawableFromResource(getRoot(), R.drawable.placeholder_sns_post_image_single_horizontal));
            this.singleLongImage.setImageDrawable(getDrawableFromResource(getRoot(), R.drawable.placeholder_sns_post_image_single_long));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // All three single-image children get the same URL; which of them is visible is not
            // decided here.
            this.singleImage.setUrl(url);
            this.singleHorizontalImage.setUrl(url);
            this.singleLongImage.setUrl(url);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Converts the resolved color int into a ColorDrawable for the root background.
            ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(backgroundColorValue));
        }
        // The children run their bindings after receiving the new values, so those values show up
        // in this same pass.
        executeBindingsOn(singleImage);
        executeBindingsOn(singleHorizontalImage);
        executeBindingsOn(singleLongImage);
        executeBindingsOn(multiImage);
    }
}
