/*
 * Base binding for an inline feed video cell. A generated subclass passes eight views to the
 * constructor, which then looks up two more, the player container and the detail area, by id. The
 * bindable fields hold the cell's state: a cover flag and URL, a player view model, a url, a size
 * and an item view model. The abstract setters are how callers hand that state to the subclass.
 * Every view field is final, so listeners can be attached once after inflation and stay valid for
 * the life of the binding.
 */
package com.lantarix.app.news.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.R;
import com.lantarix.news.news.detail.NewsItemViewModel;
import com.lantarix.news.viewmodel.PlayerViewModel;

/**
 * layout_whale_video: the inline player of a feed video cell, with its cover, play icon and the
 * not-on-Wi-Fi prompt (continue / cancel).
 */
public abstract class WhaleVideoBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView btnCancelPlay;
    @NonNull
    public final TextView btnContinuePlay;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView tvNotWifiTips;
    @NonNull
    public final View viewNotWifiBg;
    /** Tapped to play or pause in place; bound by no expression, so looked up by id. */
    @NonNull
    public final View playerContainer;
    /** Tapped to open the video's detail page; looked up by id. */
    @NonNull
    public final View detailLayout;

    @Bindable
    protected Boolean showCover;
    @Bindable
    protected String coverUrl;
    @Bindable
    protected PlayerViewModel viewModel;
    @Bindable
    protected String mUrl;
    @Bindable
    protected long height;
    @Bindable
    protected long width;
    @Bindable
    protected NewsItemViewModel newsItem;

    protected WhaleVideoBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView btnCancelPlay, TextView btnContinuePlay, ImageView coverImage, ImageView avatarImage,
            Group controlsGroup, PlayerView playerView, TextView tvNotWifiTips, View viewNotWifiBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelPlay = btnCancelPlay;
        this.btnContinuePlay = btnContinuePlay;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.controlsGroup = controlsGroup;
        this.playerView = playerView;
        this.tvNotWifiTips = tvNotWifiTips;
        this.viewNotWifiBg = viewNotWifiBg;
        // These lookups run after super() and search the root and all its descendants, so these
        // two views need no binding expression or slot of their own.
        this.playerContainer = _root.findViewById(R.id.player_container);
        this.detailLayout = _root.findViewById(R.id.detail_layout);
    }

    /** Shows the not-on-Wi-Fi prompt. */
    public abstract void setAutoPlay(@Nullable Boolean autoPlay);

    /** The cover image URL. */
    public abstract void setVideoTitle(@Nullable String videoTitle);

    public abstract void setUrl(@Nullable String url);

    public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

    public abstract void setHeight(long height);

    public abstract void setWidth(long width);

    public abstract void setVideoModel(@Nullable NewsItemViewModel videoModel);
}
