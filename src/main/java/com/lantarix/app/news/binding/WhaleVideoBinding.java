/*
 * Declares the binding for the include_video_detail_whale_video layout. It holds final references
 * to eight views passed in by a subclass constructor, plus protected @Bindable fields for seven
 * variables that the getters read. Setting those variables is left to abstract methods for a
 * subclass to implement. The static inflate overloads supply the default DataBindingComponent when
 * none is given and inflate unattached when no parent is passed, while bind wraps an existing view
 * of this layout.
 */
package com.lantarix.app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lantarix.app.news.R;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.viewmodel.PlayerViewModel;

public abstract class WhaleVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView preloadTip;
    @NonNull
    public final android.widget.TextView flagText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView volumeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Group mediaGroup;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView player;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final View divider;
    /**
     * Object variables start null until set; mWidth and mHeight are primitive longs and read 0
     * until set.
     */
    @Bindable
    protected PlayerViewModel mViewModel;
    @Bindable
    protected NewsDetailViewModel mTopic;
    @Bindable
    protected Boolean mSubscribed;
    @Bindable
    protected long mWidth;
    @Bindable
    protected long mHeight;
    @Bindable
    protected String mTipText;
    @Bindable
    protected String mUrl;

    /**
     * _localFieldCount goes to the superclass unchanged; the view arguments are stored as given,
     * with no null check.
     */
    protected WhaleVideoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView preloadTip
        , android.widget.TextView flagText
        , androidx.appcompat.widget.AppCompatImageView volumeIcon
        , androidx.appcompat.widget.AppCompatImageView moreIcon
        , androidx.constraintlayout.widget.Group mediaGroup
        , com.google.android.exoplayer2.ui.PlayerView player
        , android.widget.TextView durationText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloadTip = preloadTip;
        this.flagText = flagText;
        this.volumeIcon = volumeIcon;
        this.moreIcon = moreIcon;
        this.mediaGroup = mediaGroup;
        this.player = player;
        this.durationText = durationText;
        this.divider = divider;
    }

    @Nullable
    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public NewsDetailViewModel getTopic() {
        return mTopic;
    }

    @Nullable
    public String getTipText() {
        return mTipText;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    /**
     * Boxed Boolean, so a caller must handle null as well as true and false.
     */
    @Nullable
    public Boolean getSubscribed() {
        return mSubscribed;
    }

    public long getWidth() {
        return mWidth;
    }

    public long getHeight() {
        return mHeight;
    }

    /**
     * Getters only read the protected fields, so a subclass setter must write the matching field
     * for its getter to reflect the new value.
     */
    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);

    public abstract void setTipText(@Nullable String TipText);

    public abstract void setTopic(@Nullable NewsDetailViewModel Topic);

    public abstract void setSubscribed(@Nullable Boolean Subscribed);

    public abstract void setHeight(long Height);

    public abstract void setUrl(@Nullable String Url);

    public abstract void setWidth(long Width);

    @NonNull
    public static WhaleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WhaleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<WhaleVideoBinding>inflate(inflater, R.layout.include_video_detail_whale_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WhaleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WhaleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return androidx.databinding.DataBindingUtil.<WhaleVideoBinding>inflate(inflater, R.layout.include_video_detail_whale_video, null, false, bindingComponent);
    }
    public static WhaleVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WhaleVideoBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from include_video_detail_whale_video, the layout
        // id passed to bind.
        return (WhaleVideoBinding)bind(bindingComponent, view, R.layout.include_video_detail_whale_video);
    }
}
