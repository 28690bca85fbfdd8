/*
 * Fills the related-video item from a News object, showing its cover image, duration and title.
 * setNews stores the object, sets dirty bit 0x8 and requests a rebind; invalidateAll sets bit
 * 0x10. executeBindings takes and clears the bits under a lock and, when either is set, reads the
 * three values from the news and writes them to the views.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WhaleVideoRelativeBindingImpl extends WhaleVideoRelativeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the four views, root included, are found by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;

    public WhaleVideoRelativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WhaleVideoRelativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags once the views are held in fields; the root gets this binding's
        // tag through setRootTag.
        this.coverImage.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in the 0x18 mask tested by executeBindings, so the first pass
                // after construction sets all three views.
                mDirtyFlags = 0x10l;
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
        // Routes each known variable id to its setter; an unknown id returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setThumb((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThumb(@Nullable java.lang.String Thumb) {
        this.mThumb = Thumb;
    }
    @Override
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setNews(@Nullable com.lantarix.news.model.News News) {
        // Written before the bit is set, so a rebind right after reads the new object.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(2);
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
            // Clearing under the same lock lets a setNews that races with this pass keep its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.lantarix.news.model.News news = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsDuration = null;
        java.lang.String newsCoverUrl = null;

        if ((dirtyFlags & 0x18l) != 0) {



                // A null news leaves all three strings null, so both texts are cleared and
                // loadImage gets a null URL.
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.duration
                    newsDuration = news.getDuration();
                    // read news.coverUrl
                    newsCoverUrl = news.getCoverUrl();
                }
        }
        if ((dirtyFlags & 0x18l) != 0) {

            // Cover, duration and title all come from the news object's getters.
            com.lantarix.news.util.BindingAdapters.loadImage(this.coverImage, newsCoverUrl, (Drawable) null, (Drawable) null, (Boolean) null, 4, (Boolean) null, (Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, newsDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
