/*
 * An abstract binding for the item_sns_post_forwarded_text_only layout, a forwarded row without
 * images. It holds the included top and bottom bindings, the content view and a bindable post. Its
 * static inflate and bind overloads build the concrete binding through DataBindingUtil by layout
 * id.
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

public abstract class ForwardedTextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final PostBottomBinding postBottom;

  @NonNull
  public final ItemPostTopBinding postTop;

  @NonNull
  public final PostContentView postContent;

  @Bindable
  protected Post post;

  /**
   * setContainedBinding registers each include as a child binding of this one, so they share its
   * lifecycle handling.
   */
  protected ForwardedTextOnlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PostBottomBinding postBottom, ItemPostTopBinding postTop, PostContentView postContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postBottom = postBottom;
    setContainedBinding(this.postBottom);
    this.postTop = postTop;
    setContainedBinding(this.postTop);
    this.postContent = postContent;
  }

  /**
   * The subclass must mark the post dirty and schedule a rebind, since only it holds the flags.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return post;
  }

  @NonNull
  public static ForwardedTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForwardedTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // DataBindingUtil creates the binding class registered for this layout id, and the result is
    // cast to this type.
    return DataBindingUtil.<ForwardedTextOnlyBinding>inflate(inflater, R.layout.item_sns_post_forwarded_text_only, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ForwardedTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForwardedTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflated detached: a null parent and attachToRoot false, so the caller adds the root view
    // itself.
    return DataBindingUtil.<ForwardedTextOnlyBinding>inflate(inflater, R.layout.item_sns_post_forwarded_text_only, null, false, _bindingComponent);
  }

  public static ForwardedTextOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ForwardedTextOnlyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Expects the root view of this layout, since the layout id decides which binding is created.
    return (ForwardedTextOnlyBinding)bind(_bindingComponent, view, R.layout.item_sns_post_forwarded_text_only);
  }
}
