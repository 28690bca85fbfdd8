/*
 * Declares the handle for the empty_view_sns_reply_list layout, which exposes no views and only
 * two bindable values: a text string and a showEmpty flag. A subclass supplies the setters that
 * store these values and refresh the layout. The inflate and bind overloads all resolve that same
 * layout through DataBindingUtil, using the default component unless one is passed.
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

public abstract class EmptyViewSnsReplyListBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  /**
   * Boxed, so null is a possible value separate from true and false.
   */
  @Bindable
  protected Boolean showEmpty;

  protected EmptyViewSnsReplyListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public Boolean getShowEmpty() {
    return showEmpty;
  }

  public abstract void setText(@Nullable String text);

  /**
   * Takes the flag as given, including null. getShowEmpty reads back whatever value a subclass
   * stores in the field.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @NonNull
  public static EmptyViewSnsReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewSnsReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (EmptyViewSnsReplyListBinding) DataBindingUtil.inflate(inflater, R.layout.empty_view_sns_reply_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewSnsReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewSnsReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parentless overloads pass a null root and attachToRoot false, so the caller must add the
    // returned root view itself.
    return (EmptyViewSnsReplyListBinding) DataBindingUtil.inflate(inflater, R.layout.empty_view_sns_reply_list, null, false, component);
  }

  public static EmptyViewSnsReplyListBinding bind(@NonNull View view) {
    // For a view already inflated from empty_view_sns_reply_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyViewSnsReplyListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (EmptyViewSnsReplyListBinding)bind(component, view, R.layout.empty_view_sns_reply_list);
  }
}
