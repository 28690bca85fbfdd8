/*
 * Concrete binding for the image item. The constructor finds the FrameLayout root, imageView by
 * its binding tag and imageContent by its id, then marks everything dirty. setUri and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears the bits. When the Uri changed or a full refresh is pending, it sets imageView to
 * GONE if the Uri's path is null or empty, and to visible otherwise. imageContent is only located
 * here; no value is written to it.
 */
package com.lantarix.app.news.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public class ImageItemBindingImpl extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // imageContent carries no binding tag, so it is found by R.id.image_content and placed in
        // slot 2 of the three-slot array.
        viewsWithIds.put(R.id.image_content, 2);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is imageContent and slot 1 is imageView, matching the order of the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: executeBindings tests 0x3, so a full refresh reruns the
                // visibility check.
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
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUri(@Nullable Uri uri) {
        this.uri = uri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The update is deferred, so several setUri calls before the next pass produce one
        // visibility update based on the last Uri.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri uri = this.uri;
        // Starts at 0, which is View.VISIBLE, so only an empty path changes it.
        int imageViewVisibility = 0;
        boolean isEmpty = false;
        String uriGetPath = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null Uri leaves the path null, and TextUtils.isEmpty treats null like an empty
            // string, so imageView is hidden.
            if (uri != null) {
                // read uri.getPath()
                uriGetPath = uri.getPath();
            }

                // read TextUtils.isEmpty(uri.getPath())
                isEmpty = TextUtils.isEmpty(uriGetPath);
        if((dirtyFlags & 0x3L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // Example: a Uri whose getPath() returns "/photos/1.jpg" keeps imageView visible.
                // A null Uri, or one whose path is null or empty, sets GONE.
                if (isEmpty) {
                    imageViewVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is written on every pending refresh, so a later non-empty path makes a
            // previously hidden imageView visible again.
            this.imageView.setVisibility(imageViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uri
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): uri path is not empty
        flag 3 (0x8L): uri path is empty
    flag mapping end*/
}
