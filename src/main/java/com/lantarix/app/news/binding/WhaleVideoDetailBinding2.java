/*
 * Declares the view handles, the four included-layout bindings and three bindable variables for
 * the fragment_whale_video_detail layout, along with entry points that inflate or bind it. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * them and links every included binding to this parent. The news item, the detail presenter and
 * the player view model are kept in protected fields. Subclasses supply the setters, and the
 * getters here read those same fields back. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.viewmodel.PlayerViewModel;

public abstract class WhaleVideoDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final Guideline bottomGuide;

    /**
     * This field is the binding object of an included layout, not a view; its own views are
     * reached through it.
     */
    @NonNull
    public final SkeletonVideoDetailBinding infoInclude;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final EmptyWhaleVideoBinding networkErrorInclude;

    @NonNull
    public final RecyclerView news;

    @NonNull
    public final RecyclerView newsList;

    @NonNull
    public final WhaleVideoBinding playerViewInclude;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Guideline statusGuide;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textOrigin;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final ItemNewsAdImageBinding videoPlayerInclude;

    /**
     * getNews reads this field, and it stays null until a value is stored.
     */
    @Bindable
    protected News mNews;

    @Bindable
    protected NewsDetailViewModel mPresenter;

    @Bindable
    protected PlayerViewModel mViewModel;

    /**
     * The parameter order differs from the field order. The info include, the two line views and
     * the guides come before the scroll view and lists, so a subclass must pass its arguments in
     * exactly this sequence.
     */
    protected WhaleVideoDetailBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SkeletonVideoDetailBinding infoInclude
        , View lineLeft
        , View lineRight
        , Guideline bottomGuide
        , Guideline statusGuide
        , NestedScrollView scrollView
        , EmptyWhaleVideoBinding networkErrorInclude
        , WhaleVideoBinding playerViewInclude
        , ItemNewsAdImageBinding videoPlayerInclude
        , RecyclerView news
        , RecyclerView newsList
        , TextView subTitle
        , TextView textComment
        , TextView textInfo
        , TextView textOrigin
        , TextView textTime
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuide = bottomGuide;
        this.infoInclude = infoInclude;
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests from the include are routed through this parent.
        setContainedBinding(this.infoInclude);
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.networkErrorInclude = networkErrorInclude;
        setContainedBinding(this.networkErrorInclude);
        this.news = news;
        this.newsList = newsList;
        this.playerViewInclude = playerViewInclude;
        setContainedBinding(this.playerViewInclude);
        this.scrollView = scrollView;
        this.statusGuide = statusGuide;
        this.subTitle = subTitle;
        this.textComment = textComment;
        this.textInfo = textInfo;
        this.textOrigin = textOrigin;
        this.textTime = textTime;
        this.title = title;
        this.videoPlayerInclude = videoPlayerInclude;
        // The same link is made for all four includes. A new include field needs this call too, or
        // it will rebind on its own schedule.
        setContainedBinding(this.videoPlayerInclude);
    }

    /**
     * Implemented by the concrete binding; null is accepted.
     */
    public abstract void setNews(@Nullable News news);

    @Nullable
    public News getNews() {
        // Returns the field directly, without copying it or triggering any binding work.
        return mNews;
    }

    public abstract void setPresenter(@Nullable NewsDetailViewModel presenter);

    @Nullable
    public NewsDetailViewModel getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

    @Nullable
    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WhaleVideoDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhaleVideoDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_whale_video_detail under the given parent. When attachToRoot is false,
        // the parent only provides layout params.
        return (WhaleVideoDetailBinding2)DataBindingUtil.<WhaleVideoDetailBinding2>inflate(inflater, R.layout.fragment_whale_video_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WhaleVideoDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhaleVideoDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached and has no parent layout
        // params.
        return (WhaleVideoDetailBinding2)DataBindingUtil.<WhaleVideoDetailBinding2>inflate(inflater, R.layout.fragment_whale_video_detail, null, false, bindingComponent);
    }

    public static WhaleVideoDetailBinding2 bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static WhaleVideoDetailBinding2 bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view of this layout that is already inflated; ViewDataBinding.bind picks the
        // binding class from the layout id.
        return (WhaleVideoDetailBinding2)bind(bindingComponent, view, R.layout.fragment_whale_video_detail);
    }
}
