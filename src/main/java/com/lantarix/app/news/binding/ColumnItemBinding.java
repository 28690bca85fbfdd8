/*
 * Holds typed references to the five views of the column list item layout and one bindable
 * ColumnNewsList.Info value. It also offers static factories that inflate that layout or wrap an
 * existing view of it. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.item_column_layout and casts the library's result. A view of another layout would
 * therefore fail with ClassCastException. A subclass passes the views in through the constructor
 * and implements setInfo to push the value into them.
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
import com.lantarix.news.model.find.ColumnNewsList;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ColumnItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView readNumView;

  /**
   * Written by setInfo implementations and returned unchanged by getInfo, so it is null until a
   * value has been set.
   */
  @Bindable
  protected ColumnNewsList.Info info;

  protected ColumnItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ImageView imageView, TextView titleView, TextView authorView,
      TextView readNumView) {
    // The local field count goes straight to ViewDataBinding. The views are stored unchecked, so
    // callers must pass non-null views to honour the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.authorView = authorView;
    this.readNumView = readNumView;
  }

  public abstract void setInfo(@Nullable ColumnNewsList.Info info);

  @Nullable
  public ColumnNewsList.Info getInfo() {
    return info;
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ColumnItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_column_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback as above, but for a view inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false means the view comes back detached and its root layout_* attributes
    // are not applied until the caller adds it to a parent.
    return (ColumnItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_column_layout, null, false, component);
  }

  public static ColumnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ColumnItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of creating a new one, so the view must come
    // from item_column_layout.
    return (ColumnItemBinding) ViewDataBinding.bind(component, view, R.layout.item_column_layout);
  }
}
