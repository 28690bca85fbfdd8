/*
 * Binds a video-ad news card to its News item and PlayerViewModel, tracking what changed in a
 * bitmask so only affected views are redrawn. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags under the object lock, then ask for a rebind. executeBindings snapshots and clears
 * the mask and re-reads only the values whose bits are set. It re-registers observers on isMuted,
 * isReady and isCaching and pushes results into the views through binding adapters. invalidateAll,
 * called from the constructor, sets bit 0x20, which every view-updating mask includes, so the
 * first pass binds everything.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lantarix.app.news.R;

public class NewsAdVideoItemBindingImpl extends NewsAdVideoItemBinding implements com.lantarix.app.news.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers two id-bearing views at array slots 8 and 9; the private constructor casts
        // those slots to cardView and playerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.player_view, 9);
    }
    /**
     * One listener object, reused for the volume icon across rebinds; it reports source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a 10-slot array, one slot per bound view. The private constructor depends
     * on this slot order when it casts each entry.
     */
    public NewsAdVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsAdVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed-field count, matching registration indices 0, 1 and 2 used for the
        // three LiveData in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears tags on the eight views not registered by id in sViewsWithIds; cardView and
        // playerView are skipped.
        this.volumeIcon.setTag(null);
        this.adIcon.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.adLabel.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback1, because the rebind it requests attaches that
        // listener to the volume icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped and only 0x20 remains.
                // Every view-updating mask contains 0x20, so all views and the click listener are
                // rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is judged only from the flag word; nothing else is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Untyped entry point: id 2 goes to setNews and id 40 to setViewModel. Any other id stores
     * nothing and returns false. A non-null value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setNews((com.lantarix.news.model.News) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.lantarix.news.viewmodel.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x8 under the lock, so the next executeBindings reads the
     * new object. 0x8 falls only inside the 0x28 mask, so image, title, ad label and description
     * rebind while the player-state views do not.
     */
    @Override
    public void setNews(@Nullable com.lantarix.news.model.News News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies inside the 0x31, 0x36 and 0x34 masks. A new viewModel therefore re-reads all
     * three LiveData and moves registrations 0, 1 and 2 onto its own isMuted, isReady and
     * isCaching.
     */
    @Override
    public void setViewModel(@Nullable com.lantarix.news.viewmodel.PlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 isMuted, 1 isReady, 2
        // isCaching. Any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReady((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCaching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMuted, int fieldId) {
        // Only field id 0 counts as a change of this LiveData; other ids return false and leave
        // the mask untouched. The same rule applies to the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 meets only the 0x37 and 0x31 masks, so a mute change swaps the
                    // volume drawable and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReady(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 meets the 0x36 and 0x32 masks: volume icon and image visibility,
                    // plus the ad icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCaching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCaching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 meets the 0x34 and 0x36 masks: the progress bar and the ad icon.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the word under the lock. A change arriving mid-pass then
            // sets fresh bits for another pass instead of being wiped by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsSingleImageUrl = null;
        boolean newsIsAdSpecial = false;
        com.lantarix.news.model.News news = this.news;
        android.graphics.drawable.Drawable viewModelMuteBooleanVolumeUnmuteVolumeMute = null;
        boolean viewModelMuteBooleanVolumeUnmuteVolumeMute_1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady = false;
        boolean viewModelIsReadyBooleanVisibleGone = false;
        boolean newsIsAdSpecialBooleanVisibleGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCaching = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCaching = null;
        java.lang.Boolean viewModelCaching = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuted = null;
        java.lang.Boolean viewModelMute = null;
        java.lang.String newsTitle = null;
        boolean viewModelIsReadyBooleanVisibleGoneViewModelCachingBooleanVisibleGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsIsAdSpecialViewModelIsReady = false;
        com.lantarix.news.viewmodel.PlayerViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReady = null;
        java.lang.Boolean viewModelReady = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMuted = false;
        boolean newsTitleBooleanVisibleGone = false;
        boolean viewModelIsNotCaching = false;

        // 0x28 is the news bit 0x8 or the full-invalidate bit 0x20. With a null news the title
        // view is shown and the ad label hidden. The description is hidden, since
        // TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x28L) != 0) {



                if (news != null) {
                    // read news.singleImageUrl
                    newsSingleImageUrl = news.getSingleImageUrl();
                    // read news.isAdSpecial
                    newsIsAdSpecial = news.isAdSpecial();
                    // read news.title
                    newsTitle = news.getTitle();
                }


                // read !news.isAdSpecial
                newsIsAdSpecialBooleanVisibleGone = !newsIsAdSpecial;
                // read !TextUtils.isEmpty(news.title)
                newsTitleBooleanVisibleGone = !android.text.TextUtils.isEmpty(newsTitle);
        }
        // 0x37 gathers every viewModel-related bit and excludes 0x8, so a news-only change skips
        // all LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMuted
                        viewModelIsMuted = viewModel.isMuted;
                    }
                    // Called even when the LiveData is null, so index 0 follows whatever the
                    // current viewModel provides.
                    updateLiveDataRegistration(0, viewModelIsMuted);


                    if (viewModelIsMuted != null) {
                        // read viewModel.isMuted.getValue()
                        viewModelMute = viewModelIsMuted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMuted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMute);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuted.getValue())
                    viewModelMuteBooleanVolumeUnmuteVolumeMute_1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsMuted;
                // safeUnbox turns a null or unset isMuted into false, so its negation is true and
                // the first of the two drawables is picked. isMuted true picks the second.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMuteBooleanVolumeUnmuteVolumeMute_1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuted.getValue()) ? @drawable/volume_unmute : @drawable/volume_mute
                    viewModelMuteBooleanVolumeUnmuteVolumeMute = viewModelMuteBooleanVolumeUnmuteVolumeMute_1 ? getDrawableFromResource(volumeIcon, R.drawable.volume_unmute) : getDrawableFromResource(volumeIcon, R.drawable.volume_mute);
            }

            // 0x36 covers isReady 0x2, isCaching 0x4, viewModel 0x10 and full invalidate 0x20; the
            // ready flags and the ad icon result all depend on this set.
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isReady
                        viewModelIsReady = viewModel.isReady;
                    }
                    updateLiveDataRegistration(1, viewModelIsReady);


                    if (viewModelIsReady != null) {
                        // read viewModel.isReady.getValue()
                        viewModelReady = viewModelIsReady.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReady);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue())
                    viewModelIsReadyBooleanVisibleGone = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady;
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelIsReadyBooleanVisibleGone) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Nested check, so a caching-only change (0x4) leaves the image visibility value
                // unset and its adapter call skipped.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue()))
                        viewModelIsReadyBooleanVisibleGoneViewModelCachingBooleanVisibleGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReadyBooleanVisibleGone);
                }
            }

            // isCaching is read here only for the 0x34 bits. The progress bar uses the unboxed
            // value; null means hidden.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCaching
                        viewModelIsCaching = viewModel.isCaching;
                    }
                    updateLiveDataRegistration(2, viewModelIsCaching);


                    if (viewModelIsCaching != null) {
                        // read viewModel.isCaching.getValue()
                        viewModelCaching = viewModelIsCaching.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCaching.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCaching = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaching);
            }
        }

        // Bit 0x200 is set above only when the player is not ready. Only then does the ad icon
        // need !isCaching. When ready, viewModelIsNotCaching stays false.
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isCaching
                    viewModelIsCaching = viewModel.isCaching;
                }
                updateLiveDataRegistration(2, viewModelIsCaching);


                if (viewModelIsCaching != null) {
                    // read viewModel.isCaching.getValue()
                    viewModelCaching = viewModelIsCaching.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCaching.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCaching = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaching);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCaching.getValue())
                viewModelIsNotCaching = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsCaching;
        }
        // Worked cases for the ad icon: not ready and not caching gives true. Not ready and
        // caching gives false. Ready gives false without using the caching value.
        if ((dirtyFlags & 0x36L) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReady.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCaching.getValue()) : false
                androidxDatabindingViewDataBindingSafeUnboxNewsIsAdSpecialViewModelIsReady = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReadyBooleanVisibleGone ? viewModelIsNotCaching : false);
        }
        // Only a full invalidate attaches the listener; later rebinds leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.volumeIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.volumeIcon, viewModelMuteBooleanVolumeUnmuteVolumeMute);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The volume icon and the still image swap visibility on isReady: ready shows the icon
            // and hides the image, not ready does the reverse.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.volumeIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsReady);
            com.lantarix.news.util.BindingAdapters.setVisible(this.imageView, viewModelIsReadyBooleanVisibleGoneViewModelCachingBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.lantarix.news.util.BindingAdapters.setVisibility(this.adIcon, androidxDatabindingViewDataBindingSafeUnboxNewsIsAdSpecialViewModelIsReady);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Passes the item's image url, null when news is null, with a fixed drawable resource
            // and constant arguments.
            com.lantarix.news.util.BindingAdapters.loadImage(this.imageView, newsSingleImageUrl, getDrawableFromResource(this.imageView, R.drawable.placeholder_news_single_image), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) 4, (java.lang.Boolean) null, true);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.titleView, newsIsAdSpecialBooleanVisibleGone);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.adLabel, newsIsAdSpecial);
            // bindTitle receives the whole News object, while this view's visibility depends only
            // on whether the title is empty.
            com.lantarix.news.news.NewsBindings.bindTitle(this.descriptionView, news);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.descriptionView, newsTitleBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.lantarix.news.util.BindingAdapters.setVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCaching);
        }
    }
    // === Listeners (Callbacks) ===
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so a tap uses whichever viewModel is current; with none
        // set the tap does nothing. sourceId is not checked, since mCallback1 is the only
        // callback.
        com.lantarix.news.viewmodel.PlayerViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.toggleMute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMuted
        flag 1 (0x2L): viewModel.isReady
        flag 2 (0x4L): viewModel.isCaching
        flag 3 (0x8L): news
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.isMuted.getValue()?@drawable/volume_unmute:@drawable/volume_mute
        flag 7 (0x80L): !viewModel.isMuted.getValue()?@drawable/volume_unmute:@drawable/volume_mute
        flag 8 (0x100L): !viewModel.isReady.getValue()
        flag 9 (0x200L): !viewModel.isReady.getValue()
    flag mapping end*/
}
