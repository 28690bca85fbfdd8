/*
 * Exposes the cover, duration and title views of the related-video item layout and four bindable
 * variables: a News object and three strings, each with a getter backed by a protected field.
 * Static inflate and bind overloads create or attach the layout through DataBindingUtil and cast
 * the result to this type. The concrete class implements the setters.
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

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class WhaleVideoRelativeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass setNews, which also schedules a rebind.
   */
  @Bindable
  protected News mNews;

  @Bindable
  protected String mDuration;

  @Bindable
  protected String mThumb;

  @Bindable
  protected String mTitle;

  /**
   * The root layout is not among the parameters; the subclass holds it privately.
   */
  protected WhaleVideoRelativeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView durationText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setThumb(@Nullable String thumb);

  @Nullable
  public String getThumb() {
    return mThumb;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static WhaleVideoRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the app-wide default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhaleVideoRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the layout id selecting this binding's implementation.
    return (WhaleVideoRelativeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_whale_video_relative, root, attachToRoot, component);
  }

  @NonNull
  public static WhaleVideoRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhaleVideoRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching.
    return (WhaleVideoRelativeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_whale_video_relative, null, false, component);
  }

  public static WhaleVideoRelativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WhaleVideoRelativeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the cast to succeed.
    return (WhaleVideoRelativeBinding)bind(component, view, R.layout.item_whale_video_relative);
  }
}
