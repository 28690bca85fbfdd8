/*
 * Fills the news item's cover, title and author from a FindNews. setNews sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits and, when either is set, reads
 * the three fields from the news and pushes them to the views.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WaterNewsBindingImpl extends WaterNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views found only by id; all four views carry binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WaterNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WaterNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags now that the views are held in fields.
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone gives a full rebind, since executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2l;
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
        // Any id other than 12 returns false, so a generic caller can tell this layout lacks that
        // variable.
        if (12 == variableId) {
            setNews((com.lantarix.news.model.find.FindNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lantarix.news.model.find.FindNews News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a concurrent setNews from being
            // lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTitle = null;
        java.lang.String newsImgUrl = null;
        com.lantarix.news.model.find.FindNews news = mNews;
        java.lang.String newsAuthor = null;

        if ((dirtyFlags & 0x3l) != 0) {



                // With a null news all three strings stay null, so both texts are cleared and
                // loadImage receives a null URL.
                if (news != null) {
                    // read news.author
                    newsAuthor = news.getAuthor();
                    // read news.imgUrl
                    newsImgUrl = news.getImgUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Runs on every news change or full invalidation, even when the URL is the same as
            // before.
            com.lantarix.news.util.BindingAdapters.loadImage(this.coverImage, newsImgUrl, (Drawable) null, (Drawable) null, (Boolean) null, 5, (Boolean) null, (Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, newsAuthor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): news
        flag 1 (0x2l): null
    flag mapping end*/
}
