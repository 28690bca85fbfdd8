/*
 * Concrete binding for the video preview news item. The constructor maps six slots: the root at 0,
 * the cover image at 1, the title at 2, the host icon at 3, the included extra layout at 4, and at
 * 5 a guideline found by id. It uses the same dirty mask as the text-only item: 0x1 marks a nested
 * field change, 0x2 a new News and 0x4 a full invalidate. executeBindings acts on 0x6: it hands
 * the news to the nested layout, sets the host icon's visibility, loads the cover image and binds
 * the title.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.util.BindingAdapters;

public class ItemNewsVideoPreviewBindingImpl extends ItemNewsVideoPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray                  sViewsWithIds;

    static {
        // The binding array has 6 slots; the root (index 0) includes item_news_layout_extra into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"item_news_layout_extra"},
                new int[] {4},
                new int[] {com.lantarix.app.news.R.layout.item_news_layout_extra});
        sViewsWithIds = new SparseIntArray();
        // guide_line_bottom carries no binding tag, so it is located by id and placed in slot 5.
        sViewsWithIds.put(R.id.guide_line_bottom, 5);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemNewsVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNewsVideoPreviewBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts must follow the super constructor's parameter order (guideline, extra, host
        // icon, cover, title), not slot order; the cover is slot 1 and the host icon slot 3.
        super(bindingComponent, root, 1, (Guideline) bindings[5], (NewsLayoutExtraBinding) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.hostIcon.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, dropping any other bits, and invalidates the nested
            // binding so both redo everything on the next pass.
            mDirtyFlags = 0x4L;
        }
        extraLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the nested binding also counts as pending, since it runs in the same
        // pass.
        if (extraLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 goes to setNews; any other id is rejected with false.
        if (2 == variableId) {
            setNews((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable News news) {
        // The field is stored before the bit 0x2 is set, so the pass it triggers sees the new
        // news.
        this.mNews = news;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        extraLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * componentId: 控件下标
     * object: 控件绑定的对象
     * flag: 标记
     */
    @Override
    protected boolean onFieldChange(int componentId, Object object, int flag) {
        switch (componentId) {
            case 0:
                return onExtraChanged((NewsLayoutExtraBinding) object, flag);
        }
        return false;
    }

    private boolean onExtraChanged(NewsLayoutExtraBinding object, int fieldId) {
        // Only field id 0 of the nested binding sets 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps changes made during the update
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News newsObj = mNews;

        // 数据拉取
        boolean dataIsHost = false;
        java.lang.String dataCoverUrl = null;
        // With a null news, isHost stays false and the cover URL stays null, and those defaults
        // are still passed to the views below.
        if ((dirtyFlags & 0x6L) != 0 && newsObj != null) {
            dataIsHost = newsObj.isHost();
            dataCoverUrl = newsObj.getCoverUrl();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.extraLayout.setNews(newsObj);
            BindingAdapters.setVisibility(this.hostIcon, dataIsHost);
            // The placeholder drawable is looked up from resources on every pass, even when the
            // cover URL is present.
            BindingAdapters.loadImage(this.coverImage, dataCoverUrl, getDrawableFromResource(this.coverImage, R.drawable.placeholder_news_single_image), null, null, 2, null, null);
            NewsBindings.bindTitle(this.titleView, newsObj);
        }
        // Runs the nested binding's pending work even when this binding had nothing of its own to
        // update.
        executeBindingsOn(extraLayout);

    }

}
