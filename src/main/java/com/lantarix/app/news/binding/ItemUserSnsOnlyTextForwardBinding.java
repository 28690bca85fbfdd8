/*
 * Exposes the views of the item_user_sns_only_text_forward layout as final fields and keeps the
 * Post and UserPostListViewModel bound to it. The static inflate overloads create the view tree
 * through DataBindingUtil with a given or default component. bind wraps a view already inflated
 * from that layout. Subclasses supply setPost and setViewModel, and the getters just return the
 * stored fields without computing anything.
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
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;

public abstract class ItemUserSnsOnlyTextForwardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidePostEnd;

  @NonNull
  public final Guideline guidePostStart;

  @NonNull
  public final PostContentView originPostContent;

  @NonNull
  public final PostContentView postContent;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  /**
   * Holds the post shown by the item. It stays null until setPost runs, and both setters accept
   * null.
   */
  @Bindable
  protected Post mPost;

  @Bindable
  protected UserPostListViewModel mViewModel;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding and stores each view.
   * originPostContent and postContent have the same type, so the argument order alone decides
   * which field holds which view.
   */
  protected ItemUserSnsOnlyTextForwardBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Guideline guidePostEnd, Guideline guidePostStart,
      PostContentView originPostContent, PostContentView postContent, TextView dayText,
      TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePostEnd = guidePostEnd;
    this.guidePostStart = guidePostStart;
    this.originPostContent = originPostContent;
    this.postContent = postContent;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  @Nullable
  public Post getPost() {
    return mPost;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public UserPostListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserPostListViewModel viewModel);

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the root is not added to it.
   */
  @NonNull
  public static ItemUserSnsOnlyTextForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSnsOnlyTextForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUserSnsOnlyTextForwardBinding>inflate(inflater, R.layout.item_user_sns_only_text_forward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ItemUserSnsOnlyTextForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSnsOnlyTextForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUserSnsOnlyTextForwardBinding>inflate(inflater, R.layout.item_user_sns_only_text_forward, null, false, component);
  }

  /**
   * This wrapper is named bind, where the chat binding uses bindView. It delegates to the overload
   * below with the default component.
   */
  public static ItemUserSnsOnlyTextForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for the view by the item layout id and casts it to this type.
   */
  public static ItemUserSnsOnlyTextForwardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemUserSnsOnlyTextForwardBinding)bind(component, view, R.layout.item_user_sns_only_text_forward);
  }
}
