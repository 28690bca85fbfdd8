/*
 * Binds one News item to a column row. setNews sets a dirty bit and schedules a rebind, and
 * executeBindings later copies the author id, author name, avatar, single image and title into the
 * views and hands the same item to the included extra layout. Dirty bits are changed only while
 * synchronized on the binding, and the News fields are read during the rebind pass. The included
 * binding is invalidated, checked for pending work and given the lifecycle owner together with
 * this one, and it is executed at the end of every pass.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.util.BindingAdapters;

public class NewsColumnItemBindingImpl extends NewsColumnItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root at 0, the four bound views at 1 to 4, and the included
        // item_news_layout_extra binding at 5, hosted inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"item_news_layout_extra"}
            , new int[] {5}
            , new int[] { R.layout.item_news_layout_extra});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public NewsColumnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observer slot 0 for the included binding, whose changes
     * come back through onFieldChange.
     */
    private NewsColumnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NewsLayoutExtraBinding) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags the layout used to locate views while mapping; setRootTag then ties the
        // root view to this binding so bind can find it later.
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.author.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 means full refresh. It satisfies mask 0x6, so every view block runs on the next
        // pass, and the included binding is invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        newsLayoutExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newsLayoutExtra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 2, the same id that setNews notifies, is accepted. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        this.mNews = News;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. A null News is accepted and binds author id 0 and
            // null strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newsLayoutExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExtraLayoutChanged((NewsLayoutExtraBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 of the included binding sets bit 0x1. That bit is outside mask 0x6, so on its
     * own it only re-runs the included binding through executeBindingsOn.
     */
    private boolean onExtraLayoutChanged(NewsLayoutExtraBinding ExtraLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long newsAuthorId = 0;
        String newsAuthor = null;
        News news = mNews;
        String newsAuthorAvatar = null;
        String newsSingleImageUrl = null;

        // Mask 0x6 joins setNews (0x2) and invalidateAll (0x4). For example, flags equal to 0x1
        // skip both blocks below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (news != null) {
                    // read news.singleImageUrl
                    newsSingleImageUrl = news.getSingleImageUrl();
                    // read news.authorId
                    newsAuthorId = news.getAuthorId();
                    // read news.author
                    newsAuthor = news.getAuthor();
                    // read news.authorAvatar
                    newsAuthorAvatar = news.getAuthorAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.newsLayoutExtra.setNews(news);
            NewsBindings.bindColumnAvatarClick(this.avatar, newsAuthorId);
            // The avatar and the main image each fall back to their own placeholder drawable; the
            // remaining optional arguments are null.
            BindingAdapters.loadImage(this.avatar, newsAuthorAvatar, getDrawableFromResource(avatar, R.drawable.placeholder_avatar), (Drawable) null, (Boolean) null, Integer.valueOf(1), (Boolean) null, (Boolean) null);
            BindingAdapters.loadImage(this.image, newsSingleImageUrl, getDrawableFromResource(image, R.drawable.placeholder_news_column), (Drawable) null, (Boolean) null, Integer.valueOf(4), (Boolean) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.author, newsAuthor);
            // The author text gets the same author-id click binding as the avatar, so both views
            // respond alike.
            NewsBindings.bindColumnAvatarClick(this.author, newsAuthorId);
            NewsBindings.bindTitle(this.summary, news);
        }
        // Runs on every pass, so pending work in the included binding, including the item handed
        // to it above, is flushed in this same pass.
        executeBindingsOn(newsLayoutExtra);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
