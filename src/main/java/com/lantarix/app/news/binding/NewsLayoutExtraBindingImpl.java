/*
 * Fills the tag, time and page-view texts from one News through NewsBindings. setNews or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then calls the three
 * NewsBindings methods when either bit is pending.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;

/**
 * Slots: 0 the root (extra_view), 1 tag, 2 time, 3 page views. Dirty bits: 0x1 news, 0x2 full refresh.
 */
public class NewsLayoutExtraBindingImpl extends NewsLayoutExtraBinding {

    private long mDirtyFlags = -1L;

    public NewsLayoutExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, with no includes and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private NewsLayoutExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        // Tags are cleared after mapping, and setRootTag then marks the root as belonging to this
        // binding.
        this.extraView.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.pageviewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the news variable; any other id returns false.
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
        // Tells callbacks registered on this binding about the new News before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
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
        // 0x3 is the news bit plus the full-refresh bit, so a first pass with News still null also
        // runs these binders with null.
        if ((dirtyFlags & 0x3L) != 0) {
            NewsBindings.bindTag(this.tagText, news);
            NewsBindings.bindTime(this.timeText, news);
            NewsBindings.bindPageview(this.pageviewText, news);
        }
    }
}
