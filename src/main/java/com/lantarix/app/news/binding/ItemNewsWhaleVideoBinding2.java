/*
 * Binds a video news card. A News fills the title, cover, duration, author and count views; it
 * also goes, with the video state, player view model and muted flag, into the included
 * layout_whale_video binding (bottomLayout). Each setter ORs its own dirty bit and requests a
 * rebind. executeBindings runs only the blocks whose mask meets the pending bits, then runs the
 * include's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach the include too, so parent and child stay in step.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.NewsBindings;
import com.lantarix.news.news.detail.NewsItemViewModel;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.viewmodel.PlayerViewModel;

/**
 * item_news_whale_video. Slots: 0 root, 1 title, 2 cover, 3 duration, 4 author avatar, 5 author,
 * 6 play count, 7 the included layout_whale_video, then by id 8 guideline_start, 9 guideline_end,
 * 10 card_view, 11 play_icon. Dirty bits: 0x1 news, 0x2 videoState, 0x4 playerViewModel,
 * 0x8 muted, 0x10 full refresh.
 */
public class ItemNewsWhaleVideoBinding2 extends ItemNewsWhaleVideoBinding {

    /**
     * Twelve slots, matching the bindings array that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares the include inside the root (index 0) and puts its binding in slot 7, which the
        // constructor casts to WhaleVideoBinding2.
        sIncludes.setIncludes(0, new String[] {"layout_whale_video"}, new int[] {7},
                new int[] {R.layout.layout_whale_video});
        // Views found by id rather than by binding tag, placed in slots 8 to 11.
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.play_icon, 11);
    }

    private long mDirtyFlags = -1L;

    public ItemNewsWhaleVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemNewsWhaleVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot must go to the parameter of the right view. The
        // guidelines, play icon and card view are passed but get no bindings below.
        super(bindingComponent, root, 0, (Guideline) bindings[8], (Guideline) bindings[9], (ImageView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[3], (ImageView) bindings[11], (CardView) bindings[10],
                (ConstraintLayout) bindings[0], (WhaleVideoBinding2) bindings[7], (TextView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.coverView.setTag(null);
        this.durationView.setTag(null);
        this.iconView.setTag(null);
        this.authorView.setTag(null);
        this.likeCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Without this, a full refresh would leave the include's own bindings stale.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the include still has work, even if its own flags are
        // clear.
        return bottomLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setNews((News) variable);
        } else if (1 == variableId) {
            setVideoState((NewsItemViewModel) variable);
        } else if (40 == variableId) {
            setPlayerViewModel((PlayerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNews(@Nullable News news) {
        this.mNews = news;
        dirty(0x1L, 2);
    }

    @Override
    public void setVideoState(@Nullable NewsItemViewModel videoState) {
        this.mVideoState = videoState;
        // For example, setVideoState alone leaves only 0x2 pending, so in executeBindings just the
        // 0x12 block runs and the News views are not touched.
        dirty(0x2L, 1);
    }

    @Override
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        this.mPlayerViewModel = playerViewModel;
        dirty(0x4L, 40);
    }

    @Override
    public void setMuted(@Nullable Boolean muted) {
        // Not reachable through setVariable and sends no property notification; only this typed
        // setter sets 0x8.
        this.mMuted = muted;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Shared by the three variables that setVariable handles. It sets the bit under the lock,
     * notifies the variable id, then schedules the rebind.
     */
    private void dirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include works with the same lifecycle owner as the card.
        bottomLayout.setLifecycleOwner(lifecycleOwner);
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
        // 0x11 means a new News or a full refresh. A null News sends null to every view and
        // adapter here, so the card is cleared rather than keeping old values.
        if ((dirtyFlags & 0x11L) != 0) {
            String coverUrl = news != null ? news.getCoverUrl() : null;
            NewsBindings.bindTitle(this.titleView, news);
            BindingAdapters.loadImage(this.coverView, coverUrl,
                    getDrawableFromResource(coverView, R.drawable.placeholder_news_single_image), (Drawable) null,
                    (Boolean) null, 4, (Boolean) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.durationView, news != null ? news.getDuration() : null);
            BindingAdapters.loadImage(this.iconView, news != null ? news.getAuthorAvatar() : null,
                    getDrawableFromResource(iconView, R.drawable.placeholder_avatar), (Drawable) null,
                    (Boolean) null, 1, (Boolean) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.authorView, news != null ? news.getAuthor() : null);
            NewsBindings.bindPageview(this.likeCountView, news);
            this.bottomLayout.setVideoTitle(coverUrl);
            this.bottomLayout.setUrl(news != null ? news.getVideoUrl() : null);
        }
        // This block and the next two each pair one variable's bit with 0x10, so a full refresh
        // pushes all three into the include.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomLayout.setVideoModel(mVideoState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.bottomLayout.setPlayerViewModel(mPlayerViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomLayout.setAutoPlay(mMuted);
        }
        // The size is constant, so only a full refresh sets it.
        if ((dirtyFlags & 0x10L) != 0) {
            // 16:9 player
            this.bottomLayout.setWidth(16);
            this.bottomLayout.setHeight(9);
        }
        // Runs the include's pending bindings now, after the setters above have marked it dirty.
        executeBindingsOn(bottomLayout);
    }
}
