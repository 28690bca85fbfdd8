/*
 * Exposes the views of the activity_chat layout as final fields and keeps the ChatViewModel bound
 * to it. The static inflate overloads build the view tree through DataBindingUtil, with either a
 * DataBindingComponent from the caller or the default one. bindView wraps a view that is already
 * inflated. Every path ends in a cast to this type. Subclasses supply setViewModel, and
 * getViewModel only reads the stored field.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.lantarix.app.news.R;
import com.lantarix.news.sns.viewmodel.ChatViewModel;
import com.lantarix.news.view.EmoticonEditText;
import com.midenia.framework.view.TitleBar;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final EmoticonEditText inputEditText;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final ConstraintLayout chatRoot;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  @NonNull
  public final KPSwitchRootLinearLayout rootSwitchLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the view model that getViewModel returns. It stays null until setViewModel stores one,
   * and null is an accepted value.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Hands the component, the root view and the observed-field count to ViewDataBinding, then keeps
   * each view reference. The fields are final, so a binding never swaps its views.
   */
  protected ActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView emojiButton, EmoticonEditText inputEditText,
      FrameLayout panelContainer, ConstraintLayout chatRoot,
      KPSwitchPanelLinearLayout panelLayout, KPSwitchRootLinearLayout rootSwitchLayout,
      TextView titleText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiButton = emojiButton;
    this.inputEditText = inputEditText;
    this.panelContainer = panelContainer;
    this.chatRoot = chatRoot;
    this.panelLayout = panelLayout;
    this.rootSwitchLayout = rootSwitchLayout;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Uses the default component. When attachToRoot is false, the parent only supplies layout
   * parameters and the root view is not added to it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the given view by the activity_chat layout id and casts it, so the
   * view should come from that layout.
   */
  public static ActivityChatBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
