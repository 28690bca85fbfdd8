/*
 * Declares the eighteen views of the fragment_news_card layout and the NewsCard variable they
 * display. The static inflate and bind overloads resolve that layout through DataBindingUtil,
 * using the default component when none is given, and cast the result to this type. A subclass
 * provides the views through the protected constructor. It also implements setNewsCard, which
 * stores the card in mNewsCard for getNewsCard to return.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.bean.NewsCard;

public abstract class NewsCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView normalNewsIcon;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout flashNewsContent;

  @NonNull
  public final FrameLayout shareMenus;

  @NonNull
  public final ImageView normalNewsBadge;

  @NonNull
  public final LinearLayout flashNewsLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final LinearLayout normalNewsLayout;

  @NonNull
  public final TextView normalTitleView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView newsCardImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView shareTitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected NewsCard mNewsCard;

  /**
   * Every view argument is kept in a final field under the matching name. A subclass must
   * therefore pass the views in exactly this parameter order, or the fields will hold the wrong
   * widgets.
   */
  protected NewsCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, ImageView normalNewsIcon, ImageView appIcon, TextView cancelButton,
      LinearLayout flashNewsContent, FrameLayout shareMenus, ImageView normalNewsBadge,
      LinearLayout flashNewsLayout, ConstraintLayout bottomLayout, Guideline leftLine,
      Guideline rightLine, LinearLayout normalNewsLayout, TextView normalTitleView, Space spacer,
      ImageView newsCardImage, ScrollView scrollView, TextView shareTitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.normalNewsIcon = normalNewsIcon;
    this.appIcon = appIcon;
    this.cancelButton = cancelButton;
    this.flashNewsContent = flashNewsContent;
    this.shareMenus = shareMenus;
    this.normalNewsBadge = normalNewsBadge;
    this.flashNewsLayout = flashNewsLayout;
    this.bottomLayout = bottomLayout;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.normalNewsLayout = normalNewsLayout;
    this.normalTitleView = normalTitleView;
    this.spacer = spacer;
    this.newsCardImage = newsCardImage;
    this.scrollView = scrollView;
    this.shareTitleView = shareTitleView;
    this.titleView = titleView;
  }

  /**
   * Implementations are expected to store the card in mNewsCard and schedule a rebind. Null is
   * allowed.
   */
  public abstract void setNewsCard(@Nullable NewsCard NewsCard);

  /**
   * Returns the last card handed to setNewsCard, or null if none has been set.
   */
  @Nullable
  public NewsCard getNewsCard() {
    return mNewsCard;
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any custom binding adapters supplied through a
    // component are not used by this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on fragment_news_card producing a NewsCardBinding. When attachToRoot is
    // false, root only provides layout parameters.
    return (NewsCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news_card, root, attachToRoot, component);
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated view has no layout parameters from a container until the
    // caller attaches it.
    return (NewsCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news_card, null, false, component);
  }

  public static NewsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewsCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from the fragment_news_card layout for the cast to succeed.
    return (NewsCardBinding)bind(component, view, R.layout.fragment_news_card);
  }
}
