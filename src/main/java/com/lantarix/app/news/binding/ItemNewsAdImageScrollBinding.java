/*
 * Declares the view handle for the scrolling ad layout item_news_ad_image_scroll: an image inside
 * a card within a root container, plus an ad flag label, bound from one News value. Static inflate
 * and bind helpers return an instance for a new or an existing view. The subclass implements
 * setNews and rewrites the image on a later rebind pass.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.view.CanTraImageView;

public abstract class ItemNewsAdImageScrollBinding extends ViewDataBinding {
  /**
   * The one view in this layout that receives data from the News.
   */
  @NonNull
  public final CanTraImageView image;

  /**
   * The card and adFlag are held for callers but get no values from the News.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView adFlag;

  /**
   * Last value given to setNews, returned unchanged by getNews; null is allowed.
   */
  @Bindable
  protected News mNews;

  protected ItemNewsAdImageScrollBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CanTraImageView image, CardView card, ConstraintLayout root,
      TextView adFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.root = root;
    this.adFlag = adFlag;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ItemNewsAdImageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsAdImageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; the cast relies on
    // item_news_ad_image_scroll mapping to a subclass of this type.
    return (ItemNewsAdImageScrollBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_ad_image_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsAdImageScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsAdImageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so no container layout parameters apply until the view is added.
    return (ItemNewsAdImageScrollBinding)DataBindingUtil.inflate(inflater, R.layout.item_news_ad_image_scroll, null, false, component);
  }

  public static ItemNewsAdImageScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsAdImageScrollBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from item_news_ad_image_scroll instead of creating one.
    return (ItemNewsAdImageScrollBinding)bind(component, view, R.layout.item_news_ad_image_scroll);
  }
}
