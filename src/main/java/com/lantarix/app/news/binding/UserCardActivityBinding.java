/*
 * Declares the views and the bindable UserCardViewModel variable for the activity_user_card
 * layout, plus factory methods that inflate or bind it. The constructor only stores the views it
 * is handed and registers no included layouts, so this layout has no child bindings. Setting the
 * view model is left to a subclass. The inflate and bind overloads either take a
 * DataBindingComponent or use DataBindingUtil's default, always for R.layout.activity_user_card.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.my.viewmodel.UserCardViewModel;
import com.lantarix.news.view.user.UserInfoView;

public abstract class UserCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final Button mbAction;

  @NonNull
  public final CardView mcvUser;

  @NonNull
  public final ImageView mivCover;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to all the views it references at
   * once.
   */
  @NonNull
  public final Group mvNoState;

  /**
   * A custom view exposed as a plain field; it is not a child binding, so nothing here forwards
   * invalidation or the lifecycle owner to it.
   */
  @NonNull
  public final UserInfoView mvUser;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * tvInfo1 to tvInfo16 are sixteen separate TextViews exposed by their layout ids, and their
   * numbering is the only thing that tells them apart here.
   */
  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvInfo6;

  @NonNull
  public final TextView tvInfo7;

  @NonNull
  public final TextView tvInfo8;

  @NonNull
  public final TextView tvInfo9;

  @NonNull
  public final TextView tvInfo10;

  @NonNull
  public final TextView tvInfo11;

  @NonNull
  public final TextView tvInfo12;

  @NonNull
  public final TextView tvInfo13;

  @NonNull
  public final TextView tvInfo14;

  @NonNull
  public final TextView tvInfo15;

  @NonNull
  public final TextView tvInfo16;

  /**
   * Null until the subclass setter stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected UserCardViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields below, and the subclass supplies views taken
   * from the inflated tree. _localFieldCount sizes the base class's table of observed fields.
   */
  protected UserCardActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, Button mbAction, CardView mcvUser, ImageView mivCover, Group mvNoState,
      UserInfoView mvUser, ConstraintLayout rootLayout, TextView tvInfo1, TextView tvInfo2,
      TextView tvInfo3, TextView tvInfo4, TextView tvInfo5, TextView tvInfo6, TextView tvInfo7,
      TextView tvInfo8, TextView tvInfo9, TextView tvInfo10, TextView tvInfo11, TextView tvInfo12,
      TextView tvInfo13, TextView tvInfo14, TextView tvInfo15, TextView tvInfo16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.mbAction = mbAction;
    this.mcvUser = mcvUser;
    this.mivCover = mivCover;
    this.mvNoState = mvNoState;
    this.mvUser = mvUser;
    this.rootLayout = rootLayout;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvInfo7 = tvInfo7;
    this.tvInfo8 = tvInfo8;
    this.tvInfo9 = tvInfo9;
    this.tvInfo10 = tvInfo10;
    this.tvInfo11 = tvInfo11;
    this.tvInfo12 = tvInfo12;
    this.tvInfo13 = tvInfo13;
    this.tvInfo14 = tvInfo14;
    this.tvInfo15 = tvInfo15;
    this.tvInfo16 = tvInfo16;
  }

  public abstract void setViewModel(@Nullable UserCardViewModel viewModel);

  @Nullable
  public UserCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated root is added to root or only uses root for its
    // layout parameters.
    return DataBindingUtil.<UserCardActivityBinding>inflate(inflater, R.layout.activity_user_card, root, attachToRoot, component);
  }

  @NonNull
  public static UserCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return DataBindingUtil.<UserCardActivityBinding>inflate(inflater, R.layout.activity_user_card, null, false, component);
  }

  public static UserCardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserCardActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the binding for the view by the activity_user_card layout id and casts it to this
    // type.
    return (UserCardActivityBinding)bind(component, view, R.layout.activity_user_card);
  }
}
