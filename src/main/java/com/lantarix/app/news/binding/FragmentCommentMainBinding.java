/*
 * Declares the handle for the fragment_comment_main layout: three view references, a container and
 * two text labels, which a subclass constructor fills once. The layout has no bindable variables.
 * The static inflate overloads create the layout through DataBindingUtil, and bind attaches to a
 * tree that already exists; each defaults to the process-wide component.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;

public abstract class FragmentCommentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvMeSend;

  @NonNull
  public final TextView tvToMe;

  /**
   * Each view argument arrives already cast by the subclass from its mapped view array. The fields
   * are final, so they stay fixed for the binding's lifetime.
   */
  protected FragmentCommentMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TextView tvMeSend, TextView tvToMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tvMeSend = tvMeSend;
    this.tvToMe = tvToMe;
  }

  @NonNull
  public static FragmentCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (FragmentCommentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used here, so the returned root view still has to be added to a hierarchy.
    return (FragmentCommentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comment_main, null, false, component);
  }

  public static FragmentCommentMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_comment_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentCommentMainBinding)bind(component, view, R.layout.fragment_comment_main);
  }
}
