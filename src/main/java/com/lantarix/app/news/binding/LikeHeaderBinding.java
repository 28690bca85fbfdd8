/*
 * Declares the views and bindable variables of the like-header layout. The variable setters are
 * left to a subclass, which must store each value, update the views and schedule a rebind. Callers
 * get an instance through the static inflate or bind methods. These all go through DataBindingUtil
 * with include_item_like_header, so the concrete type returned comes from the library's
 * layout-to-binding lookup. The getters return whatever the protected fields hold, so they only
 * see a value once a subclass setter has assigned it.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.User;
import com.lantarix.news.view.user.UserInfoView;

public abstract class LikeHeaderBinding extends ViewDataBinding {

  // views
  @NonNull
  public final Guideline mGuideEnd;
  @NonNull
  public final Guideline mGuideStart;
  @NonNull
  public final TextView mSubtitleView;
  @NonNull
  public final TextView mActionView;
  @NonNull
  public final UserInfoView mUserInfoView;
  // variables
  @Bindable
  protected User mUser;
  @Bindable
  protected String mActionContent;
  @Bindable
  protected String mSubtitle;

  /**
   * localFieldCount tells the base class how many observable sources the subclass may register.
   * The view references are final and set only here.
   */
  protected LikeHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Guideline guideEnd, Guideline guideStart, TextView subtitleView, TextView actionView,
      UserInfoView userInfoView) {
    super(bindingComponent, root, localFieldCount);
    this.mGuideEnd = guideEnd;
    this.mGuideStart = guideStart;
    this.mSubtitleView = subtitleView;
    this.mActionView = actionView;
    this.mUserInfoView = userInfoView;
  }

  //getters and setters
  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setActionContent(@Nullable String ActionContent);

  @Nullable
  public String getActionContent() {
    return mActionContent;
  }

  public abstract void setSubtitle(@Nullable String Subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(
        inflater, R.layout.include_item_like_header, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is inflated unattached and gets no layout params from a container.
   */
  @NonNull
  public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LikeHeaderBinding>inflate(inflater, R.layout.include_item_like_header, null, false, component);
  }

  public static LikeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The cast holds only when the view is the root of an
   * include_item_like_header layout.
   */
  public static LikeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LikeHeaderBinding)bind(component, view, R.layout.include_item_like_header);
  }
}
