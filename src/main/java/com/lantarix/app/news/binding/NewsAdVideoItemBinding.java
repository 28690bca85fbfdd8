/*
 * Declares the view holder for a video-ad news list item: ten layout views held as final fields,
 * plus two bindable variables, a News item and a PlayerViewModel. Callers get an instance in one
 * of two ways: inflate a new layout through an inflate overload, or wrap a view that is already
 * inflated through bind. Both routes go through DataBindingUtil and cast the result to this type.
 * Variables are set through the abstract setters, which NewsAdVideoItemBindingImpl implements to
 * schedule a rebind; the getters return the last stored value.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.viewmodel.PlayerViewModel;

public abstract class NewsAdVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView descriptionView;

  /**
   * Last value handed to setNews, null until then; the implementation's executeBindings reads it
   * when refreshing title, label, image and description.
   */
  @Bindable
  protected News news;

  /**
   * Last value handed to setViewModel; its isMuted, isReady and isCaching LiveData drive the
   * player-state views.
   */
  @Bindable
  protected PlayerViewModel viewModel;

  /**
   * The caller resolves the view references and passes them in. _localFieldCount tells the base
   * class how many observable fields it may track; the implementation passes three, one per
   * LiveData it observes.
   */
  protected NewsAdVideoItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView volumeIcon, ImageView adIcon, ImageView imageView,
      CardView cardView, ConstraintLayout rootLayout, PlayerView playerView,
      ProgressBar progressBar, TextView titleView, TextView adLabel, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeIcon = volumeIcon;
    this.adIcon = adIcon;
    this.imageView = imageView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.adLabel = adLabel;
    this.descriptionView = descriptionView;
  }

  /**
   * Abstract so the implementation can store the value and also mark it dirty; writing the
   * protected field directly would change nothing on screen until some other rebind happened.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return news;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent and delegates to the four-argument
   * overload, which does the actual inflation.
   */
  @NonNull
  public static NewsAdVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsAdVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (NewsAdVideoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_ad_video, root, attachToRoot, component);
  }

  @NonNull
  public static NewsAdVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static NewsAdVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (NewsAdVideoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_news_ad_video, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one, using the default
   * component.
   */
  public static NewsAdVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewsAdVideoItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (NewsAdVideoItemBinding)bind(component, view, R.layout.item_news_ad_video);
  }
}
