/*
 * Binds a column news item. A News sets the image and summary and is forwarded to the included
 * extra row binding (newsLayoutExtra). executeBindings passes the News on with setNews, which
 * marks the include dirty, then runs executeBindingsOn so the include binds in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the include as well.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.util.BindingAdapters;

/**
 * item_news_column_news. Slots: 0 root, 1 image, 2 summary, 3 the included extra row. Dirty bits:
 * 0x1 news, 0x2 full refresh.
 */
public class NewsLayoutWithExtraBinding extends NewsColumnNewsBinding {

    /**
     * Four slots, the same count that mapBindings gets in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The include sits in the root (index 0), and its binding goes to slot 3.
        sIncludes.setIncludes(0, new String[] {"item_news_layout_extra"}, new int[] {3},
                new int[] {R.layout.item_news_layout_extra});
    }

    private long mDirtyFlags = -1L;

    public NewsLayoutWithExtraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private NewsLayoutWithExtraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to NewsLayoutExtraBinding, so the included layout must produce that
        // binding type.
        super(bindingComponent, root, 0, (NewsLayoutExtraBinding) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also refreshes the include, so its views rebind on the next pass.
        newsLayoutExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return newsLayoutExtra.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNews(@Nullable News news) {
        this.mNews = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this item.
        newsLayoutExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = mNews;
        // Runs for a new News or a full refresh. With a null News, the image gets a null url and
        // the extra row and summary receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Must come before executeBindingsOn below, which carries out the include's rebind for
            // this News.
            this.newsLayoutExtra.setNews(news);
            BindingAdapters.loadImage(this.image, news != null ? news.getSingleImageUrl() : null,
                    getDrawableFromResource(image, R.drawable.placeholder_news_column), (Drawable) null,
                    (Boolean) null, 4, (Boolean) null, (Boolean) null);
            NewsBindings.bindTitle(this.summary, news);
        }
        executeBindingsOn(newsLayoutExtra);
    }
}
