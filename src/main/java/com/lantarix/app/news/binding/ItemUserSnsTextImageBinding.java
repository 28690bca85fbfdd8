/*
 * Exposes the views of the item_user_sns_text_image layout as final fields, including the binding
 * of an included image-list layout. It also keeps the Post and UserPostListViewModel bound to the
 * item. The static inflate overloads build the view tree through DataBindingUtil with a given or
 * default component. bindView wraps a view already inflated from that layout. Subclasses supply
 * setPost and setViewModel, and the getters return the stored fields.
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

public abstract class ItemUserSnsTextImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidePostEnd;

  @NonNull
  public final Guideline guidePostStart;

  @NonNull
  public final PostImageMultiBinding2 imageList;

  @NonNull
  public final PostContentView postContent;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the post shown by the item. It stays null until setPost runs, and null is accepted.
   */
  @Bindable
  protected Post mPost;

  @Bindable
  protected UserPostListViewModel mViewModel;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding and stores each view.
   * imageList is a nested binding rather than a view, so it needs the extra step below.
   */
  protected ItemUserSnsTextImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline guidePostEnd, Guideline guidePostStart,
      PostImageMultiBinding2 imageList, PostContentView postContent, TextView dayText,
      TextView monthText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePostEnd = guidePostEnd;
    this.guidePostStart = guidePostStart;
    this.imageList = imageList;
    // Marks this binding as the container of the image-list binding, so rebind requests from the
    // included layout are routed through this one.
    setContainedBinding(this.imageList);
    this.postContent = postContent;
    this.dayText = dayText;
    this.monthText = monthText;
    this.titleText = titleText;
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
   * parameters.
   */
  @NonNull
  public static ItemUserSnsTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSnsTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUserSnsTextImageBinding>inflate(inflater, R.layout.item_user_sns_text_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static ItemUserSnsTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSnsTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUserSnsTextImageBinding>inflate(inflater, R.layout.item_user_sns_text_image, null, false, component);
  }

  public static ItemUserSnsTextImageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for the view by the item_user_sns_text_image layout id and casts it to
   * this type.
   */
  public static ItemUserSnsTextImageBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemUserSnsTextImageBinding)bind(component, view, R.layout.item_user_sns_text_image);
  }
}
