/*
 * Abstract data-binding holder for the layout_item_post_top layout. It exposes the three child
 * views as final fields and holds one bindable Post variable. Every static inflate and bind
 * overload hands that layout id to DataBindingUtil, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setPost, while getPost only
 * returns the stored field.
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
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.view.EmoticonTextView;
import com.lantarix.news.view.user.UserInfoView;

public abstract class ItemPostTopBinding extends ViewDataBinding {
  @NonNull
  public final PostContentView contentView;

  @NonNull
  public final EmoticonTextView titleView;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Written only by a subclass's setPost and read back by getPost, so it stays null until a post
   * is set.
   */
  @Bindable
  protected Post post;

  protected ItemPostTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PostContentView contentView, EmoticonTextView titleView, UserInfoView userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
    this.userInfoView = userInfoView;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return post;
  }

  @NonNull
  public static ItemPostTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast works only if the layout id resolves to a subclass of this binding; any other
    // binding type throws ClassCastException.
    return (ItemPostTopBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root view to
    // attach itself.
    return (ItemPostTopBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_post_top, null, false, component);
  }

  public static ItemPostTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPostTopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from layout_item_post_top instead of inflating a new one.
    return (ItemPostTopBinding)bind(component, view, R.layout.layout_item_post_top);
  }
}
