/*
 * Binds the ad splash layout by keeping final references to its image, player and text views, plus
 * two bindable variables: a view model and an ad. Their setters are abstract, so a concrete
 * subclass decides how new values reach the views. The static inflate overloads inflate
 * R.layout.activity_ad_splash through DataBindingUtil and cast the result to this type. The
 * bindView overloads wrap a view that was already inflated from that layout. Every overload that
 * takes no component passes DataBindingUtil's default component.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantarix.app.news.R;
import com.lantarix.news.model.Ad;
import com.lantarix.news.splash.model.AdSplashViewModel;

public abstract class ActivityAdSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView closeImage;

  /**
   * Stays null until a subclass setter stores a value, so getViewModel returns null before the
   * first setViewModel call.
   */
  @Bindable
  protected AdSplashViewModel mViewModel;

  /**
   * Follows the same rule as mViewModel: getAd returns null until setAd has run.
   */
  @Bindable
  protected Ad mAd;

  protected ActivityAdSplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView adImage, ImageView logoImage, PlayerView videoPlayer,
      TextView skipText, TextView timeText, TextView adTitle, ImageView closeImage) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // view arguments are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.logoImage = logoImage;
    this.videoPlayer = videoPlayer;
    this.skipText = skipText;
    this.timeText = timeText;
    this.adTitle = adTitle;
    this.closeImage = closeImage;
  }

  public abstract void setViewModel(@Nullable AdSplashViewModel viewModel);

  @Nullable
  public AdSplashViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAd(@Nullable Ad ad);

  @Nullable
  public Ad getAd() {
    return mAd;
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only when the binding built for activity_ad_splash is this type or a
    // subclass; any other binding would throw ClassCastException here.
    return (ActivityAdSplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ad_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return (ActivityAdSplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ad_splash, null, false, component);
  }

  public static ActivityAdSplashBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAdSplashBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAdSplashBinding)bind(component, view, R.layout.activity_ad_splash);
  }
}
