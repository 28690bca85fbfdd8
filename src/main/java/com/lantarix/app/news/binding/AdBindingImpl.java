/*
 * Binds the ad splash layout to an Ad and an AdSplashViewModel. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the instance lock and pushes only the affected values into the views. The ad
 * decides the visibility arguments for the image and video views and which image URL loads. The
 * view model's LiveData supply the tip text and the mute icon, and, only for video ads, the error
 * and playing states. Two click listeners route back through _internalCallbackOnClick into the
 * view model.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantarix.app.news.R;

/**
 * Implements the callback Listener so the two OnClickListener objects built with ids 1 and 2 call
 * _internalCallbackOnClick on this binding.
 */
public class AdBindingImpl extends ActivityAdSplashBinding implements com.lantarix.app.news.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ad flag and preload tip view ids to binding slots 6 and 7, so mapBindings finds
        // those two views by id; they are also the only captured views whose tag the constructor
        // leaves untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ad_flag, 6);
        sViewsWithIds.put(R.id.tv_ad_preload_tip, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, with slot 0 the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching the localFieldIds 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag of each captured tagged view once its reference is held.
        this.adImage.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayer.setTag(null);
        this.skipText.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lantarix.app.news.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x40 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending bits without loss, because 0x40 is part of
            // every input mask that executeBindings tests.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including a bit set by a LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 stores the Ad and id 1 the view model; any other id stores nothing and returns
            // false, and a value of the wrong type throws ClassCastException at the cast.
            if (2 == variableId) {
                setAd((com.lantarix.news.model.Ad) variable);
            }
            else if (1 == variableId) {
                setViewModel((com.lantarix.news.splash.model.AdSplashViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable com.lantarix.news.model.Ad Ad) {
        // Bit 0x10 makes the next pass re-read the ad, notifyPropertyChanged(2) reports the change
        // to this binding's observers, and requestRebind schedules executeBindings.
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantarix.news.splash.model.AdSplashViewModel ViewModel) {
        // Bit 0x20 is in masks 0x61, 0x64 and 0x7a, so a new view model makes the next pass
        // re-read and re-register its LiveData fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 tip text, 1 isPlaying, 2
        // isMuted, 3 hasError. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipText, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
        // returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the playing state, using bit 0x2; that bit sits inside mask 0x7a, so it
     * recomputes close image visibility.
     */
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantarix.news.model.Ad ad = mAd;
        com.lantarix.news.splash.model.AdSplashViewModel viewModel = mViewModel;
        java.lang.String adImageUrl = null;
        boolean adIsImage = false;
        boolean adIsVideo = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTipText = null;
        java.lang.String viewModelTipTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuted = null;
        boolean viewModelIsMutedBoolean = false;
        android.graphics.drawable.Drawable adImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeUnmuteAdImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeMuteJavaLangBooleanFalseVolumeUnmuteVolumeMute = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasError = null;
        boolean adIsVideoWithoutError = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaying = null;
        boolean viewModelNotPlaying = false;
        boolean volumeToggleVisible = false;

        // 0x7a covers ad, viewModel, hasError, isPlaying and full refresh, all of which feed the
        // video visibility chain.
        if ((dirtyFlags & 0x7aL) != 0) {

            // Image fields are read only for an ad change or a full refresh, the same mask that
            // applies them below. A viewModel-only change (0x20) leaves adIsImage false, but 0x50
            // is then unset, so it is never pushed.
            if ((dirtyFlags & 0x50L) != 0 && ad != null) {
                // read ad.isImage
                adIsImage = ad.isImage();
                // read ad.imageUrl
                adImageUrl = ad.getImageUrl();
            }
            // A null ad counts as not a video.
            if (ad != null) {
                // read ad.isVideo
                adIsVideo = ad.isVideo();
            }
            // Records the outcome in the local copy only: 0x1000 for a video and 0x800 otherwise;
            // 0x1000 gates the hasError read below.
            if((dirtyFlags & 0x7aL) != 0) {
                if(adIsVideo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x65 groups the inputs of the tip text and mute icon.
        if ((dirtyFlags & 0x65L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.skipText;
                }
                // Puts observer slot 0 on the current LiveData, or on null, so its later value
                // changes return through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelTipText);

                if (viewModelTipText != null) {
                    // read viewModel.tipText.getValue()
                    viewModelTipTextGetValue = viewModelTipText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMuted
                    viewModelIsMuted = viewModel.isMuted;
                }
                // Slot 2 tracks isMuted; safeUnbox on the next step turns a null value into false,
                // so a missing value counts as unmuted.
                updateLiveDataRegistration(2, viewModelIsMuted);

                // read viewModel.isMuted.getValue()
                viewModelIsMutedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMuted != null ? viewModelIsMuted.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    // For example, isMuted true picks volume_mute, and false or null picks
                    // volume_unmute; the drawable is resolved against adImage and applied to it
                    // further down.
                    if(viewModelIsMutedBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.isMuted.getValue() ? @drawable/volume_mute : @drawable/volume_unmute
                adImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeUnmuteAdImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeMuteJavaLangBooleanFalseVolumeUnmuteVolumeMute = getDrawableFromResource(this.adImage, ((viewModelIsMutedBoolean) ? R.drawable.volume_mute : R.drawable.volume_unmute));
            }
        }
        // hasError is read and observed only when the ad is a video; for other ads, slot 3 is not
        // re-registered in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError;
                }
                // A null hasError unboxes to false, so a video ad whose error state was never set
                // gives adIsVideoWithoutError true.
                updateLiveDataRegistration(3, viewModelHasError);

                // read !viewModel.hasError.getValue()
                adIsVideoWithoutError = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
        }
        if ((dirtyFlags & 0x7aL) != 0) {

                // read ad.isVideo && !viewModel.hasError.getValue()
                if (!adIsVideo) {
                    // A non-video ad forces false whatever hasError holds.
                    adIsVideoWithoutError = false;
                }
            if((dirtyFlags & 0x7aL) != 0) {
                if(adIsVideoWithoutError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // With no bit from 0x7a set, the derived value is false and stays unused, since every
            // later use is gated by 0x7a or by 0x100.
            adIsVideoWithoutError = false;
        }
        // isPlaying is read and observed only for a video ad without an error, marked by bit
        // 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying;
                }
                updateLiveDataRegistration(1, viewModelIsPlaying);

                // read !viewModel.isPlaying.getValue()
                viewModelNotPlaying = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);
        }
        // For example, a video with hasError false and isPlaying true gives false; with isPlaying
        // false or null it gives true; any error or a non-video gives false.
        if ((dirtyFlags & 0x7aL) != 0) {

                // read ad.isVideo && !viewModel.hasError.getValue() && !viewModel.isPlaying.getValue()
                volumeToggleVisible = adIsVideoWithoutError ? viewModelNotPlaying : false;
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            // Tapping adImage pauses the ad through callback 2; tapping logoImage reports an ad
            // click through callback 1.
            this.adImage.setOnClickListener(mCallback2);
            this.logoImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Applies the mute or unmute drawable chosen above to adImage.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.adImage, adImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeUnmuteAdImageAndroidGraphicsDrawableDrawableFromDrawableRVolumeMuteJavaLangBooleanFalseVolumeUnmuteVolumeMute);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The video flag drives adImage and videoPlayer, and the image flag drives logoImage.
            // closeImage loads the ad's image URL with a placeholder drawable, and the remaining
            // loader options are passed as null.
            com.lantarix.news.util.BindingAdapters.setVisible(this.adImage, adIsVideo);
            com.lantarix.news.util.BindingAdapters.setVisibility(this.logoImage, adIsImage);
            com.lantarix.news.util.BindingAdapters.setVisible(this.videoPlayer, adIsVideo);
            com.lantarix.news.util.BindingAdapters.loadImage(this.closeImage, adImageUrl, getDrawableFromResource(this.closeImage, R.drawable.placeholder_sns_post_image_single_long), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, (java.lang.Integer) null, (java.lang.Boolean) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The skip text view shows the tip text value, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, viewModelTipTextGetValue);
        }
        if ((dirtyFlags & 0x7aL) != 0) {

            // closeImage's visibility follows volumeToggleVisible from the chain above.
            com.lantarix.news.util.BindingAdapters.setVisibility(this.closeImage, volumeToggleVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lantarix.news.splash.model.AdSplashViewModel viewModel = mViewModel;
                // ad
                com.lantarix.news.model.Ad ad = mAd;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A null view model drops the click; the ad may be null and is passed on as it is.
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onAdClick(getRoot().getContext(), ad);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lantarix.news.splash.model.AdSplashViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // Pausing needs only the view model; the ad is not read.
                    viewModel.pauseAd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipText
        flag 1 (0x2L): viewModel.isPlaying
        flag 2 (0x4L): viewModel.isMuted
        flag 3 (0x8L): viewModel.hasError
        flag 4 (0x10L): ad
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ad.isVideo && !viewModel.hasError.getValue()
        flag 8 (0x100L): ad.isVideo && !viewModel.hasError.getValue()
        flag 9 (0x200L): viewModel.isMuted.getValue() ? @drawable/volume_mute : @drawable/volume_unmute
        flag 10 (0x400L): viewModel.isMuted.getValue() ? @drawable/volume_mute : @drawable/volume_unmute
        flag 11 (0x800L): ad.isVideo
        flag 12 (0x1000L): ad.isVideo
    flag mapping end*/
}
