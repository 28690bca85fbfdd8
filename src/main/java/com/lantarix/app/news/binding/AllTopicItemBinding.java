/*
 * Exposes the four views of the item_all_topic_layout row as public final handles and holds the
 * bound Subscription, leaving setSubscription to a concrete subclass that stores the value and
 * schedules a rebind. Every inflate overload ends in DataBindingUtil.inflate with that same
 * layout, and every bind overload ends in ViewDataBinding.bind with it. Callers choose only the
 * parent, the attach mode and the binding component. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import com.lantarix.news.model.Subscription;

public abstract class AllTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attentionButton;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView focusCountText;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass setter and returned unchanged by getSubscription; it is null until a
   * subscription is first set.
   */
  @Bindable
  protected Subscription subscription;

  /**
   * The views arrive already resolved from the inflated layout, and _localFieldCount is handed
   * straight to ViewDataBinding as the number of observable slots this binding may register.
   */
  protected AllTopicItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView attentionButton, ImageView avatarView, TextView focusCountText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionButton = attentionButton;
    this.avatarView = avatarView;
    this.focusCountText = focusCountText;
    this.nameText = nameText;
  }

  public abstract void setSubscription(@Nullable Subscription subscription);

  @Nullable
  public Subscription getSubscription() {
    return subscription;
  }

  @NonNull
  public static AllTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AllTopicItemBinding>inflate(inflater, R.layout.item_all_topic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AllTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the view is inflated detached (null root, attachToRoot false), so the caller
   * must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static AllTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AllTopicItemBinding>inflate(inflater, R.layout.item_all_topic_layout, null, false, component);
  }

  public static com.lantarix.app.news.binding.AllTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from item_all_topic_layout; the layout id tells
   * ViewDataBinding.bind which binding to build for it.
   */
  public static com.lantarix.app.news.binding.AllTopicItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (AllTopicItemBinding)bind(component, view, R.layout.item_all_topic_layout);
  }
}
