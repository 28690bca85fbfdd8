/*
 * Gives typed access to the two views of the activity_all_topic layout, a fragment container and a
 * title bar, and binds no variables. Every inflate overload ends in the four-argument one, which
 * casts the DataBindingUtil result and uses the default DataBindingComponent when none is given.
 * bind wraps a view that was already inflated from the same layout.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lantarix.app.news.R;
import com.midenia.framework.view.TitleBar;

@SuppressWarnings("unchecked")
public abstract class ActivityAllTopicBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores the views it is handed; the local field count is passed on to ViewDataBinding,
   * which uses it to track observable fields.
   */
  protected ActivityAllTopicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityAllTopicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_all_topic, root, attachToRoot, component);
  }

  public static ActivityAllTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllTopicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the result of ViewDataBinding.bind, which finds the binding for this view by the
    // activity_all_topic layout id.
    return (ActivityAllTopicBinding)bind(component, view, R.layout.activity_all_topic);
  }
}
