/*
 * Holds the circular avatar view of R.layout.item_sub_author_or_topic and the Subscription it
 * shows, with static entry points that inflate or bind that layout. Overloads without a component
 * pass DataBindingUtil's default component to the full forms. Those end in DataBindingUtil.inflate
 * or the library's bind with this layout id, so the data binding library picks the concrete
 * subclass. Subclasses implement setSubscription and write mSubscription, which getSubscription
 * returns.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public abstract class ItemSubAuthorOrTopicBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatar;

  @Bindable
  protected com.lantarix.news.model.Subscription mSubscription;

  protected ItemSubAuthorOrTopicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * Null is accepted by the signature; implementations store it and schedule a rebind.
   */
  public abstract void setSubscription(@Nullable com.lantarix.news.model.Subscription Subscription);

  @Nullable
  public com.lantarix.news.model.Subscription getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static ItemSubAuthorOrTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubAuthorOrTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ItemSubAuthorOrTopicBinding>inflate(inflater, R.layout.item_sub_author_or_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubAuthorOrTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubAuthorOrTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is detached and gets no layout parameters from a parent.
    return DataBindingUtil.<ItemSubAuthorOrTopicBinding>inflate(inflater, R.layout.item_sub_author_or_topic, null, false, component);
  }

  public static ItemSubAuthorOrTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubAuthorOrTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type.
    return (ItemSubAuthorOrTopicBinding)bind(component, view, R.layout.item_sub_author_or_topic);
  }
}
