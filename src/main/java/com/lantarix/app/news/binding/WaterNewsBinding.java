/*
 * Exposes the cover image, title and author views of the news item layout plus one bindable
 * FindNews variable. Static factories inflate or attach the layout and cast the result to this
 * type. The concrete class supplies setNews, which stores the news and schedules a rebind.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.find.FindNews;

public abstract class WaterNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  /**
   * Backing field for getNews, written by the subclass setter.
   */
  @Bindable
  protected FindNews mNews;

  /**
   * Parameters arrive in the order the subclass casts them from its mapped view slots, so that
   * order must be kept in both places.
   */
  protected WaterNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ConstraintLayout rootLayout, TextView titleText, TextView authorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.authorText = authorText;
  }

  public abstract void setNews(@Nullable FindNews news);

  @Nullable
  public FindNews getNews() {
    return mNews;
  }

  @NonNull
  public static WaterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the app-wide default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the layout id selecting this binding's implementation.
    return (WaterNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_water_news, root, attachToRoot, component);
  }

  @NonNull
  public static WaterNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching.
    return (WaterNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_water_news, null, false, component);
  }

  public static WaterNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WaterNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the cast to hold.
    return (WaterNewsBinding)bind(component, view, R.layout.item_water_news);
  }
}
