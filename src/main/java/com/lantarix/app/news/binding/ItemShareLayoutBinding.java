/*
 * Provides typed handles to the platform icon and label of the item_share_layout layout. No
 * variables are bound, so callers set the icon and the text themselves. The inflate overloads all
 * end in the four-argument version, which uses the default DataBindingComponent when none is
 * given. bind wraps a view that was already inflated from the same layout.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

@SuppressWarnings("unchecked")
public abstract class ItemShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final TextView platformText;

  /**
   * Only stores the views it is handed; the subclass finds them and passes them in.
   */
  protected ItemShareLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView platformIcon, TextView platformText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platformIcon = platformIcon;
    this.platformText = platformText;
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemShareLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_share_layout, root, attachToRoot, component);
  }

  public static ItemShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShareLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Gets the binding for an existing view by the item_share_layout id and casts it.
    return (ItemShareLayoutBinding)bind(component, view, R.layout.item_share_layout);
  }
}
