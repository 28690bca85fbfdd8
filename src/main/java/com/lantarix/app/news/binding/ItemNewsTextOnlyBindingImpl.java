/*
 * Concrete binding for the text-only news item. The constructor maps three view slots: the root at
 * 0, the title at 1 and the included extra layout at 2. Changes are tracked in the bit mask
 * mDirtyFlags: 0x1 marks a nested field change, 0x2 a new News and 0x4 a full invalidate. Setters
 * and invalidateAll set bits and request a rebind. executeBindings takes and clears the mask, then
 * updates the views only when 0x2 or 0x4 is set, and always runs the nested binding afterwards.
 */
package com.lantarix.app.news.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;

public class ItemNewsTextOnlyBindingImpl extends ItemNewsTextOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray                  sViewsWithIds;

    static {
        // The binding array has 3 slots; the root layout (index 0) includes
        // item_news_layout_extra, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"item_news_layout_extra"},
                new int[] {2},
                new int[] {com.lantarix.app.news.R.layout.item_news_layout_extra});
        // No views are found by id alone; every slot comes from a binding tag or the include.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemNewsTextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNewsTextOnlyBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field slot, which onFieldChange handles as id 0; the casts follow the slot
        // layout, with the extra binding at 2 and the title at 1.
        super(bindingComponent, root, 1, (NewsLayoutExtraBinding) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags only serve to locate views during mapping, so they are cleared once the
        // views are held.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so a freshly built binding shows its current (possibly null)
        // news.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the mask holds only the full-refresh bit; the nested
            // binding is invalidated too, so both refresh in the next pass.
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
        // Pending work in the nested binding also counts, since executeBindings runs it in the
        // same pass.
        if (extraLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setNews; any other id returns false so the
        // caller knows nothing was set.
        if (2 == variableId) {
            setNews((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNews(@Nullable News news) {
        // The field is written before the dirty bit is set, so a pass triggered by the bit reads
        // the new value; notifyPropertyChanged(2) informs this binding's own observers.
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
                // Only local field 0 is handled; any other id reports no change.
                return onExtraChanged((NewsLayoutExtraBinding) object, flag);
        }
        return false;
    }

    private boolean onExtraChanged(NewsLayoutExtraBinding object, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other field ids leave the mask alone.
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
            // Copying and clearing under the lock means changes made while views update set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News newsObj = mNews;

        // 数据拉取
        boolean dataIsTop = false;
        int titleViewAndroidColorColor = 0;
        float titleViewAndroidDimenTextSize = 0f;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null news counts as not top because 0 != 1.
            dataIsTop = (newsObj != null ? newsObj.getIsTop() : 0) == 1;
            // 更新位过滤
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataIsTop) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            if (dataIsTop) {
                // Example: getIsTop() returning 1 gives black text at R.dimen.xlarge and
                // bindTextStyle(true); 0, any other value or a null news gives textTitleLight at
                // R.dimen.large and bindTextStyle(false).
                titleViewAndroidColorColor = getColorFromResource(this.titleView, R.color.black);
            } else {
                titleViewAndroidColorColor = getColorFromResource(this.titleView, R.color.textTitleLight);
            }
            if (dataIsTop) {
                titleViewAndroidDimenTextSize = this.titleView.getResources().getDimension(R.dimen.xlarge);
            } else {
                titleViewAndroidDimenTextSize = this.titleView.getResources().getDimension(R.dimen.large);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setNews on the nested binding only marks it dirty; the executeBindingsOn call below
            // carries out its update.
            this.extraLayout.setNews(newsObj);
            this.titleView.setTextColor(titleViewAndroidColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.titleView, titleViewAndroidDimenTextSize);
            NewsBindings.bindTitle(this.titleView, newsObj);
            NewsBindings.bindTextStyle(this.titleView, dataIsTop);
        }
        // Runs the nested binding's pending work even when this binding's own news bits were
        // clear, for example after a change marked only 0x1.
        executeBindingsOn(extraLayout);
    }

}
