/*
 * Declares the typed view handles and the two bindable variables for the forwarded-post item
 * layout, plus the static entry points that create or attach a binding for it. Callers get an
 * instance from inflate or bind, which ask DataBindingUtil for the implementation tied to
 * R.layout.item_user_sns_text_image_forward and cast it to this type. They then call setPost and
 * setViewModel, whose concrete bodies schedule a rebind. The view fields are final and set once in
 * the constructor, so they stay valid for the binding's whole life.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;
import com.lantarix.news.sns.view.PostContentView;
import com.lantarix.news.sns.viewmodel.UserPostListViewModel;

/**
 * Binding for the item_user_sns_text_image_forward layout. It holds a forwarded post, the original
 * post it quotes, day and month labels, and an included image grid. The views are filled from the
 * Post and UserPostListViewModel variables.
 */
public abstract class SnsForwardItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidePostEnd;

  @NonNull
  public final Guideline guidePostStart;

  /**
   * Binding of the included image grid, not a plain view; its variables and pending bindings are
   * driven from this binding.
   */
  @NonNull
  public final PostImageMultiBinding2 imageMultiLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PostContentView originPostView;

  @NonNull
  public final PostContentView postView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @Bindable
  protected Post mPost;

  @Bindable
  protected UserPostListViewModel mViewModel;

  /**
   * Parameter order must match the casts the subclass passes from its mapped view slots; swapping
   * two views of the same type, such as the guidelines or the two PostContentView instances, would
   * compile yet bind the wrong view.
   */
  protected SnsForwardItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guidePostEnd, Guideline guidePostStart, PostImageMultiBinding2 imageMultiLayout,
      ConstraintLayout rootLayout, PostContentView originPostView, PostContentView postView,
      TextView dayText, TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePostEnd = guidePostEnd;
    this.guidePostStart = guidePostStart;
    this.imageMultiLayout = imageMultiLayout;
    // Registers the included grid as a child of this binding.
    setContainedBinding(this.imageMultiLayout);
    this.rootLayout = rootLayout;
    this.originPostView = originPostView;
    this.postView = postView;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  public abstract void setViewModel(@Nullable UserPostListViewModel viewModel);

  @Nullable
  public UserPostListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SnsForwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnsForwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the layout id selects this binding's implementation; attachToRoot
    // decides whether the row is added to root at once.
    return (SnsForwardItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_user_sns_text_image_forward, root, attachToRoot, component);
  }

  @NonNull
  public static SnsForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnsForwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching.
    return (SnsForwardItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_user_sns_text_image_forward, null, false, component);
  }

  public static SnsForwardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SnsForwardItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the cast to hold.
    return (SnsForwardItemBinding)bind(component, view, R.layout.item_user_sns_text_image_forward);
  }
}
