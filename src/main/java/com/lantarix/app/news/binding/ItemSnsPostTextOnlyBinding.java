/*
 * Holds the included top and bottom bindings of the text-only post row and the Post they show, and
 * gives static inflate and bind entry points for R.layout.item_sns_post_text_only. Overloads
 * without a component fall back to DataBindingUtil's default component, and the data binding
 * library picks the concrete subclass from the layout. The row has no views of its own beyond the
 * two includes, so the subclass forwards the Post to them.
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

public abstract class ItemSnsPostTextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ItemPostBottomBinding bottomLayout;

  @NonNull
  public final ItemPostTopBinding topLayout;

  @Bindable
  protected Post mPost;

  protected ItemSnsPostTextOnlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ItemPostBottomBinding bottomLayout, ItemPostTopBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    // Registering each include as a contained binding makes its rebinds and lifecycle follow this
    // parent binding.
    setContainedBinding(this.bottomLayout);
    this.topLayout = topLayout;
    setContainedBinding(this.topLayout);
  }

  /**
   * Implementations store the Post, null allowed, and schedule a rebind that forwards it to both
   * includes.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  @NonNull
  public static ItemSnsPostTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return DataBindingUtil.<ItemSnsPostTextOnlyBinding>inflate(inflater, R.layout.item_sns_post_text_only, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSnsPostTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSnsPostTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the inflated root is detached and gets no layout parameters from a parent.
    return DataBindingUtil.<ItemSnsPostTextOnlyBinding>inflate(inflater, R.layout.item_sns_post_text_only, null, false, component);
  }

  public static ItemSnsPostTextOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSnsPostTextOnlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type.
    return (ItemSnsPostTextOnlyBinding)bind(component, view, R.layout.item_sns_post_text_only);
  }
}
