/*
 * Declares typed references to the views of the item_flash_news layout, plus the News variable the
 * layout binds. The views are a cover image, a thumbnail image, title, time, source and summary
 * texts, a content LinearLayout, two guidelines and a divider. The inflate overloads create the
 * tree through DataBindingUtil with that layout id, and the bindView overloads attach to a tree
 * already inflated from it. setNews is abstract, so how a News reaches the views is up to a
 * concrete subclass, while getNews returns the stored field.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;

public abstract class ItemFlashNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView summaryText;

  /**
   * News last passed to setNews; null until one is set.
   */
  @Bindable
  protected News mNews;

  /**
   * Called by a subclass with views already located in the inflated tree. Each view is stored in
   * its final field, and the local field count goes to ViewDataBinding.
   */
  protected ItemFlashNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, LinearLayout contentLayout,
      ImageView thumbnailImage, Guideline guideStart, Guideline guideEnd, View divider,
      TextView timeText, TextView sourceText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.divider = divider;
    this.timeText = timeText;
    this.sourceText = sourceText;
    this.summaryText = summaryText;
  }

  /**
   * Abstract, so a concrete subclass supplies how the news is applied to the views; the parameter
   * is annotated as nullable.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated item is
    // also added to root.
    return DataBindingUtil.<ItemFlashNewsBinding>inflate(inflater, R.layout.item_flash_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and no attachment, so the view has no parent layout parameters until the caller
    // adds it to a container.
    return DataBindingUtil.<ItemFlashNewsBinding>inflate(inflater, R.layout.item_flash_news, null, false, bindingComponent);
  }

  public static ItemFlashNewsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFlashNewsBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for a view of this layout id; the view is expected to be the root of an
    // item_flash_news tree.
    return (ItemFlashNewsBinding)bind(bindingComponent, view, R.layout.item_flash_news);
  }
}
