/*
 * Abstract binding for the fragment_dialog_check_version layout. It holds non-null references to
 * an update button, an icon, title and version texts and a LinearLayout container, plus one
 * bindable AppVersionInfo. The constructor only stores the views that the subclass pulls from its
 * mapped view array, so callers reach them as fields instead of looking them up by id. Static
 * inflate overloads route through DataBindingUtil.inflate and bind overloads through
 * ViewDataBinding.bind. Both default to DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.bean.AppVersionInfo;

public abstract class CheckVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  /**
   * Filled by the subclass from the view with id R.id.webview_captcha, whose name differs from
   * this field's.
   */
  @NonNull
  public final LinearLayout webviewContainer;

  @Bindable
  protected AppVersionInfo versionInfo;

  /**
   * Parameter order differs from field order; the subclass passes the views positionally, so each
   * argument's type must match its slot.
   */
  protected CheckVersionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView btnUpdate, TextView titleText, TextView versionText,
      LinearLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.btnUpdate = btnUpdate;
    this.titleText = titleText;
    this.versionText = versionText;
    this.webviewContainer = webviewContainer;
  }

  @Nullable
  public AppVersionInfo getVersionInfo() {
    return versionInfo;
  }

  public abstract void setVersionInfo(@Nullable AppVersionInfo versionInfo);

  @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the root view is added to the given parent; with false the parent
    // only supplies layout parameters.
    return (CheckVersionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_check_version, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate with no parent; the caller must attach the returned root view.
    return (CheckVersionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_check_version, null, false, bindingComponent);
  }

  public static CheckVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CheckVersionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from this layout; the layout id lets the runtime pick the
    // matching subclass.
    return (CheckVersionDialogBinding)bind(bindingComponent, view, R.layout.fragment_dialog_check_version);
  }
}
