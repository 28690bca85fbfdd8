/*
 * Fills the topic header from a News. setNews stores the News and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings runs later; it snapshots and clears the flags under
 * the lock, then rewrites the cover, title and description whenever either bit is set. The views
 * are located through binding tags, which the constructor clears once they have been mapped.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.util.BindingAdapters;

/**
 * Slots: 0 root, 1 cover, 2 title, 3 description (tv_description). Dirty bits: 0x1 news, 0x2 full refresh.
 */
public class TopicDetailTopBindingImpl extends TopicDetailTopBinding {

    private long mDirtyFlags = -1L;

    public TopicDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the four slots are filled from the binding tags placed on the
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TopicDetailTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first binding pass fills the views even if setNews is never
        // called.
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
        // Id 2 is the same property id that setNews announces through notifyPropertyChanged; any
        // other id is refused with false.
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
            // Or-ing keeps a pending full-refresh bit 0x2 if one is already set.
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing the flags inside the lock means that a setNews arriving during the
        // pass sets a fresh bit and triggers another pass, instead of being wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three views are filled from the same object.
        News news = mNews;
        // The mask 0x3 covers both bits. After setNews the flags are 0x1, and 0x1 & 0x3 is 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 is 2. Either way, all three views are
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null News passes a null URL together with the news-image placeholder drawable; the
            // remaining arguments are passed through as written.
            BindingAdapters.loadImage(this.ivCover, news != null ? news.getImgUrl() : null,
                    getDrawableFromResource(ivCover, R.drawable.placeholder_news_single_image), (Drawable) null,
                    (Boolean) null, 4, (Boolean) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.tvTitle, news != null ? news.getTitle() : null);
            TextViewBindingAdapter.setText(this.tvDescription, news != null ? news.getDescribe() : null);
        }
    }
}
