/*
 * Holds typed references to the views of the item_subion_flash_news layout and one bindable Feed.
 * It also offers static factories that either inflate that layout or attach to a view that is
 * already inflated. Every factory goes through DataBindingUtil or ViewDataBinding.bind with that
 * layout id and casts the result, so callers get the concrete subclass registered for the layout.
 * That subclass fills the view fields and implements setFeed.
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
import com.lantarix.news.model.Feed;

public abstract class ItemSubionFlashNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFlashNewsShare;
  @NonNull
  public final TextView expandLabel;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView subscriptionName;
  /**
   * Written only by the subclass's setFeed and null until a feed is supplied; getFeed just returns
   * the last value stored.
   */
  @Bindable
  protected Feed feed;

  /**
   * The subclass passes in the views it pulled out of the mapped layout, and _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ItemSubionFlashNewsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFlashNewsShare, TextView expandLabel, ImageView avatar,
      TextView contentText, TextView tagText, TextView subscriptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlashNewsShare = btnFlashNewsShare;
    this.expandLabel = expandLabel;
    this.avatar = avatar;
    this.contentText = contentText;
    this.tagText = tagText;
    this.subscriptionName = subscriptionName;
  }

  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return feed;
  }

  @NonNull
  public static ItemSubionFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so binding adapters installed globally through
    // DataBindingUtil still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflating with a parent and attachToRoot true adds the new root to that parent; the layout
    // id and the cast must refer to the same binding type.
    return (ItemSubionFlashNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_flash_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubionFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubionFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller has to add it to a
    // container.
    return (ItemSubionFlashNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_subion_flash_news, null, false, component);
  }

  public static ItemSubionFlashNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubionFlashNewsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only meant for a view inflated from item_subion_flash_news.
    return (ItemSubionFlashNewsBinding)bind(component, view, R.layout.item_subion_flash_news);
  }
}
