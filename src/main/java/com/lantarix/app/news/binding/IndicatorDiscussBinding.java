/*
 * Abstract binding for the fragment_indicator_discuss layout. It holds an ImageView, an
 * EmoticonEditText, a ConstraintLayout and two TextViews, and it declares no bindable variables.
 * The constructor stores the five view references supplied by the concrete subclass, so callers
 * reach them as final non-null fields. Static inflate overloads call DataBindingUtil.inflate and
 * bind overloads call ViewDataBinding.bind, both with R.layout.fragment_indicator_discuss. Each
 * uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.view.EmoticonEditText;

public abstract class IndicatorDiscussBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final EmoticonEditText inputEdit;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView sendWhaleButton;

  /**
   * Parameter order differs from field declaration order; the subclass passes views positionally,
   * so types and positions must match.
   */
  protected IndicatorDiscussBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView emojiButton, EmoticonEditText inputEdit, ConstraintLayout container,
      TextView sendButton, TextView sendWhaleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiButton = emojiButton;
    this.inputEdit = inputEdit;
    this.container = container;
    this.sendButton = sendButton;
    this.sendWhaleButton = sendWhaleButton;
  }

  @NonNull
  public static IndicatorDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to the given parent or only takes
    // its layout parameters.
    return (IndicatorDiscussBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_discuss, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IndicatorDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndicatorDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate with no parent; the caller must attach the returned root view.
    return (IndicatorDiscussBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_discuss, null, false, bindingComponent);
  }

  public static IndicatorDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IndicatorDiscussBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout; the layout id lets the runtime choose the
    // matching subclass.
    return (IndicatorDiscussBinding)bind(bindingComponent, view, R.layout.fragment_indicator_discuss);
  }
}
