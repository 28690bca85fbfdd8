/*
 * Drives a video item's overlay: the PlayerView's dimension ratio, moreIcon's drawable and
 * visibility, and volumeIcon's image and visibility. These come from four Boolean LiveData on a
 * PlayerViewModel and a NewsDetailViewModel. Setters and LiveData callbacks raise low bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then adds higher
 * bits to its local copy to record branches taken, so each value is computed and each LiveData
 * registered only when a later step needs it. Bit 0x800, set by invalidateAll, is in every mask
 * and forces a full pass.
 */
package com.lantarix.app.news.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.util.BindingAdapters;
import com.lantarix.news.viewmodel.PlayerViewModel;

public class NotWifiPlayerBindingImpl extends WhaleVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id fill binding slots 4 to 8; slots 0 to 3 hold the root and
        // the views that take bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_wifi_layout, 4);
        sViewsWithIds.put(R.id.view_not_wifi_bg, 5);
        sViewsWithIds.put(R.id.tv_not_wifi_tips, 6);
        sViewsWithIds.put(R.id.btn_not_wifi_cancel, 7);
        sViewsWithIds.put(R.id.btn_not_wifi_play, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    public NotWifiPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all; the super call then receives 4 as the count of LiveData slots that
        // onFieldChange handles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotWifiPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Only the root and the views that take binding expressions have their lookup tags
        // cleared.
        this.moreIcon.setTag(null);
        this.volumeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.player.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x800 appears in every mask tested in executeBindings, this one bit
                // recomputes every output.
                mDirtyFlags = 0x800L;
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
        // An unknown id returns false, and a value of the wrong type fails its cast; a null height
        // or width fails when the Long is unboxed for the long setter.
        if (25 == variableId) {
            setSubscribed((Boolean) variable);
        }
        else if (10 == variableId) {
            setTipText((String) variable);
        }
        else if (26 == variableId) {
            setUrl((String) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.lantarix.news.viewmodel.PlayerViewModel) variable);
        }
        else if (22 == variableId) {
            setHeight((Long) variable);
        }
        else if (32 == variableId) {
            setWidth((Long) variable);
        }
        else if (1 == variableId) {
            setTopic((com.lantarix.news.news.detail.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscribed(@Nullable Boolean Subscribed) {
        this.mSubscribed = Subscribed;
    }
    @Override
    public void setTipText(@Nullable String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            // 0x20 is tested only in the 0x820 mask, so a new tip text reloads the volumeIcon
            // image without recomputing any visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.viewmodel.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model touches every output except the ratio and the image source, since
            // 0x80 is in the masks 0xc8f, 0xc8d, 0x882 and 0x88c.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setHeight(long Height) {
        this.mHeight = Height;
        synchronized(this) {
            // Height (0x100) and width (0x200) feed only the 0xb00 mask, which rebuilds the
            // player's ratio string.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setWidth(long Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable com.lantarix.news.news.detail.NewsDetailViewModel Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // 0x400 is in 0xc8d, so a new topic re-evaluates moreIcon's visibility, the only place
            // topic.isLoading is read.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are 0 for topic.isLoading, 1 for viewModel.isEnded, 2 for
                // viewModel.isReady and 3 for viewModel.isCaching, as registered in
                // executeBindings.
                return onChangeNewsItemLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerCompleted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFinishedState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLockedState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 raises the bit; any other id returns false, so no
     * rebind is requested.
     */
    private boolean onChangeNewsItemLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewsItemLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies in the 0x882 mask, so a change in isEnded swaps moreIcon between the replay and
     * play drawables.
     */
    private boolean onChangePlayerCompleted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlayerCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is in both 0xc8d and 0x88c, so an isReady change re-evaluates the visibility of both
     * icons.
     */
    private boolean onChangeFinishedState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FinishedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is likewise in 0xc8d and 0x88c, so isCaching changes re-run both visibility paths.
     */
    private boolean onChangeLockedState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LockedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so callbacks arriving
            // during this pass raise fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String tipText = mTipText;
        PlayerViewModel viewModel = mViewModel;
        long height = mHeight;
        long width = mWidth;
        NewsDetailViewModel topic = mTopic;
        boolean viewModelPresent;
        Drawable playerCompletedDrawable;
        boolean readyPaused;

        if ((dirtyFlags & 0xc8fL) != 0) {
            if ((dirtyFlags & 0xc8dL) != 0) {
                // 0x2000000 (a view model is present) later enables the isReady read and
                // playerIdle; 0x1000000 leaves playerIdle false.
                viewModelPresent = viewModel != null;
                if (viewModelPresent) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            else {
                viewModelPresent = false;
            }
            if ((dirtyFlags & 0x882L) != 0) {
                MutableLiveData<Boolean> playerCompletedLiveData = null;
                if (viewModel != null) {
                    // isEnded is registered in slot 1 whenever moreIcon's drawable may change;
                    // with no view model, the slot is registered with null.
                    playerCompletedLiveData = viewModel.isEnded;
                }
                updateLiveDataRegistration(1, playerCompletedLiveData);
                // safeUnbox turns a null or unset value into false, so a LiveData without a value
                // counts as not ended.
                boolean playerCompleted = ViewDataBinding.safeUnbox(playerCompletedLiveData != null ? playerCompletedLiveData.getValue() : null);
                if (playerCompleted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // replay icon once playback has completed, play icon otherwise
                playerCompletedDrawable = (playerCompleted) ? (getDrawableFromResource(moreIcon, R.drawable.icon_replay)) : (getDrawableFromResource(moreIcon, R.drawable.icon_play));
            }
            else {
                playerCompletedDrawable = null;
            }
            if ((dirtyFlags & 0x88cL) != 0) {
                if (viewModel != null) {
                    // readyPaused chooses the volumeIcon path: true shows the icon outright, while
                    // false (0x1000) sends control through the checks on isReady, isCaching,
                    // isFinished and isReadyPlaying below.
                    readyPaused = viewModel.isReadyPaused();
                }
                else {
                    readyPaused = false;
                }
                if (readyPaused) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            else {
                readyPaused = false;
            }
        }
        else {
            viewModelPresent = false;
            playerCompletedDrawable = null;
            readyPaused = false;
        }

        java.lang.String heightWidthRatioString = null;
        if ((dirtyFlags & 0xb00L) != 0) {
                // This builds "width:height"; for example, width 16 and height 9 give "16:9".
                heightWidthRatioString = (width) + (":");
                heightWidthRatioString = (heightWidthRatioString) + (height);
        }

        boolean finishedState;
        boolean notFinishedState;
        // isReady is needed when a view model is present (for playerIdle) or when readyPaused is
        // false (for coverIdle), and it is registered in slot 2 only then.
        if ((dirtyFlags & 0x2001000L) != 0) {
            MutableLiveData<Boolean> finishedStateLiveData = null;
            if (viewModel != null) {
                finishedStateLiveData = viewModel.isReady;
            }
            updateLiveDataRegistration(2, finishedStateLiveData);
            finishedState = ViewDataBinding.safeUnbox(finishedStateLiveData != null ? finishedStateLiveData.getValue() : null);
            // When a view model is present, a false isReady (0x4000) is what makes isCaching worth
            // reading.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (finishedState) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                notFinishedState = !finishedState;
                if (notFinishedState) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            else {
                notFinishedState = false;
            }
        }
        else {
            finishedState = false;
            notFinishedState = false;
        }

        boolean notLockedState;
        boolean lockedState;
        // isCaching (slot 3) is read only after a not-ready result on either path: 0x4000 from the
        // player path or 0x8000000 from the cover path.
        if ((dirtyFlags & 0x8004000L) != 0) {
            MutableLiveData<Boolean> lockedStateLiveData = null;
            if (viewModel != null) {
                lockedStateLiveData = viewModel.isCaching;
            }
            updateLiveDataRegistration(3, lockedStateLiveData);
            lockedState = ViewDataBinding.safeUnbox(lockedStateLiveData != null ? lockedStateLiveData.getValue() : null);
            if ((dirtyFlags & 0x8000000L) != 0) {
                notLockedState = !lockedState;
            }
            else {
                notLockedState = false;
            }
        }
        else {
            notLockedState = false;
            lockedState = false;
        }

        // neither finished nor locked
        boolean playerIdle;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // playerIdle holds only when isReady and isCaching are both false; a ready player
            // short-circuits without consulting isCaching.
            playerIdle = (finishedState) ? (false) : (!lockedState);
        }
        else {
            playerIdle = false;
        }

        boolean coverIdle;
        if ((dirtyFlags & 0x1000L) != 0) {
            // For example, isReady false and isCaching false give coverIdle true, which through
            // 0x800000 allows the isFinished check below.
            coverIdle = notFinishedState && notLockedState;
            if (coverIdle) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        else {
            coverIdle = false;
        }

        if ((dirtyFlags & 0xc8dL) != 0) {
            // Without a view model, moreIcon is never treated as idle, whatever the flags read as.
            if (!viewModelPresent) {
                playerIdle = false;
            }
            if (playerIdle) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        else {
            playerIdle = false;
        }

        boolean notFinished;
        if ((dirtyFlags & 0x800000L) != 0) {
            // A missing view model counts as not finished.
            notFinished = (viewModel != null) ? (!viewModel.isFinished()) : (true);
        }
        else {
            notFinished = false;
        }

        boolean notLoading;
        if ((dirtyFlags & 0x80000L) != 0) {
            MutableLiveData<Boolean> newsItemLoading = null;
            if (topic != null) {
                newsItemLoading = topic.isLoading;
            }
            updateLiveDataRegistration(0, newsItemLoading);
            // topic.isLoading is registered in slot 0 only when the player is idle; a null topic
            // or an unset value reads as not loading.
            notLoading = !ViewDataBinding.safeUnbox(newsItemLoading != null ? newsItemLoading.getValue() : null);
        }
        else {
            notLoading = false;
        }
        // playIconVisible equals playerIdle and not isLoading; for example, ready, caching and
        // loading all false show moreIcon, while loading true hides it.
        boolean playIconVisible = (dirtyFlags & 0xc8dL) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(playerIdle ? notLoading : false)) : false;

        if ((dirtyFlags & 0x1000L) != 0) {
            // notFinished survives only when coverIdle held, which ties not-ready, not-caching and
            // not-finished together.
            if (!coverIdle) {
                notFinished = false;
            }
            if (notFinished) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        else {
            notFinished = false;
        }
        // Traced with no view model: readyPaused is false, both LiveData read false, so coverIdle,
        // notFinished and notPlaying are true, coverVisible and imageVisible become true, and
        // moreIcon stays hidden.
        boolean notPlaying = (dirtyFlags & 0x200000L) != 0 ? ((viewModel != null) ? (!viewModel.isReadyPlaying()) : (true)) : false;
        boolean coverVisible = (dirtyFlags & 0x1000L) != 0 ? ((notFinished) ? (notPlaying) : (false)) : false;
        boolean imageVisible = false;
        if ((dirtyFlags & 0x88cL) != 0) {
            // A ready-paused player always shows volumeIcon; otherwise volumeIcon follows
            // coverVisible.
            imageVisible = (readyPaused) ? (true) : (coverVisible);
        }

        if ((dirtyFlags & 0x882L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.moreIcon, playerCompletedDrawable);
        }
        if ((dirtyFlags & 0xc8dL) != 0) {
            BindingAdapters.setVisibility(this.moreIcon, playIconVisible);
        }
        if ((dirtyFlags & 0x88cL) != 0) {
            BindingAdapters.setVisibility(this.volumeIcon, imageVisible);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // tipText is handed to loadImage as the image source, with
            // placeholder_news_single_image as the placeholder and only the final option set to
            // true.
            BindingAdapters.loadImage(this.volumeIcon, tipText, getDrawableFromResource(this.volumeIcon, R.drawable.placeholder_news_single_image), (Drawable) null, (Boolean) null, (Integer) null, (Boolean) null, Boolean.valueOf(true));
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // The "width:height" string goes to BindingAdapters.setDimensionRatio for the
            // PlayerView.
            BindingAdapters.setDimensionRatio(this.player, heightWidthRatioString);
        }
    }
}
