/*
 * Declares the item_attention_author row binding, with a TextView, a UserInfoView and the bound
 * Subscription. setSubscription is left to a concrete subclass that stores the value and schedules
 * a rebind. Each static inflate overload ends in DataBindingUtil.inflate for
 * item_attention_author, and each bind overload ends in ViewDataBinding.bind with that layout.
 * Overloads given no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Subscription;
import com.lantarix.news.view.user.UserInfoView;

public abstract class AttentionAuthorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Holds the value passed to setSubscription; getSubscription returns it unchanged, and it is
   * null until first set.
   */
  @Bindable
  protected Subscription subscription;

  protected AttentionAuthorItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView attentionText, UserInfoView userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionText = attentionText;
    this.userInfoView = userInfoView;
  }

  public abstract void setSubscription(@Nullable Subscription subscription);

  @Nullable
  public Subscription getSubscription() {
    return subscription;
  }

  @NonNull
  public static AttentionAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttentionAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a container itself.
    return DataBindingUtil.<AttentionAuthorItemBinding>inflate(inflater, R.layout.item_attention_author, root, attachToRoot, component);
  }

  @NonNull
  public static AttentionAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttentionAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and detached, so no container's layout parameters are applied at
    // this point.
    return DataBindingUtil.<AttentionAuthorItemBinding>inflate(inflater, R.layout.item_attention_author, null, false, component);
  }

  public static com.lantarix.app.news.binding.AttentionAuthorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static com.lantarix.app.news.binding.AttentionAuthorItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from item_attention_author; the layout id selects the binding
    // that is built.
    return (AttentionAuthorItemBinding)bind(component, view, R.layout.item_attention_author);
  }
}
