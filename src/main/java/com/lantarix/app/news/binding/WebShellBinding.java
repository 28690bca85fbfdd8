/*
 * Holds typed references to the activity_webshell views plus two bindable inputs, a nullable
 * Boolean visibility flag and a WebShellViewModel, and offers static factories that inflate or
 * bind the layout through DataBindingUtil. Both setters are abstract. The subclass stores the
 * values, marks what changed and later pushes them into the views. Factories without a component
 * use the default one, and those without a parent inflate detached.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.lantarix.app.news.R;
import com.lantarix.news.view.TitleBar;
import com.lantarix.news.viewmodel.WebShellViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class WebShellBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final KPSwitchRootLinearLayout switchRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView attentionButton;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final FrameLayout webShellLayout;

  /**
   * Boxed and nullable; the subclass unboxes null as false when it computes the bottom layout's
   * visibility.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Source of the author LiveData that the subclass observes; null until setViewModel is called.
   */
  @Bindable
  protected WebShellViewModel mViewModel;

  /**
   * The views arrive already looked up and cast by the subclass; this constructor only stores them
   * in the final fields.
   */
  protected WebShellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, LinearLayout bottomLayout, KPSwitchRootLinearLayout switchRoot,
      TitleBar titleBar, TextView attentionButton, TextView authorNameText,
      FrameLayout webShellLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottomLayout = bottomLayout;
    this.switchRoot = switchRoot;
    this.titleBar = titleBar;
    this.attentionButton = attentionButton;
    this.authorNameText = authorNameText;
    this.webShellLayout = webShellLayout;
  }

  /**
   * Implemented by the subclass, which records the change as a dirty bit and requests a rebind
   * rather than touching views directly.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setViewModel(@Nullable WebShellViewModel viewModel);

  @Nullable
  public WebShellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates activity_webshell; when attachToRoot is true the tree is added to root before the
    // binding is returned.
    return DataBindingUtil.inflate(inflater, R.layout.activity_webshell, root, attachToRoot, component);
  }

  @NonNull
  public static WebShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false, so the caller decides where the root view goes.
    return DataBindingUtil.inflate(inflater, R.layout.activity_webshell, null, false, component);
  }

  public static WebShellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebShellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_webshell layout, or the cast has nothing
    // of this type to work on.
    return (WebShellBinding)bind(component, view, R.layout.activity_webshell);
  }
}
