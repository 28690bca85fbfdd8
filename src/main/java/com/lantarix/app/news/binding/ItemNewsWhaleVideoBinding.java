/*
 * Abstract data-binding class for the item_news_whale_video layout. It holds twelve view
 * references, among them a CardView, a root ConstraintLayout and a nested WhaleVideoBinding2
 * bottom layout. It also holds four bindable variables: a NewsItemViewModel video state, the News,
 * a PlayerViewModel and a boxed muted flag. The four setters are abstract and the four getters
 * return the stored fields. The static inflate and bind overloads build instances through
 * DataBindingUtil; those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.NewsItemViewModel;
import com.lantarix.news.viewmodel.PlayerViewModel;

/**
 * <!--现在视频-->
 */
public abstract class ItemNewsWhaleVideoBinding extends ViewDataBinding {

    /**
     * Video state model bound to the item; null until setVideoState is called by a subclass.
     */
    @Bindable
    protected NewsItemViewModel mVideoState;
    /**
     * News shown by the item; returned by getNews and null until set.
     */
    @Bindable
    protected News mNews;
    /**
     * Player model passed in through setPlayerViewModel; may be null.
     */
    @Bindable
    protected PlayerViewModel mPlayerViewModel;
    /**
     * Boxed Boolean, so null is a possible value distinct from true and false; code reading it
     * must handle null before unboxing.
     */
    @Bindable
    protected Boolean mMuted;
    @NonNull
    public final  Guideline guidelineStart;
    @NonNull
    public final  Guideline guidelineEnd;
    @NonNull
    public final  ImageView coverView;
    @NonNull
    public final  ImageView iconView;
    @NonNull
    public final  TextView durationView;
    @NonNull
    public final  ImageView playIcon;
    @NonNull
    public final  CardView  cardView;
    /**
     * Unlike the other item bindings, the root ConstraintLayout is exposed as a public field.
     */
    @NonNull
    public final  ConstraintLayout rootLayout;
    /**
     * Nested binding for the bottom area; it is registered as a contained binding in the
     * constructor.
     */
    @NonNull
    public final  WhaleVideoBinding2 bottomLayout;
    @NonNull
    public final  TextView likeCountView;
    @NonNull
    public final  TextView titleView;
    @NonNull
    public final  TextView authorView;

    protected ItemNewsWhaleVideoBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            ImageView coverView,
            ImageView iconView,
            TextView durationView,
            ImageView playIcon,
            CardView cardView,
            ConstraintLayout rootLayout,
            WhaleVideoBinding2 bottomLayout,
            TextView likeCountView,
            TextView titleView,
            TextView authorView
    ) {
        // localFieldCount is passed through from the subclass, which decides how many observed
        // fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.coverView = coverView;
        this.iconView = iconView;
        this.durationView = durationView;
        this.playIcon = playIcon;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        // Registering the bottom binding makes this binding its container, so its rebind requests
        // go through this one.
        setContainedBinding(this.bottomLayout);
        this.likeCountView = likeCountView;
        this.titleView = titleView;
        this.authorView = authorView;
    }

    /**
     * Abstract; the subclass decides how a new video state marks the views dirty.
     */
    public abstract void setVideoState(@Nullable NewsItemViewModel videoState);

    @Nullable
    public NewsItemViewModel getVideoState() {
        return mVideoState;
    }

    /**
     * Abstract; the getter further down returns the field this setter fills.
     */
    public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

    @Nullable
    public News getNews() {
        return mNews;
    }

    public abstract void setNews(@Nullable News news);

    /**
     * Accepts null, which getMuted then returns as is.
     */
    public abstract void setMuted(@Nullable Boolean muted);

    @Nullable
    public PlayerViewModel getPlayerViewModel() {
        return mPlayerViewModel;
    }

    @Nullable
    public Boolean getMuted() {
        return mMuted;
    }

    @NonNull
    public static ItemNewsWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on item_news_whale_video producing this binding type; attachToRoot
        // behaves as in LayoutInflater.
        return (ItemNewsWhaleVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_whale_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsWhaleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsWhaleVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching, so the returned root is detached.
        return (ItemNewsWhaleVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_whale_video, null, false, component);
    }


    public static ItemNewsWhaleVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewsWhaleVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view already inflated from item_news_whale_video instead of inflating a new
        // one.
        return (ItemNewsWhaleVideoBinding) bind(component, view, R.layout.item_news_whale_video);
    }
}
