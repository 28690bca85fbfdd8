/*
 * Holds final references to the eleven views of the player control layout and offers factory
 * methods that create or attach a binding for that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.layout_exo_player_view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). bindView instead wraps a view that is already
 * inflated. The subclass constructor supplies every view, so each field is set exactly once.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.lantarix.app.news.R;

public abstract class ExoPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView volumeButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final AppCompatImageButton pauseButton;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  /**
   * localFieldCount goes to ViewDataBinding unchanged, and the shown implementation passes 0. Each
   * view argument is stored as given, so callers must pass the views in this exact parameter
   * order.
   */
  protected ExoPlayerViewBinding(DataBindingComponent component, View root, int localFieldCount,
      ImageView backButton, ImageView shareButton, ImageView volumeButton, TextView durationText,
      AppCompatImageView fullscreenButton, AppCompatImageButton pauseButton,
      AppCompatImageButton playButton, TextView positionText, DefaultTimeBar progressBar,
      FrameLayout buttonLayout, TextView titleText) {
    super(component, root, localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.volumeButton = volumeButton;
    this.durationText = durationText;
    this.fullscreenButton = fullscreenButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionText = positionText;
    this.progressBar = progressBar;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ExoPlayerViewBinding>inflate(inflater, R.layout.layout_exo_player_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return DataBindingUtil.<ExoPlayerViewBinding>inflate(inflater, R.layout.layout_exo_player_view, null, false, component);
  }

  public static ExoPlayerViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExoPlayerViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // bind returns the binding for a view inflated from this layout. The cast throws
    // ClassCastException if that view resolves to a binding of another class.
    return (ExoPlayerViewBinding)bind(component, view, R.layout.layout_exo_player_view);
  }
}
