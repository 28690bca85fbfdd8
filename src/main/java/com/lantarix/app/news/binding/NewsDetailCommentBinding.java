/*
 * Abstract binding for layout_news_detail_comment, a comment input built from an emoticon text
 * field, an expression button, a send button and keyboard-switch panel and root layouts. It
 * carries seven bindable variables, four Strings and three Booleans. Each variable has a getter
 * here that returns the stored field and an abstract setter that a subclass must implement. The
 * static inflate and bind overloads all pass the layout id to DataBindingUtil, using the default
 * component when none is given.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.lantarix.app.news.R;
import com.lantarix.news.view.EmoticonEditText;

public abstract class NewsDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expressionButton;

  @NonNull
  public final EmoticonEditText editText;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  @NonNull
  public final KPSwitchRootLinearLayout rootLayout;

  @NonNull
  public final TextView sendButton;

  /**
   * The bindable fields are protected so subclass setters can write them; the getters return them
   * unchanged, so each is null until its setter runs.
   */
  @Bindable
  protected String content;

  @Bindable
  protected String hint;

  @Bindable
  protected String newsId;

  @Bindable
  protected String replyToName;

  /**
   * The Boolean variables are boxed, so null is a separate state from false until a setter
   * supplies a value.
   */
  @Bindable
  protected Boolean expressionMode;

  @Bindable
  protected Boolean sendEnabled;

  @Bindable
  protected Boolean replyMode;

  /**
   * Parameters are assigned to the final fields in declaration order, so a subclass must pass its
   * mapped views in exactly this sequence.
   */
  protected NewsDetailCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView expressionButton, EmoticonEditText editText,
      KPSwitchPanelLinearLayout panelLayout, KPSwitchRootLinearLayout rootLayout,
      TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressionButton = expressionButton;
    this.editText = editText;
    this.panelLayout = panelLayout;
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return hint;
  }

  public abstract void setNewsId(@Nullable String newsId);

  @Nullable
  public String getNewsId() {
    return newsId;
  }

  public abstract void setReplyToName(@Nullable String replyToName);

  @Nullable
  public String getReplyToName() {
    return replyToName;
  }

  public abstract void setExpressionMode(@Nullable Boolean expressionMode);

  @Nullable
  public Boolean getExpressionMode() {
    return expressionMode;
  }

  public abstract void setSendEnabled(@Nullable Boolean sendEnabled);

  @Nullable
  public Boolean getSendEnabled() {
    return sendEnabled;
  }

  public abstract void setReplyMode(@Nullable Boolean replyMode);

  @Nullable
  public Boolean getReplyMode() {
    return replyMode;
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast works only if the inflated layout yields a subclass of this binding; otherwise it
    // throws ClassCastException.
    return (NewsDetailCommentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_news_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return (NewsDetailCommentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_news_detail_comment, null, false, component);
  }

  public static NewsDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewsDetailCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing hierarchy built from layout_news_detail_comment instead of inflating a new
    // one.
    return (NewsDetailCommentBinding)bind(component, view, R.layout.layout_news_detail_comment);
  }
}
