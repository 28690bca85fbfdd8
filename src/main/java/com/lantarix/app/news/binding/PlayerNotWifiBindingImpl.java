/*
 * Drives a video player overlay from a PlayerViewModel and a NewsItemViewModel. Most setters store
 * their value in a superclass field, set a dirty bit and request a rebind. Four Boolean LiveData
 * objects (readyState, isEnded, isReady and isCaching, at local fields 0 to 3) set bits 0x1 to 0x8
 * when they change. executeBindings copies and clears the flags, then works out whether the play
 * icon, the avatar image and the controls group are shown, which icon is drawn, and the player
 * view's aspect ratio. Bits 0x10 to 0x400 mark setters and 0x800 a full invalidation; bits from
 * 0x1000 upward are set during a pass to remember which branch each derived value took.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.R;
import com.lantarix.news.news.detail.NewsItemViewModel;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.viewmodel.PlayerViewModel;

public class PlayerNotWifiBindingImpl extends WhaleVideoBinding2  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the four views without bindings get ids here, in slots 5 to 8. Slots 0 to 4 are the
        // root and the four views whose binding tags the constructor clears.
        sViewsWithIds.put(R.id.view_not_wifi_bg, 5);
        sViewsWithIds.put(R.id.tv_not_wifi_tips, 6);
        sViewsWithIds.put(R.id.btn_not_wifi_cancel, 7);
        sViewsWithIds.put(R.id.btn_not_wifi_play, 8);
    }

    // Binding Class Members
    @NonNull
    private final ConstraintLayout rootLayout;

    // Pending rebind flags
    private long mDirtyFlags = -1L;

    public PlayerNotWifiBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 9 slots is the highest index used, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                                                 sIncludes, sViewsWithIds));
    }

    private PlayerNotWifiBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 4 is the count of observable local fields, one for each LiveData slot 0 to 3. The
        // remaining arguments are positional into the superclass constructor.
        super(bindingComponent, root, 4
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (Group) bindings[4]
                , (PlayerView) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that the views
        // are held in fields.
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.controlsGroup.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the invalidation bit that appears in every guard mask in
            // executeBindings (0x810, 0x820, 0x882, 0x88c, 0xb00, 0xc8d), so a full invalidation
            // rewrites every view.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters, and an unknown id returns false. A null passed for id 22
        // or 32 throws NullPointerException when the Long is unboxed to long.
        boolean variableSet = true;
        if (25 == variableId) {
            setAutoPlay((Boolean) variable);
        }
        else if (10 == variableId) {
            setVideoTitle((String) variable);
        }
        else if (26 == variableId) {
            setUrl((String) variable);
        }
        else if (40 == variableId) {
            setPlayerViewModel((PlayerViewModel) variable);
        }
        else if (22 == variableId) {
            setHeight((Long) variable);
        }
        else if (32 == variableId) {
            setWidth((Long) variable);
        }
        else if (1 == variableId) {
            setVideoModel((NewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoPlay(@Nullable Boolean autoPlay) {
        // The autoPlay argument is kept in showCover, and later it only decides controlsGroup
        // visibility under mask 0x810.
        this.showCover = autoPlay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVideoTitle(@Nullable String videoTitle) {
        // The title argument is kept in coverUrl, and executeBindings uses it as the image address
        // loaded into avatarImage under mask 0x820.
        this.coverUrl = videoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String url) {
        this.mUrl = url;
    }
    @Override
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        // A new model sets 0x80, which is part of masks 0x882, 0x88c and 0xc8d. So icon, avatar
        // and play-icon state are recomputed, and the LiveData registrations move to the new
        // model's objects.
        this.viewModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setHeight(long height) {
        // Height and width only feed the ratio string under mask 0xb00.
        this.height = height;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setWidth(long width) {
        this.width = width;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setVideoModel(@Nullable NewsItemViewModel videoModel) {
        // Uses property id 1, the same id that setVariable routes to setVideoModel.
        this.newsItem = videoModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the slot passed to updateLiveDataRegistration in
        // executeBindings: 0 is readyState, 1 is isEnded, 2 is isReady and 3 is isCaching.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChange0((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveDataChange1((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onLiveDataChange2((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onLiveDataChange3((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChange0(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning a new LiveData value, marks the slot dirty. The same rule
            // holds for the three handlers below, each with its own bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChange1(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChange2(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChange3(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives mid-pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean autoPlay = this.showCover;
        String videoTitle = this.coverUrl;
        PlayerViewModel playerViewModel = this.viewModel;
        long height = this.height;
        long width = this.width;
        NewsItemViewModel videoModel = this.newsItem;
        // safeUnbox turns a null autoPlay into false, so controlsGroup stays hidden until true is
        // set.
        boolean controlsVisible = (dirtyFlags & 0x810L) != 0L ? ViewDataBinding.safeUnbox(autoPlay) : false;
        boolean hasPlayerViewModel;
        Drawable playIcon;
        MutableLiveData<Boolean> prepared;
        Boolean preparedValue;
        boolean isPrepared;
        boolean notPrepared;
        // 0xc8f joins every mask that depends on the player model: the four LiveData bits, the
        // model setters and invalidation.
        if ((dirtyFlags & 0xc8fL) != 0L) {
            if ((dirtyFlags & 0xc8dL) != 0L) {
                hasPlayerViewModel = playerViewModel != null;
                // 0x200000 records a present model and 0x100000 an absent one. Later steps test
                // 0x200000 instead of checking the reference again.
                if (hasPlayerViewModel) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            } else {
                hasPlayerViewModel = false;
            }
            if ((dirtyFlags & 0x882L) != 0L) {
                MutableLiveData<Boolean> finished = playerViewModel != null ? playerViewModel.isEnded : null;
                // Registering slot 1 makes a later isEnded change call onLiveDataChange1. A null
                // model registers null, and safeUnbox then reads the value as false, which selects
                // icon_play.
                updateLiveDataRegistration(1, finished);
                boolean isFinished = ViewDataBinding.safeUnbox(finished != null ? finished.getValue() : null);
                if (isFinished) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                // replay icon once playback has finished, play icon otherwise
                playIcon = isFinished ? getDrawableFromResource(coverImage, R.drawable.icon_replay)
                        : getDrawableFromResource(coverImage, R.drawable.icon_play);
            } else {
                playIcon = null;
            }
            if ((dirtyFlags & 0x88cL) != 0L) {
                // isReady is read here for the avatar path. 0x800000 marks not-ready, and that bit
                // is what later allows isCaching to be read.
                prepared = playerViewModel != null ? playerViewModel.isReady : null;
                updateLiveDataRegistration(2, prepared);
                preparedValue = prepared != null ? prepared.getValue() : null;
                isPrepared = ViewDataBinding.safeUnbox(preparedValue);
                if ((dirtyFlags & 0x200000L) != 0L) {
                    if (isPrepared) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                notPrepared = !isPrepared;
                if (notPrepared) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            } else {
                prepared = null;
                preparedValue = null;
                isPrepared = false;
                notPrepared = false;
            }
        } else {
            playIcon = null;
            prepared = null;
            preparedValue = null;
            hasPlayerViewModel = false;
            isPrepared = false;
            notPrepared = false;
        }
        String dimensionRatio;
        if ((dirtyFlags & 0xb00L) != 0L) {
            // Example: width 16 and height 9 give "16:9", which setDimensionRatio then applies to
            // playerView.
            dimensionRatio = width + ":" + height;
        } else {
            dimensionRatio = null;
        }
        MutableLiveData<Boolean> buffering;
        Boolean bufferingValue;
        // first "not buffering", then narrowed to "neither prepared nor buffering"
        boolean idle;
        boolean isBuffering;
        // 0xa00000 means the model is present or playback is not ready. The model-present branch
        // rereads isReady straight from the model, so showPlayIcon below sees the live value even
        // when the 0x88c path did not run.
        if ((dirtyFlags & 0xa00000L) != 0L) {
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (playerViewModel != null) {
                    prepared = playerViewModel.isReady;
                }
                updateLiveDataRegistration(2, prepared);
                isPrepared = ViewDataBinding.safeUnbox(prepared != null ? prepared.getValue() : preparedValue);
                if (isPrepared) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                buffering = playerViewModel != null ? playerViewModel.isCaching : null;
                updateLiveDataRegistration(3, buffering);
                bufferingValue = buffering != null ? buffering.getValue() : null;
                isBuffering = ViewDataBinding.safeUnbox(bufferingValue);
                idle = !isBuffering;
            } else {
                buffering = null;
                bufferingValue = null;
                isBuffering = false;
                idle = false;
            }
        } else {
            buffering = null;
            bufferingValue = null;
            isBuffering = false;
            idle = false;
        }
        if ((dirtyFlags & 0x88cL) != 0L) {
            // A ready player forces idle to false, leaving idle = not ready and not buffering.
            // 0x80000 then enables the isReadyPlaying check.
            if (!notPrepared) {
                idle = false;
            }
            if (idle) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        } else {
            idle = false;
        }
        // When idle is set and there is no model, notReady is true; otherwise notReady is the
        // negation of isReadyPlaying().
        boolean notReady = (dirtyFlags & 0x80000L) != 0L
                ? (playerViewModel != null ? !playerViewModel.isReadyPlaying() : true) : false;
        // 0x1000 means a model exists and isReady is false. isCaching is then needed for
        // showPlayIcon even if the idle path skipped reading it.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (playerViewModel != null) {
                buffering = playerViewModel.isCaching;
            }
            updateLiveDataRegistration(3, buffering);
            isBuffering = ViewDataBinding.safeUnbox(buffering != null ? buffering.getValue() : bufferingValue);
        }
        boolean showPlayIcon;
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Example: with a model present, isReady false and isCaching false, the result is
            // true. Any ready or buffering state gives false.
            showPlayIcon = isPrepared ? false : !isBuffering;
        } else {
            showPlayIcon = false;
        }
        // avatarImage is shown only when idle and notReady are both true. For example: not ready,
        // not buffering, and isReadyPlaying() false.
        boolean coverVisible = (dirtyFlags & 0x88cL) != 0L ? (idle ? notReady : false) : false;
        if ((dirtyFlags & 0xc8dL) != 0L) {
            // A missing model hides the play icon whatever the earlier value was. 0x20000 then
            // enables the readyState lookup.
            if (!hasPlayerViewModel) {
                showPlayIcon = false;
            }
            if (showPlayIcon) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        } else {
            showPlayIcon = false;
        }
        boolean coverNotHidden;
        if ((dirtyFlags & 0x20000L) != 0L) {
            // readyState is read and observed only while the play icon would show, and a true
            // value hides the icon. Registering slot 0 makes later changes rerun this pass.
            MutableLiveData<Boolean> hideCover = videoModel != null ? videoModel.readyState : null;
            updateLiveDataRegistration(0, hideCover);
            coverNotHidden = !ViewDataBinding.safeUnbox(hideCover != null ? hideCover.getValue() : null);
        } else {
            coverNotHidden = false;
        }
        long playIconFlags = dirtyFlags & 0xc8dL;
        // Final rule: coverImage is visible when showPlayIcon is true and readyState is not true.
        // Boxing the value and calling safeUnbox on it leaves it unchanged.
        boolean playIconVisible = playIconFlags != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(showPlayIcon ? coverNotHidden : false)) : false;
        if ((dirtyFlags & 0x882L) != 0L) {
            // The drawable is replaced only when isEnded, the model or invalidation changed. It
            // shows icon_replay after playback ends and icon_play otherwise.
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, playIcon);
        }
        if (playIconFlags != 0L) {
            BindingAdapters.setVisibility(this.coverImage, playIconVisible);
        }
        if ((dirtyFlags & 0x88cL) != 0L) {
            BindingAdapters.setVisibility(this.avatarImage, coverVisible);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            // The address is reloaded only when the title setter or invalidation fires, with
            // placeholder_news_single_image passed in each time.
            BindingAdapters.loadImage(this.avatarImage, videoTitle, getDrawableFromResource(avatarImage, R.drawable.placeholder_news_single_image), (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, true);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            BindingAdapters.setVisibility(this.controlsGroup, controlsVisible);
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            BindingAdapters.setDimensionRatio(this.playerView, dimensionRatio);
        }
    }
}
