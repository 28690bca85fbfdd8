/*
 * Holds references to the two FragmentContainerView elements of activity_whale_video_detail, a
 * NewsDetailViewModel slot, and static factories that inflate or bind that layout through
 * DataBindingUtil. The subclass fills the containers from the inflated tree. Callers use them as
 * hosts for fragment transactions rather than as data-bound views. Factories without a component
 * use the default one, and those without a parent inflate detached.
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
import androidx.fragment.app.FragmentContainerView;

import com.lantarix.app.news.R;
import com.lantarix.news.news.detail.NewsDetailViewModel;

public abstract class WhaleVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView fullscreenContainer;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns whatever was last passed, or null.
   */
  @Bindable
  protected NewsDetailViewModel mViewModel;

  /**
   * Both containers are passed in already looked up by id; the count of observed slots comes from
   * the subclass, which passes 0.
   */
  protected WhaleVideoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, FragmentContainerView fullscreenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.fullscreenContainer = fullscreenContainer;
  }

  /**
   * The subclass only stores the value; see its setViewModel for the consequence.
   */
  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WhaleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhaleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root before the binding is returned.
    return DataBindingUtil.inflate(inflater, R.layout.activity_whale_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WhaleVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhaleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false; the caller must attach the returned root itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_whale_video_detail, null, false, component);
  }

  public static WhaleVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WhaleVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_whale_video_detail layout for the lookup
    // and cast to succeed.
    return (WhaleVideoDetailBinding)bind(component, view, R.layout.activity_whale_video_detail);
  }
}
