/*
 * Abstract binding for the fragment_chat layout that carries one bindable ChatViewModel and offers
 * static factories to create or attach it. Each inflate overload ends in DataBindingUtil.inflate
 * with R.layout.fragment_chat, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The data binding runtime picks the concrete subclass, and the result is cast back to
 * this type. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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

import com.lantarix.app.news.R;
import com.lantarix.news.sns.viewmodel.ChatViewModel;

public abstract class ChatFragmentBinding extends ViewDataBinding {
  /**
   * Exposed read-only through getViewModel; only the subclass assigns it in setViewModel, and it
   * stays null until that call.
   */
  @Bindable
  protected ChatViewModel viewModel;

  protected ChatFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ChatViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers that need custom binding adapters must use the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ChatFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: the null parent and false attachToRoot mean the caller must add the
    // returned root view to a container itself.
    return (ChatFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat, null, false, bindingComponent);
  }

  public static ChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an already inflated view instead of inflating one; the layout id is passed so
    // the runtime can match the view to this binding type.
    return (ChatFragmentBinding)bind(bindingComponent, view, R.layout.fragment_chat);
  }
}
