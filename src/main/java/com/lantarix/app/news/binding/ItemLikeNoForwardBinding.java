/*
 * Declares the view handle for the like-list row layout item_like_no_forward: three child views,
 * an included header binding and the Praises value that drives them. Static inflate and bind
 * helpers produce an instance for a new or an existing view. The concrete subclass supplies
 * setPraises and the actual view updates. Callers inflate or bind first, then call setPraises; the
 * views change only when the pending bindings run, not inside the setter.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.Praises;
import com.lantarix.news.sns.view.PostContentView;

public abstract class ItemLikeNoForwardBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout; this row's binding feeds it values rather than callers
   * setting them directly.
   */
  @NonNull
  public final LikeHeaderBinding includedHeader;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final PostContentView postContent;

  /**
   * Last value given to setPraises, returned unchanged by getPraises; null is allowed.
   */
  @Bindable
  protected Praises mPraises;

  protected ItemLikeNoForwardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LikeHeaderBinding includedHeader, ImageView postImage, PostContentView postContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    // Registers the header as a child binding, so its rebinding is driven through this binding
    // rather than scheduled on its own.
    setContainedBinding(this.includedHeader);
    this.postImage = postImage;
    this.postContent = postContent;
  }

  /**
   * Stores the value and requests a rebind; the views are not touched inside this call.
   */
  public abstract void setPraises(@Nullable Praises praises);

  @Nullable
  public Praises getPraises() {
    return mPraises;
  }

  @NonNull
  public static ItemLikeNoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; the cast
   * relies on item_like_no_forward mapping to a subclass of this type.
   */
  @NonNull
  public static ItemLikeNoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemLikeNoForwardBinding)DataBindingUtil.inflate(inflater, R.layout.item_like_no_forward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLikeNoForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root view gets no container layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static ItemLikeNoForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemLikeNoForwardBinding)DataBindingUtil.inflate(inflater, R.layout.item_like_no_forward, null, false, component);
  }

  public static ItemLikeNoForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLikeNoForwardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_like_no_forward instead of inflating a new one; the
    // view must come from that layout.
    return (ItemLikeNoForwardBinding)bind(component, view, R.layout.item_like_no_forward);
  }
}
